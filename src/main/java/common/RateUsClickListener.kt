package common

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View

/**
 * "Rate us" button: opens this app's store page (market scheme first, then the web page) and
 * closes the dialog.
 */
class RateUsClickListener(private val activity: Activity, private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        val packageName = activity.packageName
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            try {
                activity.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
                )
            } catch (e2: ActivityNotFoundException) {
                e2.printStackTrace()
            }
        }
        dialog.dismiss()
    }
}
