/*
 * Hilt-based version of the same system-bar handling: landscape hides the status and navigation
 * bars, and other orientations restore them with a CacheManager status bar color. onResume
 * reapplies this for the current orientation, while configuration changes go to
 * CacheManager.applyOrientation instead. onStart colors the status bar from the theme's
 * colorPrimary and sets FLAG_FULLSCREEN from the fullscreen field.
 */
package app.listeners

import android.content.res.Configuration
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.RelativeLayout
import app.helpers.CacheManager
import com.fenbetix.R

open class BaseFullscreenActivity : BaseHiltActivity() {

    val reapplyOnResume: Boolean = true
    /**
     * Mutable here; once set to false, the next onStart adds FLAG_FULLSCREEN instead of clearing
     * it.
     */
    var fullscreen: Boolean = true

    fun hideLayouts(first: RelativeLayout?, second: RelativeLayout?) {
        first?.visibility = View.GONE
        second?.visibility = View.GONE
    }

    fun applySystemUi(orientation: Int) {
        if (CacheManager.isBlocked(this)) return

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // On API 30 and later only the status bars are hidden this way; the flag code
                // below runs on every version.
                window.insetsController?.hide(WindowInsets.Type.statusBars())
            } else {
                @Suppress("DEPRECATION")
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
            }

            window?.apply {
                @Suppress("DEPRECATION")
                addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

                // The value written here is replaced by the very next assignment.
                @Suppress("DEPRECATION")
                decorView.systemUiVisibility = 8

                @Suppress("DEPRECATION")
                decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            }

        } else {
            window?.apply {
                @Suppress("DEPRECATION")
                clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

                @Suppress("DEPRECATION")
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE

                statusBarColor = CacheManager.statusBarColor(this@BaseFullscreenActivity)
                // Clears the same flag a second time, after the status bar color is set.
                clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
        }
    }

    final override fun onStart() {
        super.onStart()
        window?.apply {
            val typedValue = TypedValue()
            theme.resolveAttribute(R.attr.colorPrimary, typedValue, true)
            statusBarColor = typedValue.data
        }
        if (fullscreen) window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        else window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    override fun onResume() {
        super.onResume()
        try {
            if (reapplyOnResume)
                applySystemUi(resources.configuration.orientation)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Unlike onResume, this path hands orientation handling to CacheManager rather than calling
     * applySystemUi.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        CacheManager.applyOrientation(newConfig.orientation, this)
    }
}
