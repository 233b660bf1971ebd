/*
 * Builds a settings screen with three matching sections for live TV, series and movies. Each
 * section reads boolean flags and one integer layout choice from AppPreferences and shows them on
 * its checkboxes and radio groups. Only after that does it attach a listener object to each
 * widget, so that object handles any later change. Every widget's state is set before its listener
 * is registered, so restoring stored values triggers no callbacks. onResume, which runs after
 * onCreate, hides the two ad layouts each time the screen comes to the front.
 */
package com.player.devplayer.activities

import android.os.Bundle

import com.fenbetix.R

import ui.binding.ActivityCustomizationSettingBinding

import app.listeners.AutoPlayNextCheckListener
import app.listeners.AutoPlayLiveCheckListener
import app.listeners.AutoPlayToggleListener
import app.listeners.BaseFullscreenActivity
import app.listeners.HideAllLiveCheckListener
import app.listeners.HideAllSeriesCheckListener
import app.listeners.HideFavLiveListener
import app.listeners.HideFavMovieListener
import app.listeners.HideLiveTvCheckListener
import app.listeners.HideMovieCategoriesToggleListener
import app.listeners.HideMovieNameToggleListener
import app.listeners.HideRecentWatchListener
import app.listeners.HideSeriesNameCheckListener
import app.listeners.HideUncategorizedMovieListener
import listeners.HideUncategorizedSeriesListener
import app.listeners.LiveHideToggleListener
import app.listeners.LiveNameToggleListener
import app.listeners.LiveTypeCheckListener
import app.listeners.LiveViewModeRadioListener
import app.listeners.MovieLayoutChangeListener
import app.listeners.MovieTypeListener
import app.listeners.ParentalCheckedListener
import app.listeners.ActionClickListener
import app.listeners.RecentWatchToggleListener
import app.listeners.SeriesTypeCheckedListener
import app.listeners.SeriesViewRadioListener
import app.listeners.SettingsCheckedListener

import app.parental.AppPreferences

class CustomizationSettingActivity : BaseFullscreenActivity() {

