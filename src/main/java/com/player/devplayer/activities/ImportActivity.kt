/*
 * Runs a staged content import and reports progress on screen. initViews reads stored completion
 * flags in a fixed order: movie categories, movie data, series categories, series data, then live
 * categories and live data unless live TV is hidden. It starts only the first unfinished stage on
 * ImportViewModel and publishes that stage in currentStep. If every flag is already set, it sets
 * completeState directly. One observer turns step codes into movie, series and live status labels.
 * Another observer, on completion, opens either EPG import or the dashboard and finishes this
 * screen. Because LiveData hands its latest value to a newly active observer, the order of
 * initViews and initObservers does not lose updates.
 */
package com.player.devplayer.activities

import android.content.Intent
import android.content.res.Configuration
import android.view.View
import com.player.devplayer.activities.viewModels
import com.player.devplayer.viewmodels.ImportViewModel
import com.fenbetix.R
import ui.binding.ImportStatusBinding
import app.helpers.AppUtils
import app.helpers.DateUtils
import app.helpers.DialogUtils
import app.helpers.LocaleHelper
import app.helpers.ToastUtils
import app.listeners.HiltImportActivityBase
import app.parental.AppPreferences
import runnables.UiUpdateRunnable
import app.extensions.ViewUtils

class ImportActivity : HiltImportActivityBase<ImportStatusBinding>(ImportStatusBinding::inflate) {
    /**
     * These string codes are compared with currentStep values; a value outside these seven leaves
     * the labels unchanged.
     */
    private val STATE_MOVIES_START = "0"
    private val STATE_MOVIES_RUNNING = "1"

    private val STATE_SERIES_START = "2"
    private val STATE_SERIES_RUNNING = "3"

    private val STATE_MOVIES_WAITING = "6"

    private val STATE_LIVE_START = "4"
    private val STATE_LIVE_RUNNING = "5"

    val viewModel: ImportViewModel by viewModels()

    companion object {
        const val DEFAULT_ID = 0
    }

    override fun initListeners() {
    }

    override fun initObservers() {
        viewModel.completeState.observe(this) { complete ->
            if (complete) {
                // retryCount is positive only when initViews issued a request in this run. If all
                // flags were already set, the count stays 0 and no toast appears.
                if (viewModel.retryCount > 0) {
                    val message = getString(R.string.Refreshed)
                    if (message.isNotEmpty()) {
                        ToastUtils.ToastBuilder.make(3000, 1, this, message).show()
                    }
                }
                // EPG import runs only when epg_api_status is false and external_epg is true. With
                // null preferences both defaults apply, so the EPG screen opens.
                if (!(AppPreferences.preferences?.getBoolean("epg_api_status", false) ?: false) &&
                    (AppPreferences.preferences?.getBoolean("external_epg", true) ?: true)
                ) {
                    startActivity(Intent(this, ImportEPGActivity::class.java))
                } else {
                    startActivity(Intent(this, NewDashboardActivity::class.java))
                }
                // Finishing removes the import screen from the back stack after navigation.
                finish()
            }
        }
        viewModel.currentStep.observe(this) { state ->
            if (!state.isNullOrEmpty()) {
                // A movie step marks movies as updating and both later stages as waiting.
                if (state == STATE_MOVIES_START || state == STATE_MOVIES_RUNNING || state == STATE_MOVIES_WAITING) {
                    runOnUiThread(UiUpdateRunnable(1, this))
                    binding.movieStatusText.setText(getString(R.string.updating))
                    binding.seriesStatusText.setText(getString(R.string.waiting))
                    binding.liveStatusText.setText(getString(R.string.waiting))
                    val sb2 = StringBuilder()
                    sb2.append(getString(R.string.now_update))
                    sb2.append(" ")
                    sb2.append(getString(R.string.movies))
                    sb2.append(". ")
                    sb2.append(getString(R.string.please_wait))
                    binding.importingStreamsText.text = sb2.toString()

                } else if (state == STATE_SERIES_START || state == STATE_SERIES_RUNNING) {
                    // A series step implies the movie stage finished, so movies shows completed.
                    runOnUiThread(UiUpdateRunnable(1, this))
                    binding.movieStatusText.setText(getString(R.string.completed))
                    binding.seriesStatusText.setText(getString(R.string.updating))
                    binding.liveStatusText.setText(getString(R.string.waiting))
                    val sb2 = StringBuilder()
                    sb2.append(getString(R.string.now_update))
                    sb2.append(" ")
                    sb2.append(getString(R.string.series))
                    sb2.append(". ")
                    sb2.append(getString(R.string.please_wait))
                    binding.importingStreamsText.text = sb2.toString()
                } else if (state == STATE_LIVE_START || state == STATE_LIVE_RUNNING) {
                    // A live step marks both earlier stages completed.
                    runOnUiThread(UiUpdateRunnable(1, this))
                    binding.movieStatusText.setText(getString(R.string.completed))
                    binding.seriesStatusText.setText(getString(R.string.completed))
                    binding.liveStatusText.setText(getString(R.string.updating))
                    val sb2 = StringBuilder()
                    sb2.append(getString(R.string.now_update))
                    sb2.append(" ")
                    sb2.append(getString(R.string.live))
                    sb2.append(". ")
                    sb2.append(getString(R.string.please_wait))
                    binding.importingStreamsText.text = sb2.toString()
                }
            }
        }
    }

