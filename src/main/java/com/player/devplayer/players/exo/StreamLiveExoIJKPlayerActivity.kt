/*
 * Live TV player screen. onCreate picks the ijk or exo layout and subscribes wrapped handlers to
 * the view model's LiveData for streams, errors, EPG, program labels and progress. It then reads
 * the intent to set the current category, and sometimes the current stream, and asks the view
 * model to load that category's live streams. Channel choice goes through static state on
 * PlayerActivity: streams, resumeIndex, currentStream and currentCategory. playCurrentStream reads
 * that state to set the title, logo and URL and to refresh the EPG, and onDurationChanged and
 * onReadyToPlay step the index forward or back with wraparound. AppState.playerDestroyed is
 * cleared on create and set on destroy, and it gates the channel dialog.
 */
package com.player.devplayer.players.exo

import com.player.devplayer.players.viewmodels.PlayerViewModel

import app.adapters.EpgListingAdapter
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.player.devplayer.models.CategoryModel
import com.player.devplayer.models.EpgListing
import com.player.devplayer.models.StreamDataModel
import com.player.devplayer.players.viewmodels.loadExternalEpg
import com.player.devplayer.players.viewmodels.loadInternalEpg
import com.fenbetix.R
import app.fragment.base.LiveCategoryDialogFragment
import app.helpers.AppState
import app.helpers.StreamLauncher
import app.helpers.ThemeUtils
import kotlin.jvm.internal.FunctionAdapter
import app.listeners.ArchiveClickListener
import app.listeners.StreamClickListener
import app.parental.AppPreferences
import kotlinx.coroutines.launch
import app.player.support.InfoLabel1Updater
import app.player.support.InfoLabel2Updater
import app.player.support.InfoLabel3Updater
import app.player.support.InfoLabel4Updater
import app.player.support.InjectablePlayerActivity
import app.player.support.ListVisibilityUpdater
import app.player.support.PlayerHintDisplayer
import app.player.support.ProgressUpdater
import app.player.support.ShowDialogRunnable
import app.player.support.ZapChannelRunnable
import java.util.ArrayList

