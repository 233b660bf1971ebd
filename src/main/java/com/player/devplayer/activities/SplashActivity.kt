/*
 * Launch screen: sets fullscreen window flags and the theme before super.onCreate, builds an
 * InfoTextBinding by hand, hides two of its text views and shows the third, then posts
 * SplashRunnable(1, this) on the main looper after two seconds. When the lockLol,
 * appFingerprintLock and userLogin preferences are all true, authenticated records whether
 * biometric authentication is available. The public navigateOnStart clears eight API status flags
 * when the saved date is at least a day away and a network is available. It then starts
 * NewDashboardActivity or ImportActivity and finishes. onDestroy drops the pending runnable so it
 * cannot run on a destroyed activity.
 */
package com.player.devplayer.activities

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.biometric.BiometricManager
import androidx.constraintlayout.widget.ConstraintLayout
import app.cursor.SplashRunnable
import app.helpers.CacheManager
import app.helpers.LocaleHelper
import app.helpers.ThemeUtils
import app.listeners.BaseFullscreenActivity
import app.parental.AppPreferences
import app.extensions.ViewUtils
import androidx.viewbinding.ViewBindings
import com.fenbetix.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.abs
import ui.binding.InfoTextBinding

class SplashActivity : BaseFullscreenActivity() {

    lateinit var binding: InfoTextBinding

    @JvmField var authenticated = false

    /**
     * Bound to the main looper so the delayed runnable runs on the UI thread. It is kept as a
     * field so onDestroy can cancel it.
     */
    private val splashHandler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {

        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )

        // Runs before super.onCreate and before inflation, so any theme it applies is in place
        // when the views are created.
        ThemeUtils.applyTheme(this)

        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_splash, null, false)

        val companyName: TextView = ViewBindings.findChildViewById(view, R.id.companyName)
            ?: throw missingView(view, R.id.companyName)

        val appLogo: ImageView = ViewBindings.findChildViewById(view, R.id.ivAppLogo)
            ?: throw missingView(view, R.id.ivAppLogo)

        val textDevBy: TextView = ViewBindings.findChildViewById(view, R.id.textDevBy)
            ?: throw missingView(view, R.id.textDevBy)

        val tvPre: TextView = ViewBindings.findChildViewById(view, R.id.tvPre)
            ?: throw missingView(view, R.id.tvPre)

        // The layout root must be a ConstraintLayout; any other type throws ClassCastException
        // here.
        val layout = view as ConstraintLayout

        binding = InfoTextBinding(layout, companyName, textDevBy, tvPre)

        setContentView(layout)

        fullscreen = false

        ViewUtils.hide(binding.titleText, false)
        ViewUtils.hide(binding.subtitleText, false)

        binding.titleText.text =
            getString(R.string.devcoder)

        ViewUtils.show(binding.detailText, true)

        // A null preferences object makes each comparison false, so authenticated keeps its false
        // default.
        if (
            AppPreferences.preferences?.getBoolean("lockLol", false) == true &&
            AppPreferences.preferences?.getBoolean("appFingerprintLock", false) == true &&
            AppPreferences.preferences?.getBoolean("userLogin", false) == true
        ) {

            // canAuthenticate() returns BIOMETRIC_SUCCESS only when biometric hardware is present
            // and a biometric is enrolled.
            authenticated =
                BiometricManager.from(this).canAuthenticate() ==
                        BiometricManager.BIOMETRIC_SUCCESS
        }

        splashHandler.postDelayed(
            SplashRunnable(1, this),
            2000
        )
    }

    override fun onResume() {
        super.onResume()

        LocaleHelper.applyLocale(this)

        // A missing key or null preferences counts as true, so by default the cache is cleared on
        // every resume.
        if (
            AppPreferences.preferences?.getBoolean(
                "isAutoClearCache",
                true
            ) ?: true
        ) {

            CacheManager.clearCache(
                this,
                false
            )
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        CacheManager.applyOrientation(newConfig.orientation, this)
    }

    override fun onDestroy() {
        splashHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    fun navigateOnStart() {

        if (
            AppPreferences.preferences?.getBoolean(
                "autoDataUpdateEnable",
                true
            ) ?: true
        ) {

            val savedDate =
                AppPreferences.preferences?.getString(
                    "date",
                    ""
                ) ?: ""

            // Counts whole days between today's local midnight and the saved yyyy-MM-dd date,
            // which also parses to midnight. A saved date three days earlier gives 3 * 86,400,000
            // ms / 86,400,000 = 3. abs makes a date in the future count the same way.
            val diffDays = try {

                val calendar =
                    Calendar.getInstance()

                calendar[Calendar.HOUR_OF_DAY] = 0
                calendar[Calendar.MINUTE] = 0
                calendar[Calendar.SECOND] = 0
                calendar[Calendar.MILLISECOND] = 0

                val currentDate =
                    calendar.time

                val savedDateParsed =
                    SimpleDateFormat(
                        "yyyy-MM-dd",
                        Locale.getDefault()
                    ).parse(savedDate)

                val diffTime =
                    abs(
                        currentDate.time -
                                savedDateParsed!!.time
                    )

                // A Long divided by the Int 86,400,000 truncates, so a 47-hour gap counts as 1
                // day.
                diffTime /
                        (1000 * 60 * 60 * 24)

            } catch (ex: Exception) {

                // A date that fails to parse, or a null parse result, lands here as 0 days, so the
                // status flags stay untouched.
                ex.printStackTrace()
                0L
            }

            if (
                diffDays > 0 &&
                CacheManager.isNetworkAvailable(true)
            ) {

                // Writes false to eight status keys. The date key itself is not updated in this
                // method.
                AppPreferences.putBoolean(
                    "movieCategoryApiStatus",
                    false
                )

                AppPreferences.putBoolean(
                    "movieDataApiStatus",
                    false
                )

                AppPreferences.putBoolean(
                    "seriesCategoryApiStatus",
                    false
                )

                AppPreferences.putBoolean(
                    "seriesDataApiStatus",
                    false
                )

                AppPreferences.putBoolean(
                    "backdropApiStatus",
                    false
                )

                AppPreferences.putBoolean(
                    "liveCategoryApiStatus",
                    false
                )

                AppPreferences.putBoolean(
                    "liveDataApiStatus",
                    false
                )

                AppPreferences.putBoolean(
                    "epg_api_status",
                    false
                )
            }
        }

        // Logged-in users go to NewDashboardActivity and everyone else goes to ImportActivity.
        val intent = Intent(

            this,

            if (CacheManager.isUserLogin())
                NewDashboardActivity::class.java

            else
                ImportActivity::class.java
        )

        startActivity(intent)

        // finish removes the splash from the back stack, so Back from the next screen does not
        // return here.
        finish()
    }

    /**
     * Gives the same failure message as the binding inflaters. It is built without throwing so
     * callers can use it after ?: throw.
     */
    private fun missingView(view: View, id: Int): NullPointerException {
        val resourceName = view.resources.getResourceName(id)
        return NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {
        /** Read (and ignored) by app/cursor/SplashRunnable. */
        const val requestCode = 0
    }
}
