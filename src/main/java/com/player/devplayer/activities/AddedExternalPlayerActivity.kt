package com.player.devplayer.activities

import app.adapters.ExternalPlayerAdapter
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.player.devplayer.activities.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listeners.AddExternalPlayerClickListener
import app.listeners.AddedPlayersLoadedHandler
import app.listeners.BackClickListener
import app.listeners.ExternalPlayerActivityBase
import app.listeners.OpenExternalPlayerListListener
import callbacks.PlayerListDiffCallback
import androidx.viewbinding.ViewBindings
import com.player.devplayer.players.viewmodels.ExternalPlayerViewModel
import com.fenbetix.R
import app.player.coroutines.LoadPlayersAction
import app.player.coroutines.RemovePlayerAction
import ui.binding.ActivitySelectExternalPlayerBinding
import ui.binding.LayoutPairBinding
import ui.binding.AddEventBinding
import app.extensions.show
import kotlinx.coroutines.launch
import listener.OnSimpleActionListener
import app.helpers.DialogUtils
import app.helpers.ThemeUtils

class AddedExternalPlayerActivity : ExternalPlayerActivityBase(), ExternalPlayerAdapter.ExternalPlayerListener {

    val viewModel: ExternalPlayerViewModel by viewModels()

    lateinit var binding: ActivitySelectExternalPlayerBinding

    var adapter: ExternalPlayerAdapter? = null

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before the layout is inflated, because views take their theme attributes when they
        // are inflated.
        ThemeUtils.applyTheme(this)

        val view = layoutInflater.inflate(R.layout.activity_select_external_player, null, false)

        // Every required child view must be present, otherwise the layout is rejected
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // adGroup and ivAddBig are looked up only to check that they exist; neither result is kept
        // in the binding.
        ViewBindings.findChildViewById(view, R.id.adGroup) as ConstraintLayout? ?: missingView(R.id.adGroup)
        val appBarView = ViewBindings.findChildViewById(view, R.id.includeAppBar) as View? ?: missingView(R.id.includeAppBar)
        val includeAppBar = AddEventBinding.bind(appBarView)
        val progressBarView = ViewBindings.findChildViewById(view, R.id.includeProgressBar) as View? ?: missingView(R.id.includeProgressBar)
        // The progress include must be a RelativeLayout, otherwise the cast throws; the same view
        // serves as both the root and the content of LayoutPairBinding.
        val progressBarLayout = progressBarView as RelativeLayout
        val includeProgressBar = LayoutPairBinding(progressBarLayout, progressBarLayout)
        ViewBindings.findChildViewById(view, R.id.ivAddBig) as ImageView? ?: missingView(R.id.ivAddBig)
        val llAddPlayer = ViewBindings.findChildViewById(view, R.id.llAddPlayer) as LinearLayout? ?: missingView(R.id.llAddPlayer)
        val recyclerView = ViewBindings.findChildViewById(view, R.id.recyclerView) as RecyclerView? ?: missingView(R.id.recyclerView)
        val rlAds = ViewBindings.findChildViewById(view, R.id.rlAds) as RelativeLayout? ?: missingView(R.id.rlAds)
        val rlAds2 = ViewBindings.findChildViewById(view, R.id.rlAds2) as RelativeLayout? ?: missingView(R.id.rlAds2)

        val root = view as ConstraintLayout
        // The binding is built by hand from the views checked above, so it is complete before
        // setContentView and before any listener uses it.
        binding = ActivitySelectExternalPlayerBinding(
            root, includeAppBar, includeProgressBar, llAddPlayer, recyclerView, rlAds, rlAds2
        )

        setContentView(root)

        binding.llAddPlayer.show(true)

        // The add row and the toolbar's addLayout get equal listeners, so either one starts the
        // same add flow.
        binding.llAddPlayer.setOnClickListener(AddExternalPlayerClickListener(0, this))

        binding.includeAppBar.apply {
            addLayout.visibility = View.VISIBLE
            backImage.setOnClickListener(BackClickListener(this@AddedExternalPlayerActivity))

            titleText.text = getString(R.string.external_player)
            addLayout.setOnClickListener(AddExternalPlayerClickListener(0, this@AddedExternalPlayerActivity))

            dateText.setOnClickListener(OpenExternalPlayerListListener(this@AddedExternalPlayerActivity))
        }

        // Registered once here, while loads are launched in onResume; each load's result reaches
        // AddedPlayersLoadedHandler through this LiveData.
        viewModel.externalPlayersLiveData.observe(this, AddedPlayersLoadedHandler(this))

        // Only the layout manager is set here; the adapter field starts out null.
        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
    }

    override fun onResume() {
        super.onResume()

        hideLayouts(binding.rlAds, binding.rlAds2)

        // Launched on every resume in viewModelScope, so the list reloads after returning from
        // adding a player, and the load is tied to the view model's life, not the activity's.
        viewModel.viewModelScope.launch { LoadPlayersAction(viewModel).run() }
    }

    /**
     * Called once the players are loaded, so both branches hide the progress content; only the add
     * row and the list follow isVisible.
     */
    fun updateVisibility(
        activity: AddedExternalPlayerActivity,
        isVisible: Boolean
    ) {
        if (isVisible) {
            // Both branches hide the progress content; only the add row and the list differ,
            // following isVisible.
            activity.binding.includeProgressBar.contentLayout.show(false)
            activity.binding.llAddPlayer.show(isVisible)
            activity.binding.recyclerView.show(isVisible)
        } else {
            activity.binding.includeProgressBar.contentLayout.show(false)
            activity.binding.llAddPlayer.show(isVisible)
            activity.binding.recyclerView.show(isVisible)
        }
    }

    /**
     * position indexes adapter.appInfoList and action is passed to RemovePlayerAction; nothing
     * changes until the dialog confirms.
     */
    override fun onItemAction(
        position: Int,
        action: String
    ) {
        DialogUtils.showConfirmationDialog(
            this,
            "",
            getString(R.string.remove_player_confirmation),
            object : OnSimpleActionListener {
                // Cancelling does nothing, so both the stored list and the shown list stay as they
                // were.
                override fun onDone() {}
                override fun onAction() {
                    // The stored removal runs asynchronously; the on-screen update below does not
                    // wait for it to finish.
                    viewModel.viewModelScope.launch { RemovePlayerAction(viewModel, action).run() }

                    // With no adapter, only the stored removal happens.
                    val adapter = adapter ?: return

                    val i = position
                    val newList = adapter.appInfoList

                    // An out-of-range position throws at removeAt before anything is dispatched;
                    // the exception is caught and printed, and the shown list is left as it was.
                    try {

                        // The copy keeps the adapter's list untouched as the diff's old side; for
                        // example, three players and position 1 give a two-item copy and one
                        // removal at index 1.
                        val oldList = ArrayList(newList)
                        oldList.removeAt(i)

                        // The adapter's current list is the diff's old side and the shortened copy
                        // its new side, so the row is reported removed.
                        val result = DiffUtil.calculateDiff(PlayerListDiffCallback((newList), (oldList)))

                        // Updates are dispatched first and the list is replaced right after in the
                        // same call, so by the next layout pass the adapter already holds the
                        // shortened list.
                        result.dispatchUpdatesTo(adapter)
                        // newList is this same list object, so clearing it also empties newList;
                        // only the copy in oldList keeps the remaining players, which refill it.
                        adapter.appInfoList.clear()
                        adapter.appInfoList.addAll(oldList)

                    } catch (e: Exception){

                        e.printStackTrace()
                    }
                }
            }
        )
    }
}
