package dialogs

import android.app.AlertDialog
import android.content.Context
import com.fenbetix.R
import callbacks.ConfirmAction
import listeners.SortSelectionListener

/**
 * The file player's small choice dialogs.
 */
object DeleteConfirmDialog {

    /**
     * Sort dialog of the file and folder lists: default order, name ascending, name descending
     * (codes 0, 1 and 2, the codes the lists sort by). [selected] is checked when the dialog
     * opens; a pick closes the dialog and goes to [onSelected]. A null context shows nothing.
     */
    @JvmStatic
    fun show(context: Context?, selected: Int, onSelected: (Int) -> Unit) {
        if (context == null) return
        val options = arrayOf(
            context.getString(R.string.sort_default),
            context.getString(R.string.sort_name_ascending),
            context.getString(R.string.sort_name_descending)
        )
        AlertDialog.Builder(context)
            .setTitle(R.string.sort_by)
            .setSingleChoiceItems(options, if (selected in options.indices) selected else 0) { dialog, which ->
                dialog.dismiss()
                onSelected(which)
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /**
     * Asks before a delete; [action] runs only when the user confirms. A null context shows
     * nothing.
     */
    @JvmStatic
    fun show(context: Context?, action: ConfirmAction) {
        if (context == null) return
        AlertDialog.Builder(context)
            .setTitle(R.string.confirmation)
            .setMessage(R.string.delete_confirm_message)
            .setPositiveButton(R.string.delete) { _, _ -> action.onConfirm() }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /**
     * The players' resume dialog for [title]: "Start over" answers 1, "Resume" 2, and closing
     * it without a choice 3.
     */
    @JvmStatic
    fun show(activity: android.app.Activity, title: String, listener: playback.PlaybackAdapter) {
        if (activity.isFinishing) return
        var answered = false
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(R.string.resume_playback_question)
            .setPositiveButton(R.string.resume_playback) { _, _ -> answered = true; listener.onPlayerEvent(2) }
            .setNegativeButton(R.string.start_over) { _, _ -> answered = true; listener.onPlayerEvent(1) }
            .setOnDismissListener { if (!answered) listener.onPlayerEvent(3) }
            .show()
    }

    /** [show] with the pick going to a [SortSelectionListener]. */
    @JvmStatic
    fun showSortDialog(context: Context?, selected: Int, listener: SortSelectionListener) {
        show(context, selected) { listener.onSortSelected(it) }
    }
}
