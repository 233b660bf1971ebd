/*
 * Shows success and error toasts through ToastUtils, reading string resources from the context it
 * was built with. Success and error toasts differ only in the two numbers passed to make. The
 * remaining methods are aliases that route to these.
 */
package playlist

import android.content.Context
import app.helpers.ToastUtils
import com.fenbetix.R

class ToastHelper(val context: Context) {

    /**
     * A null timestamp leaves only the completion text followed by a space.
     */
    fun showBackupCompleted(timeStamp: String?) {
        ToastUtils.ToastBuilder
            .make(2000, 1, context,
                "${context.getString(R.string.backup_completed)} ${timeStamp ?: ""}")
            .show()
    }

    fun showSuccess(resId: Int) {
        ToastUtils.ToastBuilder
            .make(2000, 1, context, context.getString(resId))
            .show()
    }

    /**
     * Null or empty text shows no toast at all.
     */
    fun showErrorMessage(message: String?) {
        if (!message.isNullOrEmpty()) {
            ToastUtils.ToastBuilder
                .make(3000, 3, context, message)
                .show()
        }
    }

    fun showError(resId: Int) {
        ToastUtils.ToastBuilder
            .make(3000, 3, context, context.getString(resId))
            .show()
    }

    fun getMessage(resId: Int): String = context.getString(resId)

    // Other names the callers use for the members above.
    fun showSuccessToast(resId: Int) = showSuccess(resId)

    fun showErrorToast(resId: Int) = showError(resId)

    /**
     * Both this alias and show below use the error style, so they also skip null or empty text.
     */
    fun showMessage(message: String?) = showErrorMessage(message)

    fun show(message: String?) = showErrorMessage(message)

    fun getString(resId: Int): String = getMessage(resId)
}
