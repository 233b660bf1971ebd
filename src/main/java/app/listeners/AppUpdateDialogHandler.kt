/*
 * Shows an update prompt on the dashboard only when the update data flags an update and carries a
 * non-blank APK URL. The positive button gives the URL and dialog to ShareOrOpenClickListener, and
 * the negative button closes the dialog through DismissClickListener. Any exception while building
 * the dialog is printed and otherwise ignored.
 */
package app.listeners

import android.widget.Button
import app.helpers.ButtonFocusListener
import app.helpers.DialogUtils
import app.helpers.DismissClickListener
import app.helpers.ShareOrOpenClickListener
import com.player.devplayer.activities.NewDashboardActivity
import com.player.devplayer.models.AppUpdateDataModel
import com.fenbetix.R

class AppUpdateDialogHandler(val activity: NewDashboardActivity) : (AppUpdateDataModel) -> Unit {

    override fun invoke(updateData: AppUpdateDataModel) {
        if (updateData.isAppUpdate && !updateData.apkUrl.isNullOrBlank()) {
            // The blank check above already rules out null, so the empty fallback only satisfies
            // the nullable type.
            val url = updateData.apkUrl ?: ""

            activity.run {
                try {
                    val dialog = DialogUtils.createDialog(this, R.layout.app_update_alert).apply {
                        // Touching outside cannot close the dialog, so the user has to choose one
                        // of the two buttons.
                        setCanceledOnTouchOutside(false)
                    }

                    val buttonPositive = dialog.findViewById<Button>(R.id.buttonPositive)?.apply {
                        text = getString(R.string.update)
                    }
                    buttonPositive!!.setOnClickListener(ShareOrOpenClickListener(this, url, dialog))

                    val buttonNegative = dialog.findViewById<Button>(R.id.buttonNegative)
                    buttonNegative!!.setOnClickListener(DismissClickListener(dialog, 0))

                    buttonPositive.onFocusChangeListener = ButtonFocusListener(buttonPositive, this@run, false)
                    buttonNegative.onFocusChangeListener = ButtonFocusListener(buttonNegative, this@run, false)

                    // Showing a dialog on an activity that is finishing can fail, so it is skipped
                    // then.
                    if (!isFinishing) dialog.show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