    override fun initViews() {
        // The EPG row is always removed here, whatever the preferences say.
        binding.epgLayout.visibility = View.GONE
        // The live row follows the same preference that skips the live stages below.
        ViewUtils.hide(binding.liveLayout, AppPreferences.isLiveTvHidden())
        // With an invalid app key no stage starts and completeState is not set here.
        if (DialogUtils.isAppKeyValid()) {
            // The counters are reset so the completion toast reflects only this run.
            viewModel.counter = 0;
            viewModel.retryCount = 0
            // Only one request starts per call, for the first stage whose flag is false.
            if (!AppPreferences.getBoolean("movieCategoryApiStatus", false)) {
                // The current date is stored only when the import starts from its first stage.
                AppPreferences.putString("date", DateUtils.getCurrentDate())
                AppPreferences.editor?.apply()
                viewModel.retryCount += 1
                viewModel.currentStep.value = viewModel.stepInit
                viewModel.hitApiCategories("get_vod_categories")
            } else if (!AppPreferences.getBoolean("movieDataApiStatus", false)) {
                viewModel.retryCount += 1
                viewModel.currentStep.value = viewModel.stepVodCategories
                viewModel.hitApiStreamData("get_vod_streams")
            } else if (!AppPreferences.getBoolean("seriesCategoryApiStatus", false)) {
                viewModel.retryCount += 1
                viewModel.currentStep.value = viewModel.stepSeriesCategories
                viewModel.hitApiCategories("get_series_categories")
            } else if (!AppPreferences.getBoolean("seriesDataApiStatus", false)) {
                viewModel.retryCount += 1
                // Series data publishes the series-categories step code, which still selects the
                // series labels.
                viewModel.currentStep.value = viewModel.stepSeriesCategories
                viewModel.hitSeriesDataAPiWithBackdrop()
            } else if (!AppPreferences.isLiveTvHidden() && !AppPreferences.getBoolean(
                    "liveCategoryApiStatus",
                    false
                )
            ) {
                viewModel.retryCount += 1
                viewModel.currentStep.value = viewModel.stepLiveCategories
                viewModel.hitApiCategories("get_live_categories")
            } else if (!AppPreferences.isLiveTvHidden() && !AppPreferences.getBoolean(
                    "liveDataApiStatus",
                    false
                )
            ) {
                viewModel.retryCount += 1
                viewModel.currentStep.value = viewModel.stepLiveStreams
                viewModel.hitApiStreamData("get_live_streams")
            } else {
                // Every stage is already done, so the observer navigates at once, without a toast
                // because retryCount is 0.
                viewModel.completeState.value = true
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reapplies orientation from the activity's current resources rather than from newConfig.
        AppUtils.applyOrientation(resources.configuration.orientation, this)
    }

    override fun onPause() {
        super.onPause()
        // Null preferences read as "en", so the locale is reset only for a stored non-English
        // language.
        if ((AppPreferences.preferences?.getString("language", "en") ?: "en") != "en") {
            LocaleHelper.setLocale(this)
        }
    }
}
