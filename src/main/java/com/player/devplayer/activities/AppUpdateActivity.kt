/*
 * Checks whether a newer app build exists and offers to download it. initViews starts a check
 * through the view model. The observer then hides the progress bar for every result. When a result
 * reports an update with a non-blank apk URL, the observer stores it, relabels the positive button
 * and shows the new version. The positive button branches on updateAvailable: it downloads the
 * stored URL or starts another check. The negative button finishes the activity.
 */
package com.player.devplayer.activities

import com.player.devplayer.activities.viewModels
import androidx.core.view.isVisible
import app.helpers.ButtonFocusListener
import app.helpers.DateUtils
import app.listeners.ActionClickListener
import app.listeners.AppUpdateBaseActivity
import app.listeners.AppUpdateRunnable
import com.player.devplayer.models.AppUpdateDataModel
import com.player.devplayer.viewmodels.LogViewModel
import com.fenbetix.R
import com.fenbetix.databinding.ActivityAppUpdateBinding

class AppUpdateActivity : AppUpdateBaseActivity<ActivityAppUpdateBinding>(ActivityAppUpdateBinding::inflate) {

    companion object {
        const val INITIAL_VALUE = 0
    }

    private var checking = false
    /**
     * Replaced only by the observer, and only with a result that carries a non-blank apk URL. Its
     * URL therefore stays blank until an update arrives.
     */
    private var updateModel = AppUpdateDataModel(apkUrl = "", versionName = "1.4", versionCode = 5)
    /**
     * Once set it is never cleared here, so later clicks always download rather than check again.
     */
    private var updateAvailable = false

    private val logViewModel by viewModels<LogViewModel>()

    override fun initListeners() {
        binding.apply {
            val clickListener = ActionClickListener(this@AppUpdateActivity, ActionClickListener.TYPE_ACTIVITY_BACK)
            includeAppBar.titleText.text = getString(R.string.check_update)
            includeAppBar.backImage.setOnClickListener(clickListener)
            includedButtons.negativeButton.text = getString(R.string.back)
            includedButtons.positiveButton.text = getString(R.string.check_update)
            // Once a newer build is on offer, the button downloads it (as the dashboard's update dialog does).
            includedButtons.positiveButton.setOnClickListener { if (updateAvailable) app.helpers.UrlDownloader(this@AppUpdateActivity).DownloadTask(updateModel.apkUrl ?: "").execute() else startUpdateCheck() }
            includedButtons.negativeButton.setOnClickListener {
                this@AppUpdateActivity.finish()
            }
            includedButtons.positiveButton.setOnFocusChangeListener(
                ButtonFocusListener(
                    includedButtons.positiveButton,
                    focused = false,
                    context = this@AppUpdateActivity
                )
            )
            includedButtons.negativeButton.setOnFocusChangeListener(
                ButtonFocusListener(
                    includedButtons.negativeButton,
                    focused = false,
                    context = this@AppUpdateActivity
                )
            )
        }

        runOnUiThread(AppUpdateRunnable(this@AppUpdateActivity, false, "1.4"))
    }

    override fun initObservers() {
        logViewModel.appUpdate.observe(this@AppUpdateActivity) {
            // Hidden for every result, including one with no update, so a finished check never
            // leaves the spinner showing.
            binding.progressBarView.isVisible = false
            // Both parts are needed. For example, isAppUpdate true with apkUrl "" only hides the
            // spinner, and the button keeps its check label.
            if (it.isAppUpdate && !it.apkUrl.isNullOrBlank()) {
                updateAvailable = true
                updateModel = it
                binding.includedButtons.positiveButton.text = getString(R.string.update)
                runOnUiThread(
                    AppUpdateRunnable(
                        this@AppUpdateActivity, true, it.versionName
                    )
                )
            }
        }
    }

    override fun initViews() {
        runOnUiThread(AppUpdateRunnable(this@AppUpdateActivity, false, "1.4"))
        startUpdateCheck()
    }

    fun startUpdateCheck() {
        checking = true
        binding.progressBarView.isVisible = true
        // Reset to 0 before every check, including repeat checks started from the button.
        logViewModel.serverIndex = 0
        logViewModel.checkAppUpdate()
    }

    override fun onResume() {
        super.onResume()
        val timeText = binding.includeAppBar.timeText
        val dateText = binding.includeAppBar.dateText

        // These binding views are nullable, so a layout without them skips the time and date
        // refresh.
        timeText?.text = DateUtils.getCurrentTime()
        dateText?.text = DateUtils.getCurrentDate()

        hideLayouts(binding.rlAds, binding.rlAds2)
    }
}
