/*
 * Clears the database and then downloads an M3U playlist through ImportViewModel, showing progress
 * on a status layout. currentStep messages are written to the screen through SetTextRunnable. An
 * errorState emission marks the user as logged in with login type "xtream code m3u" and opens the
 * dashboard.
 */
package com.player.devplayer.activities

import android.content.Intent
import android.view.View
import androidx.lifecycle.viewModelScope
import app.coroutines2.DropAllTablesCoroutine
import app.coroutines2.M3uDownloadCoroutine
import kotlinx.coroutines.launch
import com.player.devplayer.activities.viewModels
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
        // Every intent action, null included, falls to the else branch.
        when (intent.action) {
            else -> {
                binding.statusLayout.visibility = View.VISIBLE
                binding.epgLayout.visibility = View.GONE
                // Tables are dropped before the download starts. The observers are attached once,
                // by the base class after initViews.
                val dropTables = viewModel.viewModelScope.launch { DropAllTablesCoroutine(viewModel).run() }
                binding.loadingText.text = getString(R.string.downloading_file)
                viewModel.viewModelScope.launch {
                    // join suspends until the drop job completes, so a drop still in progress
                    // cannot remove rows the download has just written.
                    dropTables.join()
                    M3uDownloadCoroutine(viewModel).run()
                }
            }
        }
    }

    override fun initListeners() {}

    override fun initObservers() {
        // This runs on any errorState emission, whatever value isError holds, and each editor
        // block is skipped when the editor is null.
        viewModel.errorState.observe(this) { isError ->
            AppPreferences.editor?.apply {
                putString("login_type", "xtream code m3u")
                apply()
            }
            AppPreferences.editor?.apply {
                putBoolean("userLogin", true)
                apply()
            }
            // LiveData calls observers on the main thread, so runOnUiThread runs this runnable at
            // once, before startActivity.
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