    /**
     * Assigned in onCreate before any use; onResume relies on this because Android always calls
     * onCreate first, and reading the field earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityCustomizationSettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated and set as content before any binding view is touched, so every
        // later lookup finds an attached view.
        binding = ActivityCustomizationSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.includeAppBar.apply {
            // The back arrow gets a shared click handler, configured by this activity and the
            // settings-back type constant, instead of an inline lambda.
            backImage.setOnClickListener(ActionClickListener(this@CustomizationSettingActivity, ActionClickListener.TYPE_SETTINGS_BACK))
            titleText.text = getString(R.string.app_customisation)

        }

        // Checkbox values are assigned here, before setOnCheckedChangeListener further down, so
        // this startup assignment fires no listener and does not write the same value back.
        val isLiveCat = AppPreferences.getBoolean("live_type", false)
        binding.checkBoxLiveCat.isChecked = isLiveCat

        // The hidden-live-TV state comes from a dedicated accessor, not a raw key lookup like its
        // neighbours.
        val isHideLiveTv = AppPreferences.isLiveTvHidden()
        binding.checkboxHideLiveTv.isChecked = isHideLiveTv

        // Defaults to true, so on a fresh install with no stored key this box starts checked,
        // while most other hide flags start unchecked.
        val isHideAllLiveCat = AppPreferences.getBoolean("hideAllLiveCat", true)
        binding.checkBoxHideAllLiveCat.isChecked = isHideAllLiveCat

        val hideUnCategorizedLiveCat = AppPreferences.getBoolean("hideUnCategoryLiveEnable", false)
        binding.checkboxHideUnCategoryLive.isChecked = hideUnCategorizedLiveCat

        val isAutoPlayLive = AppPreferences.getBoolean("auto_play_live_channel", false)
        binding.checkboxChannelLastPlay.isChecked = isAutoPlayLive

        val hideRecentWatchLive = AppPreferences.getBoolean("hideRecentWatchLive", false)
        binding.checkboxRecentWatchLive.isChecked = hideRecentWatchLive

        val hideFavLive = AppPreferences.getBoolean("hideFavLive", false)
        binding.checkboxFavLive.isChecked = hideFavLive

        val hideLiveName = AppPreferences.getBoolean("isHideLiveName", false)
        binding.checkboxHideLiveName.isChecked = hideLiveName


        // Listeners are attached only after all live checkboxes hold their stored values; moving
        // these lines above the assignments would trigger a callback for each restored true value.
        binding.checkboxFavLive.setOnCheckedChangeListener(HideFavLiveListener())

        binding.checkboxHideUnCategoryLive.setOnCheckedChangeListener(LiveHideToggleListener())

        binding.checkboxRecentWatchLive.setOnCheckedChangeListener(RecentWatchToggleListener())

        binding.checkBoxLiveCat.setOnCheckedChangeListener(LiveTypeCheckListener())

        binding.checkboxChannelLastPlay.setOnCheckedChangeListener(AutoPlayLiveCheckListener())

        binding.checkBoxHideAllLiveCat.setOnCheckedChangeListener(HideAllLiveCheckListener())

        binding.checkboxHideLiveTv.setOnCheckedChangeListener(HideLiveTvCheckListener())

        binding.checkboxHideLiveName.setOnCheckedChangeListener(LiveNameToggleListener())

      // 2 = vertical, 3 = categories only, anything else = horizontal
      when(AppPreferences.getInt("liveDashboardView",1)){
          2 -> binding.radioLiveVertically.isChecked = true
          3 -> binding.radioLiveOnlyCat.isChecked = true
          else -> binding.radioLiveHorizontally.isChecked = true
      }

       // Registered after the saved mode is checked, so restoring it does not trigger the
       // listener. For example, a missing key reads as the default 1 and lands in the else branch
       // (horizontal), and an unexpected 5 also shows horizontal.
       val liveViewModeRadio =  LiveViewModeRadioListener()
       binding.radioLiveDashboard.setOnCheckedChangeListener(liveViewModeRadio)


        // The series section follows the live pattern: read the stored flag, set the box, and
        // attach listeners afterwards.
        val isSeriesCat = AppPreferences.getBoolean("seriesType", false)
        binding.checkBoxSeriesCat.isChecked = isSeriesCat

        val hideAllSeries = AppPreferences.getBoolean("hideAllSeriesCat", true)
        binding.checkBoxHideAllSeriesCat.isChecked = hideAllSeries

        val hideUnCategoriesSeries = AppPreferences.getBoolean("hideUnCategorySeriesEnable", false)
        binding.checkboxHideUnCategorySeries.isChecked = hideUnCategoriesSeries

        val hideRecentWatchSeries = AppPreferences.getBoolean("hideRecentWatchSeries", false)
        binding.checkboxRecentWatchSeries.isChecked = hideRecentWatchSeries

        val hideFavSeries = AppPreferences.getBoolean("hideFavSeries", false)
        binding.checkboxFavSeries.isChecked = hideFavSeries

        val hideSeriesName = AppPreferences.getBoolean("isHideSeriesName", false)
        binding.checkboxHideSeriesName.isChecked = hideSeriesName

        // Series auto-play defaults to true, while movie auto-play below defaults to false, so
        // with no stored keys the two boxes start in opposite states.
        val autoPlaySeries = AppPreferences.getBoolean("auto_play_next_series",true)
        binding.checkboxAutoNextSeries.isChecked = autoPlaySeries


        // Two series boxes use general listener classes, each built with the argument 0, instead
        // of series-named classes; their behaviour depends on those classes.
        binding.checkboxFavSeries.setOnCheckedChangeListener(ParentalCheckedListener(0))

        binding.checkboxHideUnCategorySeries.setOnCheckedChangeListener(HideUncategorizedSeriesListener())

        binding.checkboxRecentWatchSeries.setOnCheckedChangeListener(SettingsCheckedListener(0))

        binding.checkBoxSeriesCat.setOnCheckedChangeListener(SeriesTypeCheckedListener())

        binding.checkBoxHideAllSeriesCat.setOnCheckedChangeListener(HideAllSeriesCheckListener())

        binding.checkboxHideSeriesName.setOnCheckedChangeListener(HideSeriesNameCheckListener())

        binding.checkboxAutoNextSeries.setOnCheckedChangeListener(AutoPlayNextCheckListener())

        // Uses the same mapping as the live group: 2 is vertical, 3 is categories only, and 1 (the
        // default) or any other value is horizontal.
        when(AppPreferences.getInt("seriesDashboardContentView",1)){
            2 -> binding.radioSeriesVertically.isChecked = true
            3 -> binding.radioSeriesOnlyCat.isChecked = true
            else -> binding.radioSeriesHorizontally.isChecked = true
        }

        // Attached after the initial check, for the same no-callback reason as the live radio
        // group.
        val seriesViewRadio =  SeriesViewRadioListener()
        binding.radioSeriesDashboard.setOnCheckedChangeListener(seriesViewRadio)


        // The movie section again follows the pattern: stored flag, checkbox state, then listener;
        // hide-all-categories again defaults to true.
        val movieTypeChecked = AppPreferences.getBoolean("movieType", false)
        binding.checkBoxMovieCat.isChecked = movieTypeChecked

        val hideAllMovie = AppPreferences.getBoolean("hideAllMovieCat",true)
        binding.checkBoxHideAllMovieCat.isChecked =hideAllMovie

        val recentWatchMovie = AppPreferences.getBoolean("hideRecentWatchMovie", false)
        binding.checkboxRecentWatchMovie.isChecked = recentWatchMovie

        val hideUnCategorizedMovie= AppPreferences.getBoolean("hideUnCategoryMovieEnable", false)
        binding.checkboxHideUnCategoryMovies.isChecked =hideUnCategorizedMovie

        val hideFavMovie = AppPreferences.getBoolean("hideFavMovie", false)
        binding.checkboxFavMovie.isChecked = hideFavMovie

        val isHideMovieName = AppPreferences.getBoolean("isHideMovieName", false)
        binding.checkboxHideMovieName.isChecked = isHideMovieName


        binding.checkboxFavMovie.setOnCheckedChangeListener(HideFavMovieListener())

        binding.checkboxHideUnCategoryMovies.setOnCheckedChangeListener(HideUncategorizedMovieListener())

        binding.checkboxRecentWatchMovie.setOnCheckedChangeListener(HideRecentWatchListener())

        binding.checkBoxMovieCat.setOnCheckedChangeListener(MovieTypeListener())

        binding.checkBoxHideAllMovieCat.setOnCheckedChangeListener(HideMovieCategoriesToggleListener())

        binding.checkboxHideMovieName.setOnCheckedChangeListener(HideMovieNameToggleListener())

        // Movie auto-play is read and wired separately from the other movie boxes, but its value
        // is still set before its listener.
        val isAutoPlayMovie = AppPreferences.getBoolean("auto_play_next_movies", false)
        binding.checkboxAutoNextMovies.isChecked = isAutoPlayMovie

        binding.checkboxAutoNextMovies.setOnCheckedChangeListener(AutoPlayToggleListener())

        // Movie layout uses the same 2/3/else mapping; with no stored value the horizontal button
        // is checked.
        when(AppPreferences.getInt("movieDashboardContentView",1)){
            2 -> binding.radioMovieVertically.isChecked = true
            3 -> binding.radioMovieOnlyCat.isChecked = true
            else -> binding.radioMovieHorizontally.isChecked = true
        }

        // Last registration in onCreate; after this every widget on the screen has a listener.
        val movieViewRadio =  MovieLayoutChangeListener()
        binding.radioMovieDashboard.setOnCheckedChangeListener(movieViewRadio)
    }

    override fun onResume() {
        super.onResume()


        // Runs on every resume, not only the first, so both ad containers are hidden again
        // whenever the user returns to this screen; the binding is already set because onCreate
        // has run.
        hideLayouts(binding.rlAds,binding.rlAds2)

    }
}
