package dialogs

import android.app.Activity
import android.app.Dialog
import android.text.InputType
import android.view.Window
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import interfaces.ConfirmListener
import interfaces.SeekListener
import interfaces.SleepTimerListener
import interfaces.SpeedChangeListener

/**
 * The exo player's option dialogs. ExoPlayerControl shows them only while it holds an instance
 * (playerDialogs); the dialogs themselves are static.
 */
class PlayerDialogs {
    companion object {
        /** Playback speeds offered, in the order shown. */
        private val speeds = floatArrayOf(0.25f, 0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 1.75f, 2.0f)

        /** Sleep timer delays offered, in minutes. */
        private val sleepMinutes = intArrayOf(15, 30, 45, 60, 90, 120)

        /**
         * Speed list with a mute check box; picking a speed reports the box state and the speed.
         */
        @JvmStatic
        fun showSpeedDialog(activity: Activity, muted: Boolean, speed: Float, listener: SpeedChangeListener) {
            val labels = speeds.map { "${it}x" }.toTypedArray()
            val checked = speeds.indexOfFirst { it == speed }
            val muteBox = CheckBox(activity)
            muteBox.text = "Mute"
            muteBox.isChecked = muted
            AlertDialog.Builder(activity)
                .setTitle("Playback speed")
                .setView(muteBox)
                .setSingleChoiceItems(labels, checked) { dialog, which ->
                    dialog.dismiss()
                    listener.onSpeedChanged(muteBox.isChecked, speeds[which])
                }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }

        /** Asks for a position in minutes and seconds and reports it in milliseconds. */
        @JvmStatic
        fun showSeekDialog(activity: Activity, listener: SeekListener) {
            val minutes = EditText(activity)
            minutes.hint = "Minutes"
            minutes.inputType = InputType.TYPE_CLASS_NUMBER
            val seconds = EditText(activity)
            seconds.hint = "Seconds"
            seconds.inputType = InputType.TYPE_CLASS_NUMBER
            val layout = LinearLayout(activity)
            layout.orientation = LinearLayout.HORIZONTAL
            layout.addView(minutes, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            layout.addView(seconds, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            AlertDialog.Builder(activity)
                .setTitle("Seek to")
                .setView(layout)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    val m = minutes.text.toString().toLongOrNull() ?: 0L
                    val s = seconds.text.toString().toLongOrNull() ?: 0L
                    listener.onSeek((m * 60L + s) * 1000L)
                }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }

        /** Yes / no question; cancelling counts as no. */
        @JvmStatic
        fun showConfirmDialog(activity: Activity, message: String, listener: ConfirmListener) {
            AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok) { _, _ -> listener.onConfirm() }
                .setNegativeButton(android.R.string.cancel) { _, _ -> listener.onCancel() }
                .setOnCancelListener { listener.onCancel() }
                .show()
        }

        /** List of delays; the one picked is reported in minutes. */
        @JvmStatic
        fun showSleepTimerDialog(activity: Activity, listener: SleepTimerListener) {
            val labels = sleepMinutes.map { "$it min" }.toTypedArray()
            AlertDialog.Builder(activity)
                .setTitle("Sleep timer")
                .setItems(labels) { dialog, which ->
                    dialog.dismiss()
                    listener.onTimeSelected(sleepMinutes[which])
                }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }

        /** A plain dialog without a title showing [layout]; the caller shows it. */
        @JvmStatic
        fun createDialog(activity: Activity, layout: Int): Dialog {
            val dialog = Dialog(activity)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(layout)
            return dialog
        }
    }
}
