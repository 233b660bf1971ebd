/*
 * The dashboard screen inflates its layout, gives every tile and app-bar icon its click and focus
 * handlers, and sends the user to login when stored credentials are missing. On non-TV devices it
 * gets the shared Cast context, sets up the media route button and builds a cast-state callback.
 * onResume registers that callback and the session listener, and onPause removes them, so
 * registration follows the time the screen is in the foreground. The inner session listener keeps
 * castSession in step with the Cast framework. The screen also starts an app-update check,
 * reapplies the saved locale, and clears the cache on destroy when the preference allows it.
 */
package com.player.devplayer.activities

import javax.inject.Inject
import android.os.Bundle
import android.util.Log
import android.view.View
import com.player.devplayer.activities.viewModels
import androidx.mediarouter.app.MediaRouteButton
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManagerListener
import com.player.devplayer.viewmodels.LogViewModel
import com.player.devplayer.viewmodels.StreamCatViewModel
import com.fenbetix.R
import com.fenbetix.databinding.ActivityNewDashboardBinding
import app.helpers.CacheManager
import app.helpers.DateUtils
import app.helpers.DialogUtils
import app.helpers.FocusResultListener
import app.helpers.LiveStreamClickListener
import app.helpers.LocaleHelper
import app.listeners.AccountInfoClickListener
import app.listeners.ProfileAccountInfoClickListener
import app.listeners.AppUpdateDialogHandler
import app.listeners.ArchiveClickListener
import app.listeners.CastStateChangeListener
import app.listeners.CatchUpTabColorizer
import app.listeners.DashboardActionListener
import app.listeners.DashboardBaseActivity
import app.listeners.DashboardClickListener
import app.listeners.DashboardNavClickListener
import app.listeners.DashboardSettingsListener
import app.listeners.FocusBindingListener
import app.listeners.FocusTintListener
import app.listeners.FocusVisibilityListener
import app.listeners.LiveTabColorizer
import app.listeners.LogoutDialogClickListener
import app.listeners.LogoutFocusListener
import app.listeners.MediaFocusListener
import app.listeners.MoviesTabColorizer
import app.listeners.ProfileTabColorizer
import app.listeners.RefreshTabColorizer
import app.listeners.SeriesDashboardClickListener
import app.listeners.SeriesTabColorizer
import app.listeners.StreamClickListener
import app.listeners.SupportTabColorizer
import app.listeners.UpdateClickListener
import app.listeners.VpnLaunchClickListener
import app.parental.AppPreferences
import app.parental.AppPreferences2
import app.parental.RecentWatchDbHelper
import app.drawable.DrawableLoader
import androidx.core.content.ContextCompat
import app.extensions.ViewUtils

class NewDashboardActivity : DashboardBaseActivity() {
    /**
     * Assigned first thing in onCreate; any read before that throws because the property is
     * lateinit.
     */
    private lateinit var binding: ActivityNewDashboardBinding
    val streamCatViewModel by viewModels<StreamCatViewModel>()
    private val logViewModel by viewModels<LogViewModel>()

    /**
     * Stays null on TV devices or when Cast setup throws before it is assigned, which is why every
     * later use goes through safe calls.
     */
    private var castContext: CastContext? = null
    var castButton: MediaRouteButton? = null
        private set
    /**
     * Filled from the session manager in onResume when still null, and afterwards kept current by
     * CastListener.
     */
    private var castSession: CastSession? = null
    private var castCallback: CastStateChangeListener? = null
    /**
     * One instance is kept so the same object that onResume adds is the one onPause and onStop
     * remove.
     */
    private val castListener = CastListener()

    @Inject
    lateinit var recentWatchDataBase: RecentWatchDbHelper


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewDashboardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Each tile and app-bar icon gets its own listener object, and each one receives this
        // activity.
        binding.llLive.setOnClickListener(LiveStreamClickListener(2, this))// ####  OnCLicks
        binding.llMovie.setOnClickListener(DashboardClickListener(0, this))// ####  OnCLicks
        binding.llSeries.setOnClickListener(SeriesDashboardClickListener(0, this))// ####  OnCLicks
        binding.includeAppBar.ivVpn.setOnClickListener(VpnLaunchClickListener(this))
        binding.includeAppBar.ivRecording.setOnClickListener(DashboardNavClickListener(0, this))
        binding.includeAppBar.ivProfile.setOnClickListener(ProfileAccountInfoClickListener(this))
        binding.includeAppBar.ivMultiUser.setOnClickListener(LogoutDialogClickListener(this))
        binding.includeAppBar.ivSetting.setOnClickListener(DashboardActionListener(0, this))
        binding.includeAppBar.ivUpdate.setOnClickListener(StreamClickListener(this, 0))// ####  OnCLicks
        binding.llSetting.setOnClickListener(UpdateClickListener(0, this))// ####  OnCLicks
        binding.llRadio.setOnClickListener(DashboardSettingsListener(this))// ####  OnCLicks
        binding.llCatchup.setOnClickListener(ArchiveClickListener(0, this))// ####  OnCLicks
        binding.llAccount.setOnClickListener(AccountInfoClickListener(this))
        // The user's own playlists (made from the long-press menu) open in the category screen.
        findViewById<View>(R.id.llPlaylist)?.setOnClickListener { startActivity(android.content.Intent(this, CategoryActivity::class.java).putExtra("type", "playlist")) }
        // ####  OnCLicks


