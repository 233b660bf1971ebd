/*
 * Shows one non-cancelable, centered spinner dialog held in a shared reference, so only dismiss
 * closes it. Failures in either call are caught and printed.
 */
package app.helpers

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import com.fenbetix.R

object LoadingDialog {
    var dialog: Dialog? = null

    @JvmStatic
    fun show(context: Context) {
        try {
            // Each call replaces the stored dialog, so dismiss reaches only the latest one.
            dialog = Dialog(context)
            dialog?.setContentView(R.layout.spinkitanimation)
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog?.window?.setGravity(Gravity.CENTER)
            dialog?.setCancelable(false)
            dialog?.show()
        }catch (e: Exception){e.printStackTrace()}
    }
    @JvmStatic
    fun dismiss() {
        try {
            if (dialog != null && dialog!!.isShowing) {
                dialog!!.dismiss()
            }
        }catch (e: Exception){e.printStackTrace()}
    }
}
