/*
 * Launches external activities: an email chooser for support, the Play Store web page for a
 * package, and any URL. Each method builds an Intent and starts it inside a try block, and
 * failures are printed. The two view helpers also show a toast with the device_not_supported
 * string when starting fails.
 */
package app.helpers

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import com.player.devplayer.activities.OtherAppActivity
import com.fenbetix.R

object IntentUtils {

    /**
     * The subject is the login_problem or app_support string, then " - ", then the app name; for
     * example "<login_problem> - <app_name>" when isLoginProblem is true. The body carries the
     * Android release, the app version name, the brand and the model. If the package lookup
     * throws, no chooser appears.
     */
    fun sendSupportEmail(context: Context, isLoginProblem: Boolean) {
        val emails = arrayOf("support@app.example")
        var subject = context.getString(R.string.app_name)
        try {
            val packageInfo =
                context.packageManager.getPackageInfo(
                    context.packageName,
                    0
                )
            val version = packageInfo.versionName
            val body = context.getString(R.string.help) + " (" + Build.VERSION.RELEASE +
                    "\n  App v$version" + "\n Device: " + Build.BRAND + ", " + Build.MODEL
            val emailIntent = Intent(Intent.ACTION_SEND)
            // The rfc822 MIME type limits the chooser to apps that handle email messages.
            emailIntent.type = "message/rfc822"
            emailIntent.putExtra(Intent.EXTRA_EMAIL, emails)
            if (isLoginProblem) {
                subject = context.getString(R.string.login_problem) + " - " + subject
            } else {
                subject = context.getString(R.string.app_support) + " - " + subject
            }
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
            emailIntent.putExtra(Intent.EXTRA_TEXT, body)
            context.startActivity(Intent.createChooser(emailIntent, "Send email:"))
        } catch (e: PackageManager.NameNotFoundException) {

            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
    @JvmStatic
    fun openPlayStore(context: OtherAppActivity, packageName: String) {
        try {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
            val error: String = context.getString(R.string.device_not_supported)
            if (!error.isNullOrEmpty()) {

                ToastUtils.show(3000, 3, error)
            }
        }

    }
    @JvmStatic
    fun openUrl(context: Context, url: String) {
        try {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(url)
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
            val error: String = context.getString(R.string.device_not_supported)
            if (!error.isNullOrEmpty()) {

                ToastUtils.show(3000, 3, error)
            }
        }
    }
}
