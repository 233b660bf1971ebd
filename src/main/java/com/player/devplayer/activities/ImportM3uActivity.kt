package com.player.devplayer.activities

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import utils.DelayedRunnable
import app.listeners.ImportM3uActivityBase
import app.listeners.SetTextRunnable
import app.parental.AppPreferences
import com.player.devplayer.viewmodels.ImportViewModel
import com.fenbetix.R
import ui.binding.ImportStatusBinding

class ImportM3uActivity : ImportM3uActivityBase<ImportStatusBinding>(ImportStatusBinding::inflate) {

    private val viewModel: ImportViewModel by viewModels()

    override fun initViews() {
        hideLayouts(binding.adsLayout,null)
        // Every intent action, including a null one, takes this single branch.
        when (intent.action) {
            else -> {
                binding.statusLayout.visibility = View.VISIBLE
                binding.epgLayout.visibility = View.GONE
                // Tables are dropped before downloadM3u() is called.
                viewModel.dropAllTables()
                binding.loadingText.text = getString(R.string.downloading_file)
                initObservers()
                viewModel.downloadM3u()
            }
        }
    }

    override fun initListeners() {}

    override fun initObservers() {
        // Any emission, whatever its value, marks the user as logged in with login type "xtream
        // code m3u" and opens the dashboard.
        viewModel.errorState.observe(this) { isError ->
            AppPreferences.editor?.apply {
                putString("login_type", "xtream code m3u")
                apply()
            }
            // Each flag goes through its own editor block; if editor is null neither is saved, but
            // navigation still runs.
            AppPreferences.editor?.apply {
                putBoolean("userLogin", true)
                apply()
            }
            this@ImportM3uActivity.runOnUiThread(
                DelayedRunnable(
                    3000,
                    this@ImportM3uActivity
                )
            )
            startActivity(Intent(this@ImportM3uActivity, NewDashboardActivity::class.java))
            finish()
        }
        viewModel.currentStep.observe(this) { stepMessage ->
            if (!stepMessage.isNullOrEmpty()) {
                this@ImportM3uActivity.runOnUiThread(
                    SetTextRunnable(
                        this@ImportM3uActivity,
                        stepMessage
                    )
                )
            }
        }
    }
}
