/*
 * Copies a fixed email address to the clipboard as plain text when clicked, shows a toast, and
 * then closes the dialog it was built with.
 */
package app.helpers

import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.player.devplayer.activities.AboutActivity

class EmailCopyListener(context: AboutActivity, val dialog: Dialog) : View.OnClickListener {
    val context: Activity = context

    override fun onClick(v: View?) {
        try {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("text", "contact@mail.example")
            clipboard.setPrimaryClip(clip)
            ToastUtils.show(3000, 1, "Email Copied")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Placed after the try block, so the dialog closes even when getting the clipboard or
        // setting the clip throws.
        dialog.dismiss()
    }
}
