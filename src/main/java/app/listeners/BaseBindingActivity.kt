/*
 * Base activity that inflates a ViewBinding from the constructor's factory, sets it as the content
 * view, then runs the subclass hooks for views, listeners and observers in that order. It also
 * manages the system bars: applySystemUi hides them in landscape and shows them in other
 * orientations, and it runs again on each configuration change and on resume. onStart colors the
 * status bar from the theme's colorPrimary and sets the fullscreen window flag from the fullscreen
 * field. CacheManager supplies the bar colors and a blocked check that skips every system-bar
 * change.
 */
package app.listeners

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.viewbinding.ViewBinding
import app.helpers.CacheManager
import com.fenbetix.R

abstract class BaseBindingActivity<B : ViewBinding>(
    val bindingFactory: LayoutInflater.() -> B
) : AppCompatActivity() {

    /**
     * Assigned in onCreate before any init hook runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: B

    /**
     * Fixed at true and not overridable, so onResume always reapplies the system UI.
     */
    val reapplyOnResume: Boolean = true
    /**
     * Fixed at true, so onStart always clears FLAG_FULLSCREEN instead of adding it.
     */
    val fullscreen: Boolean = true

    abstract fun initViews()
    abstract fun initListeners()
    abstract fun initObservers()

    /**
     * Being final, this keeps the order: the binding exists before initViews, and listeners are
     * wired before observers.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindingFactory(layoutInflater)
        setContentView(binding.root)

        initViews()
        initListeners()
        initObservers()
    }

    fun hideLayouts(first: RelativeLayout?, second: RelativeLayout?) {
        first?.visibility = View.GONE
        second?.visibility = View.GONE
    }

    /**
     * Returns without changing anything while CacheManager reports blocked. API 30 and later use
     * the insets controller; older versions use the deprecated window flags and
     * systemUiVisibility.
     */
    fun applySystemUi(orientation: Int) {
        if (CacheManager.isBlocked(this)) return

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                ViewCompat.getWindowInsetsController(window.decorView)?.apply {
                    // Hidden bars can be brought back briefly with an edge swipe, then hide again.
                    systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                    hide(WindowInsetsCompat.Type.systemBars())
                }
            } else {
                @Suppress("DEPRECATION")
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

                @Suppress("DEPRECATION")
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            }

        } else {

            // Orientations other than landscape make the bars visible again; on versions before
            // API 30 the status bar color also comes from CacheManager.
            window?.apply {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    ViewCompat.getWindowInsetsController(window.decorView)?.apply {
                        @Suppress("DEPRECATION")
                        systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_BARS_BY_TOUCH
                        show(WindowInsetsCompat.Type.systemBars())
                    }
                } else {
                    @Suppress("DEPRECATION")
                    clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

                    @Suppress("DEPRECATION")
                    decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE

                    statusBarColor = CacheManager.statusBarColor(this@BaseBindingActivity)
                    clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                }
            }
        }
    }

    /**
     * Both bars get the same CacheManager color; any failure is printed and ignored.
     */
    fun applyBarColors() {
        try {
            window?.navigationBarColor = CacheManager.barColor(this)
            window?.statusBarColor = CacheManager.barColor(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun applyTransparentNavigationBar() {
        try {
            window?.apply {
                val attr = attributes
                // The translucent-status bit is masked off and written back, then added again
                // below after the navigation bar color is set, so the flag ends up set.
                attr.flags = attr.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS.inv()
                attributes = attr

                window?.navigationBarColor = CacheManager.statusBarColor(this@BaseBindingActivity)
                addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

                @Suppress("DEPRECATION")
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE

                // This second assignment replaces the VISIBLE value written just above, so the
                // content is laid out behind the system bars.
                @Suppress("DEPRECATION")
                decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reapplies bar visibility for the orientation just switched to.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        applySystemUi(newConfig.orientation)
    }

    override fun onResume() {
        super.onResume()
        // Exceptions from applySystemUi are printed and swallowed, so resume still completes.
        try {
            if (reapplyOnResume)
                applySystemUi(resources.configuration.orientation)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStart() {
        super.onStart()
        window?.apply {
            val typedValue = TypedValue()
            // Passing true follows theme references, so data holds the final color value.
            theme.resolveAttribute(R.attr.colorPrimary, typedValue, true)
            statusBarColor = typedValue.data
        }
        if (fullscreen) window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        else window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }
}