class StreamLiveExoIJKPlayerActivity : InjectablePlayerActivity(),
    LiveCategoryDialogFragment.LiveStreamListener {

    /**
     * Holds intent.action from onCreate; only the value "live_category" changes how the starting
     * stream is chosen.
     */
    var intentAction: String? = null
    /**
     * The URL last built by playCurrentStream. It is set even when the stream is not playable.
     */
    var currentUrl: String? = null
    /**
     * Taken from the "type" extra, with a missing extra giving "live" and "playlist" turned into
     * "live".
     */
    var intentStreamType = "live"
    /**
     * The listings shown by showEpgDialog; while the list is empty, the dialog is not opened.
     */
    var epgListings: ArrayList<EpgListing> = ArrayList()

    /** The player view model under the name this screen uses. */
    val viewModel: PlayerViewModel
        get() = playerViewModel


    /**
     * Returns at once when there is no current stream. With toast true, the labels are first reset
     * to "no program found" with progress 0, so stale data from the previous channel is not shown.
     * With toast false, as from onMediaTypeChanged, the labels stay as they are. The load runs in
     * the view model's scope, not this activity's.
     */
    fun refreshEpg(toast: Boolean) {
        val stream = PlayerActivity.currentStream ?: return
        val model = viewModel
        if (toast) {
            val noProgram = model.stringProvider.getString(R.string.no_program_found)
            val epgInfo = model.epgInfo
            epgInfo.setProgress(0)
            epgInfo.setCurrentProgram(noProgram)
            epgInfo.setCurrentProgramTime("")
            epgInfo.setNextProgram(noProgram)
            epgInfo.setNextProgramTime("")
        }
        val preferences = AppPreferences.sharedPreferences
        // Missing preferences or a missing "external_epg" key both count as true, so the external
        // loader is the default.
        if (preferences?.getBoolean("external_epg", true) ?: true) {
            model.viewModelScope.launch { loadExternalEpg(model, stream, 4) }
        } else {
            model.viewModelScope.launch { loadInternalEpg(stream, model) }
        }
    }



    /**
     * When the controls are hidden, a press only shows them; a later press while they are visible
     * opens the listing dialog.
     */
    fun showEpgDialog() {
        if (isControlsVisible()) {
            if (epgListings.isNotEmpty()) {
                val list = epgListings
                try {
                    val dialog = Dialog(this)
                    val wm = dialog.window?.attributes
                    wm?.windowAnimations = R.style.DialogAnimationBottomToTop
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setContentView(R.layout.show_category_dialog)
                    dialog.window?.let {
                        // A layout without ivCancel throws here; the catch below absorbs it and no
                        // dialog appears.
                        val ivCancel = dialog.findViewById<ImageView>(R.id.ivCancel)!!
                        val recyclerView =
                            dialog.findViewById<RecyclerView>(R.id.recyclerView)
                        recyclerView?.layoutManager = LinearLayoutManager(this)
                        val adapter = EpgListingAdapter(this, list)
                        recyclerView?.adapter = adapter
                        ivCancel.setOnClickListener(ArchiveClickListener(1, dialog))
                        dialog.window?.setLayout(-1, -1)
                        dialog.window?.setBackgroundDrawable(
                            ColorDrawable(
                                ContextCompat.getColor(
                                    this,
                                    R.color.colorOverlay
                                )
                            )
                        )
                        dialog.show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            showControls()
        }
    }

   /**
    * Live channels have no position to resume, so this is a no-op.
    */
   override fun playFromPosition(position: Long, fromMiniPlayer: Boolean) {}

    /**
     * Uses resumeIndex to pick the stream and make it current. For example, num 5 with a null name
     * gives the title "5-". The URL is always built, but only playable streams are started, and
     * the EPG is refreshed either way. Any exception, such as an index outside the list, is
     * printed and swallowed.
     */
    fun playCurrentStream() {
        try {
            if (PlayerActivity.streams.isNotEmpty()) {
                PlayerActivity.currentStream = PlayerActivity.streams[resumeIndex]
                setTitleText("${PlayerActivity.currentStream!!.num}-${PlayerActivity.currentStream!!.name ?: ""}")
                loadChannelLogo(PlayerActivity.currentStream?.streamIcon)
                currentUrl = StreamLauncher.buildStreamUrl(PlayerActivity.currentStream!!)
                if (PlayerActivity.currentStream!!.isPlayable) {
                    playUrl(currentUrl)
                }
                refreshEpg(true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A null id becomes "", which matches streams whose streamId is null, since those are compared
     * as "" below.
     */
    @JvmName("selectStreamByNullableId")
    fun selectStreamById(streamId: String?) = selectStreamById(streamId ?: "")

    /**
     * A linear search where the first match wins and no match falls back to index 0. For example,
     * with ids ["7","9"], "9" gives 1 and "3" gives 0. An empty stream list goes back instead of
     * playing.
     */
    fun selectStreamById(streamId: String) {
        if (PlayerActivity.streams.isNotEmpty()) {
            var newIndex = 0
            for (i in PlayerActivity.streams.indices) {
                val id: String = PlayerActivity.streams[i].streamId ?: ""
                if (id == streamId) {
                    newIndex = i
                    break
                }
            }
            PlayerActivity.resumeIndex = newIndex
            playCurrentStream()
        } else {
            handleBackKey()
        }
    }

   /**
    * The current stream is looked up again by id in the changed list, or "0" when there is none.
    * The controls fragment reference is dropped afterwards.
    */
   override fun onPlaylistChanged() {
        selectStreamById(PlayerActivity.currentStream?.streamId ?: "0")
       controlsFragment = null
    }

    /**
     * The ijk layout's logo view is used for the default player; otherwise the exo player's view
     * is used, which may be null.
     */
    fun loadChannelLogo(channelLogoUrl: String?) {

        val channelLogo =  if (PlayerActivity.isDefaultPlayer()) {
            ijkBinding.controls.channelLogo
        } else {
            viewModel.exoPlayer?.channelLogo
        }
        // The app logo is shown instead of loading when the URL is null or empty, or when the
        // layout has no logo view.
        if (channelLogoUrl.isNullOrEmpty() || channelLogo == null) {
            channelLogo?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_app_logo))
            return
        }
        // The app logo stays as a placeholder while Glide loads the URL.
        channelLogo?.let {
            Glide.with(this)
                .load(channelLogoUrl)
                .placeholder(R.drawable.ic_app_logo)
                .fitCenter().into(it)
        }
    }

    /**
     * The runnable runs 3000 ms later. Each call posts another one, and this method removes none
     * of the earlier ones.
     */
    override fun applyChannelInput() {
        val r = ZapChannelRunnable(this)
        handler.postDelayed(r, 3000L)
    }

   /**
    * If the fragment is added and not being removed, it is dismissed and dropped.
    * Otherwise, just as with no fragment, controls are hidden and the dialog is shown, unless the
    * activity is finishing or the player is marked destroyed.
    */
   override fun onSelectPressed() {
        controlsFragment?.let {
            if (it.isAdded && !it.isRemoving) {
                it.dismiss()
                controlsFragment = null
            } else {
                hideControls()
                if (!isFinishing && !AppState.playerDestroyed) {
                    runOnUiThread(ShowDialogRunnable(this))
                }
            }
        } ?: run {
            hideControls()
            if (!isFinishing && !AppState.playerDestroyed) {
                runOnUiThread(ShowDialogRunnable(this))
            }
        }
    }

    /**
     * Back presses go through handleBackKey instead of the default behaviour.
     */
    override fun onBackPressed() {
        handleBackKey()
    }

    /**
     * The theme is applied before setContentView. The handlers observe with this activity as
     * lifecycle owner, so they only receive values while it is active.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ThemeUtils.applyTheme(this)

        if (PlayerActivity.isDefaultPlayer()) {
            setContentView(ijkBinding.root)
        } else {
            setContentView(exoBinding.root)
        }
        AppState.playerDestroyed = false

        viewModel.streamsLiveData.observe(
            this,
            LiveObserverWrapper(LivePlaylistResultHandler(this))
        )
       viewModel.errorLiveData.observe(
            this,
            LiveObserverWrapper(PlayerHintDisplayer(this))
        )
        viewModel.epgLiveData.observe(
            this,
            LiveObserverWrapper(ListVisibilityUpdater(this))
        )
        viewModel.currentProgramNameLiveData.observe(
            this,
            LiveObserverWrapper(InfoLabel1Updater(this))
        )
        viewModel.nextProgramTimeLiveData.observe(
            this,
            LiveObserverWrapper(InfoLabel2Updater(this))
        )
        viewModel.nextProgramNameLiveData.observe(
            this,
            LiveObserverWrapper(InfoLabel3Updater(this))
        )
        viewModel.currentProgramTimeLiveData.observe(
            this,
            LiveObserverWrapper(InfoLabel4Updater(this))
        )
        viewModel.progressLiveData.observe(
            this,
            LiveObserverWrapper(ProgressUpdater(this))
        )

        // streamType is always "live" here, whatever the extra says.
        intentStreamType = intent?.getStringExtra("type") ?: "live"

        streamType = "live"
        intentStreamType = if (intentStreamType == "playlist") "live" else intentStreamType

        intentAction = intent.action
        if (PlayerActivity.isDefaultPlayer()) {
            // With the exo layout, a missing buttonEpg view means the button simply gets no
            // listener.
            ijkBinding.controls.buttonEpg.setOnClickListener(StreamClickListener(this, 1))
        } else {
            findViewById<TextView>(R.id.buttonEpg)?.setOnClickListener(StreamClickListener(this, 1))
        }

        setupPlayer()
        // The category comes from the "model" extra. Without one the screen goes back and
        // finishes, and no streams are loaded.
        if (intentAction != null && intentAction == "live_category") {
            PlayerActivity.currentCategory =
                intent.getParcelableExtra<CategoryModel>("model")
            if (PlayerActivity.currentCategory == null) {
                handleBackKey()
                finish()
            } else {
                viewModel.loadStream(
                    "live",
                    PlayerActivity.currentCategory?.categoryId,
                    "live"
                )
            }
        } else {
            // The stream from the extra may be null. The category id is "-3" when the extra says
            // so, otherwise the stream's categoryId, otherwise "-1". For example, a stream with
            // categoryId "12" gives "12".
            PlayerActivity.currentStream =
                intent.getParcelableExtra<StreamDataModel>("model")
            PlayerActivity.currentCategory = CategoryModel()
            val categoryId = intent?.getStringExtra("category_id")
            if (categoryId != null && categoryId == "-3") {
                PlayerActivity.currentCategory?.categoryId = categoryId
            } else {
                PlayerActivity.currentCategory?.categoryId =
                    PlayerActivity.currentStream?.categoryId ?: "-1"
            }
            viewModel.loadStream(
                "live",
                PlayerActivity.currentCategory?.categoryId,
                "live"
            )
        }
    }

    /** Leaving a channel puts it first in the recent watches; it outlives the screen. */
    override fun saveProgress(currentProgress: Long, finished: Boolean) {
        val viewModel = viewModel
        val stream = PlayerActivity.currentStream
        kotlinx.coroutines.GlobalScope.launch(kotlinx.coroutines.Dispatchers.Main) {
            app.player.coroutines.releaseLiveCoroutine(currentProgress, stream, viewModel, false)
        }
    }

    /**
     * Set after super.onDestroy; onSelectPressed checks it before posting the dialog.
     */
    override fun onDestroy() {
        super.onDestroy()
        AppState.playerDestroyed = true
    }

    /**
     * Moves to the next stream and wraps at the end. With 3 streams, index 2 becomes 0 and index 0
     * becomes 1.
     */
    override fun onDurationChanged() {
        if (PlayerActivity.streams.isNotEmpty()) {
            resumeIndex =
                if (PlayerActivity.resumeIndex == PlayerActivity.streams.size - 1) 0 else PlayerActivity.resumeIndex + 1
        }
        playCurrentStream()
    }

    /**
     * Moves to the previous stream and wraps at the start. With 3 streams, index 0 becomes 2 and
     * index 2 becomes 1.
     */
    override fun onReadyToPlay() {
        if (PlayerActivity.streams.isNotEmpty()) {
            resumeIndex =
                if (resumeIndex == 0) PlayerActivity.streams.size - 1 else resumeIndex - 1
        }
        playCurrentStream()
    }

    override fun onErrorRetry() {}

    /**
     * Only media type 0 triggers an EPG reload, and it keeps the labels currently shown.
     */
    override fun onMediaTypeChanged(mediaType: Int) {
        if (mediaType == 0) {
            refreshEpg(false)
        }
    }

    /**
     * Same adapter as in the intent screen: the function is wrapped as an Observer, and equality
     * and hash follow the function.
     */
    class LiveObserverWrapper<T>(private val function: (T) -> Unit) : Observer<T>,
        FunctionAdapter {

        override fun getFunctionDelegate(): Function<*> {
            return function
        }

        override fun onChanged(value: T) {
            function(value)
        }

        override fun equals(other: Any?): Boolean {
            var z = false
            if (other is Observer<*> && other is FunctionAdapter) {
                if (function == other.functionDelegate) {
                    z = true
                }
            }
            return z
        }

        override fun hashCode(): Int {
            return function.hashCode()
        }
    }
    /**
     * Both constants are 0.
     */
    companion object {
        const val DEFAULT_INDEX = 0

        /** The index the live list starts from (read by the zapping and dialog runnables). */
        const val initialPosition = DEFAULT_INDEX
    }
}