        val isTV = CacheManager.isTvDevice(this)
        // Cast is set up only off TV. Any exception is caught and logged, and fields not yet
        // assigned stay null, so the rest of the screen still works without Cast.
        if (!isTV) {
            try {
                castContext = CastContext.getSharedInstance(this)

                castButton = findViewById(R.id.media_route_button)
                castButton?.let { ViewUtils.hide(it, true) }
                if (castButton != null) {
                    // Only reached when the layout has the button; setUpMediaRouteButton links it
                    // to the Cast route selection.
                    com.google.android.gms.cast.framework.CastButtonFactory.setUpMediaRouteButton(
                        applicationContext,
                        castButton!!
                    )
                }
                castContext = CastContext.getSharedInstance(this)
                castCallback = CastStateChangeListener(this@NewDashboardActivity)
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("df", "" + e)
            }
        }

        // Tiles must be focusable so key or remote navigation can move between them and fire the
        // focus listeners set below.
        binding.llLive.isFocusable = true
        binding.llCatchup.isFocusable = true
        binding.llMovie.isFocusable = true
        binding.llSeries.isFocusable = true
        binding.llRadio.isFocusable = true
        binding.llSetting.isFocusable = true
        binding.llAccount.isFocusable = true


        // Each tile routes its focus changes through FocusResultListener, paired with a colorizer
        // built from the binding for that tile.
        binding.llLive.onFocusChangeListener =
            FocusResultListener(binding.llLive, LiveTabColorizer(binding, this))

        binding.llMovie.onFocusChangeListener =
            FocusResultListener(binding.llMovie, MoviesTabColorizer(binding, this))

        binding.llSeries.onFocusChangeListener =
            FocusResultListener(binding.llSeries, SeriesTabColorizer(binding, this))

        binding.llAccount.onFocusChangeListener =
            FocusResultListener(binding.llAccount, ProfileTabColorizer(binding, this))

        binding.llCatchup.onFocusChangeListener =
            FocusResultListener(binding.llCatchup, CatchUpTabColorizer(binding, this))

        binding.llRadio.onFocusChangeListener =
            FocusResultListener(binding.llRadio, SupportTabColorizer(binding, this))

        binding.llSetting.onFocusChangeListener =
            FocusResultListener(binding.llSetting, RefreshTabColorizer(binding, this))



        //###############  Focus State
        binding.includeAppBar.apply {
            ViewUtils.hide(textSwitchAccount, true)
            ViewUtils.hide(textVPN, true)
            ViewUtils.hide(textSetting, true)
            ViewUtils.hide(textSwitchAccount, true)
            ViewUtils.hide(textUpdate, true)
            ViewUtils.hide(textRecording, true)


            // These listeners get the app-bar binding, and the logout one also gets the activity.
            ivMultiUser.onFocusChangeListener = LogoutFocusListener(this, this@NewDashboardActivity)
            ivVpn.onFocusChangeListener = FocusTintListener(this)
            ivUpdate.onFocusChangeListener = MediaFocusListener(this)
            ivSetting.onFocusChangeListener = FocusBindingListener(this)
            ivRecording.onFocusChangeListener = FocusVisibilityListener(this)

        }
        // If preferences is null, each getString call yields null, orEmpty turns it into an empty
        // string, and the user is sent to login. The same happens when any one of the three values
        // is empty. The rest of onCreate still runs after this call.
        if (AppPreferences2.preferences?.getString("username", "").orEmpty().isEmpty() ||
            AppPreferences2.preferences?.getString("password", "").orEmpty().isEmpty() ||
            AppPreferences2.preferences?.getString("url", "").orEmpty().isEmpty()
        ) {
            //.if user info not exists go to login page
            CacheManager.navigateToLogin(this@NewDashboardActivity)
        }

