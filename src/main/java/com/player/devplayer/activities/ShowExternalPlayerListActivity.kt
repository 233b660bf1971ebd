/*
 * Shows a list of apps loaded by LoadAppsCoroutine and lets the user pick one as an external
 * player. initViews shows only the progress layout and starts the load in the view model's scope.
 * The appsLiveData observer then replaces the progress layout with either the list or the no-data
 * layout. Picking an entry opens a confirmation dialog whose OK handler receives the package and
 * activity names. Any value from loadingLiveData closes the screen.
 */
package com.player.devplayer.activities

import com.player.devplayer.activities.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.InstalledAppAdapter as ExternalPlayerAdapter
import app.helpers.DialogUtils
import app.listeners.ExternalPlayerDialogCallback
import app.listeners.ExternalPlayerListActivityBase
import app.listeners.PlayerClickListener
import coroutines.LoadAppsCoroutine
import com.player.devplayer.players.viewmodels.ExternalPlayerViewModel
import com.fenbetix.R
import kotlinx.coroutines.launch
import app.extensions.ViewUtils
import databinding.ActivityShowExternalPlayerBinding

class ShowExternalPlayerListActivity :
    ExternalPlayerListActivityBase<ActivityShowExternalPlayerBinding>(ActivityShowExternalPlayerBinding::inflate),
    ExternalPlayerAdapter.Listener {

    companion object {
        /**
         * Takes the activity as a parameter because a companion-object function has no activity
         * instance of its own; the same flag drives both the no-data and recycler calls.
         */
        private fun updateVisibility(activity: ShowExternalPlayerListActivity, isShowBottomLayout: Boolean) {
            ViewUtils.hide(activity.binding.includeProgressBar.progressLayout, true)
            ViewUtils.hide(activity.binding.includeNoDataLayout.noDataLayout, isShowBottomLayout)
            ViewUtils.show(activity.binding.recyclerView, isShowBottomLayout)
        }

        const val DEFAULT_POSITION = 0
    }

    val viewModel: ExternalPlayerViewModel by viewModels()

    override fun onPlayerSelected(packageName: String?, mainActivity: String?) {
        DialogUtils.showConfirmationDialog(
            context = this,
            title = "",
            description = getString(R.string.are_you_sure_you_want_add_player),
            onOkClickListener = ExternalPlayerDialogCallback(
                context = this,
                packageName = packageName,
                activityName = mainActivity
            )
        )
    }

    override fun initListeners() {
        // Noop
    }

    override fun initObservers() {
        viewModel.loadingLiveData
            .observe(this) {
                // The emitted value is ignored, so every emission, whatever its value, leaves the
                // screen.
                onBackPressed()
            }

        viewModel.appsLiveData
            .observe(this) { players ->
                if (players.isNullOrEmpty()) {
                    updateVisibility(activity = this, isShowBottomLayout = false)
                } else {
                    updateVisibility(activity = this, isShowBottomLayout = true)
                    with(binding.recyclerView) {
                        // Each non-empty emission builds a new adapter instead of updating the
                        // existing one.
                        adapter = ExternalPlayerAdapter(
                            context = this@ShowExternalPlayerListActivity,
                            players = players,
                            listener = this@ShowExternalPlayerListActivity
                        )
                    }
                }
            }
    }

    override fun initViews() {
        with(binding) {
            includeAppBar.tvTitle.text =
                getString(R.string.external_player)
            includeAppBar.ivBack.setOnClickListener(PlayerClickListener(this@ShowExternalPlayerListActivity, DEFAULT_POSITION))
            recyclerView.layoutManager = LinearLayoutManager(this@ShowExternalPlayerListActivity)
            // 8 is View.GONE and 0 is View.VISIBLE, so only the progress layout shows until the
            // first list arrives.
            includeNoDataLayout.noDataLayout.visibility = 8
            binding.recyclerView.visibility = 8
            binding.includeProgressBar.progressLayout.visibility = 0
        }
        // Launched in viewModelScope, so the load is tied to the view model's lifetime rather than
        // this activity's.
        viewModel.viewModelScope.launch { LoadAppsCoroutine(viewModel, packageManager).run() }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first.
        hideLayouts(binding.rlAds, binding.rlAds2)
    }
}