        binding.includeAppBar.ivMultiUser.setImageDrawable(
            DrawableLoader.getDrawable(
                this@NewDashboardActivity,
                R.drawable.ic_logout_white
            )
        )
        ViewUtils.show(binding.includeAppBar.ivVpn, true)
        // serverIndex is set before checkAppUpdate is called. The result is observed with this
        // activity as lifecycle owner, so delivery follows the activity's lifecycle.
        logViewModel.serverIndex = 0
        logViewModel.checkAppUpdate()
        logViewModel.appUpdate.observe(
            this,
            AppUpdateDialogHandler(this)
        )


    }

    //#### Exit Dialog
    override fun onBackPressed() {
        // super is not called, so back press shows the exit dialog instead of finishing the
        // activity directly.
        DialogUtils.showExitDialog(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clear cache if enabled in preferences
        if (AppPreferences.preferences?.getBoolean("isAutoClearCache", true) ?: true) {
            CacheManager.clearCache(this, false)
        }
    }

    override fun onPause() {
        super.onPause()
        // A missing value counts as "en". The comparison ignores case, so "EN" also skips
        // applyLocale here.
        val languageCode = AppPreferences.preferences?.getString("language", "en") ?: "en"
        // Apply locale if language is not English
        if (!languageCode.equals("en", ignoreCase = true)) {
            LocaleHelper.applyLocale(this)
        }

        try {
            // This undoes the additions made in onResume, so listeners are not added twice over
            // repeated pause and resume cycles. On TV, castContext and castCallback are null and
            // the safe calls do nothing.
            castCallback?.let { castContext?.removeCastStateListener(it) }
            castContext?.sessionManager?.removeSessionManagerListener(castListener, CastSession::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("df", "" + e);
        }
    }


    override fun onResume() {
        super.onResume()
        // Time and date are set once per resume, so they show the time the screen last came to the
        // foreground.
        binding.includeAppBar.tvTime?.text = DateUtils.currentTime()
        binding.includeAppBar.tvDate?.text = DateUtils.currentDate()
        // Hidden on every resume, whatever state it had before.
        binding.includeAppBar.ivVpnStatus.visibility = View.GONE
        //Apply Language
        LocaleHelper.applyLocale(this@NewDashboardActivity)

        //hide live stream  if option enabled in setting preferences
        if (AppPreferences.preferences?.getBoolean("hideLiveTv", false) == true) {
            binding.llLive.visibility = View.GONE
        }

        try {
            // The same TV check as in onCreate; on TV no Cast listener is added.
            if (!CacheManager.isTvDevice(this)) {
                castCallback?.let { castContext?.addCastStateListener(it) }
                castContext?.sessionManager?.addSessionManagerListener(castListener, CastSession::class.java)
                // Only fetched when null, so a session already recorded by CastListener is not
                // replaced.
                if (castSession == null) {
                    castSession = CastContext.getSharedInstance()?.sessionManager?.currentCastSession
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        hideLayouts(binding.rlAds, null)
    }

    override fun onStop() {
        // Removes the session listener again through the shared instance before super.onStop; a
        // failure is only logged.
        try {
            val context = CastContext.getSharedInstance()
            context?.sessionManager?.removeSessionManagerListener(castListener, CastSession::class.java)
        } catch (e: Exception) {
            Log.e("df", "" + e)
        }
        super.onStop()
    }

    /**
     * Only started, resumed and ended change state; the other callbacks are left empty. Each state
     * change calls invalidateOptionsMenu so the menu is rebuilt.
     */
    private inner class CastListener : SessionManagerListener<CastSession> {


        override fun onSessionStartFailed(session: CastSession, i: Int) {
        }

        override fun onSessionResuming(session: CastSession, sessionId: String) {
        }

        override fun onSessionEnded(session: CastSession, i: Int) {
            // The check uses reference identity, so if session A ends after session B was
            // recorded, castSession keeps B and is not cleared.
            if (session === castSession) {
                castSession = null
            }
            invalidateOptionsMenu()
        }

        override fun onSessionStarted(session: CastSession, sessionId: String) {
            // Started and resumed sessions both become the current one, replacing any session held
            // before.
            castSession = session
            invalidateOptionsMenu()
        }

        override fun onSessionResumeFailed(session: CastSession, i: Int) {
        }

        override fun onSessionResumed(session: CastSession, b: Boolean) {
            castSession = session
            invalidateOptionsMenu()
        }

        override fun onSessionSuspended(session: CastSession, i: Int) {
        }

        override fun onSessionEnding(session: CastSession) {
        }

        override fun onSessionStarting(session: CastSession) {
        }
    }


    /**
     * Both constants are 0.
     */
    companion object {
        const val initialFlag = 0
        const val initFlag = 0
        /**
         * Returns the accent color when b is true and white when it is false, resolved from this
         * activity's resources through ContextCompat.
         */
        fun resolveButtonColor(
            dashboardActivity: NewDashboardActivity,
            b: Boolean
        ): Int {
            return ContextCompat.getColor(
                dashboardActivity,
                if (b) R.color.colorAccent else R.color.colorWhite
            )
        }


    }
}
