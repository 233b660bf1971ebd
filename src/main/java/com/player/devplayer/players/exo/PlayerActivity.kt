package com.player.devplayer.players.exo

import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.extensions.ViewUtils
import app.listeners.EpgClickListener
import app.listeners.ViewModelFactory
import app.playback.PlaybackController
import app.player.support.PlayerAttachListener
import com.fenbetix.R
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.util.MimeTypes
import com.google.common.collect.ImmutableList
import com.player.devplayer.models.CategoryModel
import com.player.devplayer.models.EpisodeSeasonModel
import com.player.devplayer.models.StreamDataModel
import com.player.devplayer.players.ijk.activities.IJKPlayerHelper
import com.player.devplayer.players.ijk.activities.IjkPlayerViews
import com.player.devplayer.players.viewmodels.PlayerViewModel
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import databinding.PlayerLayoutBinding
import dialogs.PlayerDialogs
import java.io.File

/**
 * Base of the player screens. It holds the playback state the screens share (the static fields
 * in the companion), inflates both player layouts (the "Default Player" layout, played by
 * [IJKPlayerHelper], and the ExoPlayer layout, run by [ExoPlayerControl]) and plays URLs, files
 * and content URIs on whichever one [isDefaultPlayer] picks. Subclasses react through the open
 * callbacks (playNext, onSelectPressed, saveProgress, ...), which do nothing here.
 */
abstract class PlayerActivity : AppCompatActivity(), GeneratedComponentManager<Any>,
    PlaybackController {

    /** Clears the shared playback state, e.g. before a player screen closes for good. */
    object PlaybackState {
        @JvmStatic
        fun clearState() {
            currentStream = null
            currentEpisode = null
            currentCategory = null
            streams = ArrayList()
            episodes = ArrayList()
            resumeIndex = 0
            seekTime = 0L
            lastUrl = null
        }
    }

    companion object {
        /** The stream being played (live channel, movie, or series in playlist mode). */
        @JvmField
        var currentStream: StreamDataModel? = null

        /** The list next and previous step through. */
        @JvmField
        var streams: ArrayList<StreamDataModel> = ArrayList()

        /** Position of the current item in [streams] or [episodes]. */
        @JvmField
        var resumeIndex = 0

        /** The "type" the player was opened with (movie, series, live, timeshift, ...). */
        @JvmField
        var defaultStreamType = "movie"

        /** The type being played; the exo controls are laid out for it. */
        @JvmField
        var streamType = "movie"

        @JvmField
        var currentCategory: CategoryModel? = null

        @JvmField
        var episodes: ArrayList<EpisodeSeasonModel> = ArrayList()

        @JvmField
        var currentEpisode: EpisodeSeasonModel? = null

        /** "Default Player" picks the default player layout; anything else the ExoPlayer one. */
        @JvmField
        var playerName = "Native Player"

        /** Position (ms) the next item starts from; set from the watch history. */
        @JvmField
        var seekTime = 0L

        /** The URL last handed to the player. */
        @JvmField
        var lastUrl: String? = null

        /** The live categories; the same list as [ExoPlaylist.items]. */
        @JvmStatic
        var categories: ArrayList<CategoryModel>
            get() = ExoPlaylist.items
            set(value) {
                ExoPlaylist.items = value
            }

        @JvmStatic
        fun isDefaultPlayer(): Boolean = playerName == "Default Player"
    }

    // Message codes of [handler].
    @JvmField
    val MSG_HIDE_HINT = 1

    @JvmField
    val MSG_CLEAR_INPUT = 4

    /** Channel number typed with the number keys (live zapping). */
    val zappingChannelNumber = StringBuilder()

    @JvmField
    val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // Clears the typed channel number and the hint that showed it.
                MSG_CLEAR_INPUT -> {
                    zappingChannelNumber.setLength(0)
                    hideHint()
                }
                MSG_HIDE_HINT -> hideHint()
            }
        }
    }

    /** True while a picture-in-picture request is pending or the screen is locked. */
    @JvmField
    var pipRequested = false

    /** The dialog fragment shown over the player (the live category list). */
    @JvmField
    var controlsFragment: DialogFragment? = null

    /** When false the player stays on the item after it ends. */
    var autoPlayNext = true

    /** Set when the user changed the speed, so a new item keeps it. */
    var speedChanged = false

    /** True once the current item is ready to play. */
    var isPrepared = false

    /** The screen as its controls see it. */
    val playbackController: PlaybackController
        get() = this

    val exoBinding: PlayerLayoutBinding by lazy {
        val binding = PlayerLayoutBinding.inflate(layoutInflater)
        // The title, EPG and option views lie in an overlay over the player layout.
        binding.rootView.addView(layoutInflater.inflate(R.layout.layout_exo_overlay, binding.rootView, false))
        binding
    }

    private val ijkLazy = lazy { IjkPlayerViews.inflate(layoutInflater) }

    val ijkBinding: IjkPlayerViews by ijkLazy

    /** True once the default player's layout is the content view. */
    private var ijkInUse = false

    /**
     * The default player plays when it is chosen ([isDefaultPlayer]) or when the screen shows its
     * layout (the intent player always does).
     */
    fun usesIjk(): Boolean = isDefaultPlayer() || ijkInUse

    override fun setContentView(view: View?) {
        ijkInUse = ijkLazy.isInitialized() && view === ijkBinding.root
        super.setContentView(view)
    }

    val playerViewModel: PlayerViewModel by lazy {
        ViewModelProvider(this)[PlayerViewModel::class.java]
    }

    /** The exo controls; null until [setupPlayer] runs or on the default player. */
    var exoControl: ExoPlayerControl? = null

    /** The default player; null until [setupPlayer] runs or on the exo player. */
    var ijkHelper: IJKPlayerHelper? = null

    /** The media last started and the subtitle attached to it, for [startPlayback] mode 3. */
    private var currentUri: Uri? = null

    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val componentLock = Any()
    private var attached = false

    init {
        addOnContextAvailableListener { injectOnce() }
    }

    /** One-time injection of the screen through its activity component. */
    open fun injectOnce() {
        if (!attached) {
            attached = true
            (generatedComponent() as PlayerAttachListener).onPlayerAttached(this)
        }
    }

    override fun generatedComponent(): Any {
        // The component manager is built at most once.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return ViewModelFactory.getActivityFactory(this, super.getDefaultViewModelProviderFactory())
    }

    /**
     * Builds the player of the chosen layout. Call after setContentView and after streamType is
     * set: the exo controls are laid out for streamType.
     */
    open fun setupPlayer() {
        if (usesIjk()) {
            if (ijkHelper == null) {
                val helper = IJKPlayerHelper(this, ijkBinding)
                helper.overlayController = this
                helper.controller = this
                ijkHelper = helper
                ijkBinding.controls.nextButton.setOnClickListener { playNext() }
                ijkBinding.controls.prevButton.setOnClickListener { playPrevious() }
                ijkBinding.controls.listButton.setOnClickListener { showNavigation() }
                // The file player's next / previous file buttons.
                ijkBinding.controls.playerNext.setOnClickListener { playNext() }
                ijkBinding.controls.playerPrevious.setOnClickListener { playPrevious() }
            }
            return
        }
        releaseExo()
        val control = ExoPlayerControl()
        control.activity = this
        control.views = exoBinding
        control.trackSelector = DefaultTrackSelector(this)
        control.playerDialogs = PlayerDialogs()
        control.playbackController = this
        control.context = this
        control.playerViews = exoBinding
        control.binding = exoBinding
        control.screenWidth = resources.displayMetrics.widthPixels
        val root = exoBinding.rootView
        control.titleText = root.findViewById(R.id.exoTitleText)
        control.loadingBar = root.findViewById(R.id.exoLoadingBar)
        control.clockText = root.findViewById(R.id.exoClockText)
        control.channelLogo = root.findViewById(R.id.exoChannelLogo)
        control.prevButton = root.findViewById(R.id.exoPrevButton)
        control.nextButton = root.findViewById(R.id.exoNextButton)
        control.rewindButton = root.findViewById(R.id.exoRewindButton)
        control.forwardButton = root.findViewById(R.id.exoForwardButton)
        control.speedButton = root.findViewById(R.id.exoSpeedButton)
        control.audioIcon = root.findViewById(R.id.exoAudioButton)
        control.optionsButton = root.findViewById(R.id.exoOptionsButton)
        control.aspectRatioButton = root.findViewById(R.id.exoAspectButton)
        control.rotateButton = root.findViewById(R.id.exoRotateButton)
        control.lockIcon = root.findViewById(R.id.exoLockIcon)
        // The lock button a touch shows while locked unlocks again.
        control.lockButton = exoBinding.lockButton
        control.listButton = root.findViewById(R.id.exoListButton)
        control.infoLabel1 = root.findViewById(R.id.exoInfoLabel1)
        control.infoLabel2 = root.findViewById(R.id.exoInfoLabel2)
        control.infoLabel3 = root.findViewById(R.id.exoInfoLabel3)
        control.infoLabel4 = root.findViewById(R.id.exoInfoLabel4)
        control.progressBar = root.findViewById(R.id.exoEpgProgress)
        control.defaultFocusButton = control.optionsButton
        control.applyAspect(false)
        control.playerHolder = control.createPlayer()
        exoBinding.playerView.player = control.playerHolder
        control.playerHolder?.addListener(playerEvents)
        // The navigation buttons step through the list; the option buttons keep the actions
        // applyAspect gave them.
        control.nextButton?.setOnClickListener { playNext() }
        control.prevButton?.setOnClickListener { playPrevious() }
        control.rewindButton?.setOnClickListener { control.playerHolder?.seekBack() }
        control.forwardButton?.setOnClickListener { control.playerHolder?.seekForward() }
        control.aspectRatioButton?.setOnClickListener { control.toggleAspectRatio() }
        control.rotateButton?.setOnClickListener { control.toggleOrientation() }
        // The list button opens the channel list (showNavigation).
        control.listButton?.setOnClickListener(EpgClickListener(1, control))
        exoControl = control
        playerViewModel.exoPlayer = control
    }

    private val playerEvents = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            when (playbackState) {
                Player.STATE_READY -> {
                    hideLoadingExo()
                    if (!isPrepared) {
                        isPrepared = true
                        onPlaybackStarted()
                        onMediaTypeChanged(0)
                    }
                }
                Player.STATE_BUFFERING -> showLoadingExo()
                Player.STATE_ENDED -> onItemEnded()
            }
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            val player = exoControl?.playerHolder ?: return
            onProgressUpdate(player.currentPosition, isPlaying)
        }

        override fun onPlayerError(error: PlaybackException) {
            onErrorRetry()
        }
    }

    /** The item played to its end: its progress is saved and the screen decides what follows. */
    fun onItemEnded() {
        exoControl?.playbackEnded = true
        saveProgress(currentPosition(), true)
        onPlaybackEnded()
        showNextEpisodeDialog()
    }

    /** Plays a network URL; an empty one shows the unsupported message. */
    fun playUrl(url: String?) {
        if (url.isNullOrEmpty()) {
            showFileNotSupported()
            return
        }
        startPlayback(url, 0, null)
    }

    /**
     * Starts playback. mode 0 plays [path] as a URL, 1 as a local file, 2 plays [uri], and 3
     * attaches [path] as a subtitle to the item playing and goes on from the same position.
     */
    fun startPlayback(path: String, mode: Int, uri: Uri?) {
        val target: Uri = when (mode) {
            1 -> Uri.fromFile(File(path))
            2 -> uri ?: return showFileNotSupported()
            3 -> {
                onSubtitleReady()
                addSubtitle(path)
                return
            }
            else -> Uri.parse(path)
        }
        currentUri = target
        isPrepared = false
        exoControl?.playbackEnded = false
        if (usesIjk()) {
            val helper = ijkHelper ?: return
            helper.play(target, seekTime)
            return
        }
        val control = exoControl ?: return
        // The first ready state seeks to seekTime.
        control.speedMuted = true
        if (!speedChanged) control.speed = playerViewModel.playbackSpeed
        control.playMediaItem(MediaItem.fromUri(target))
    }

    private fun addSubtitle(path: String) {
        val uri = currentUri ?: return
        if (path.isBlank()) return
        val mimeType = when {
            path.endsWith(".vtt", true) -> MimeTypes.TEXT_VTT
            path.endsWith(".ass", true) || path.endsWith(".ssa", true) -> MimeTypes.TEXT_SSA
            path.endsWith(".ttml", true) || path.endsWith(".xml", true) -> MimeTypes.APPLICATION_TTML
            else -> MimeTypes.APPLICATION_SUBRIP
        }
        val subtitleUri = if (path.startsWith("/")) Uri.fromFile(File(path)) else Uri.parse(path)
        val subtitle = MediaItem.SubtitleConfiguration.Builder(subtitleUri)
            .setMimeType(mimeType)
            .setSelectionFlags(C.SELECTION_FLAG_DEFAULT)
            .build()
        val item = MediaItem.Builder().setUri(uri).setSubtitleConfigurations(ImmutableList.of(subtitle)).build()
        val control = exoControl ?: return
        seekTime = currentPosition()
        control.speedMuted = true
        control.playMediaItem(item)
    }

    /** Position of the player in ms, 0 without one. */
    fun currentPosition(): Long {
        if (usesIjk()) return ijkHelper?.currentPosition()?.toLong() ?: 0L
        return exoControl?.playerHolder?.currentPosition ?: 0L
    }

    /** Releases both players; the screen can not play again until [setupPlayer] runs. */
    fun releasePlayers() {
        releaseExo()
        ijkHelper?.release()
        ijkHelper = null
    }

    private fun releaseExo() {
        exoControl?.let { control ->
            control.sleepTimer?.cancel()
            control.playerHolder?.removeListener(playerEvents)
            control.playerHolder?.release()
            control.playerHolder = null
            if (playerViewModel.exoPlayer === control) playerViewModel.exoPlayer = null
        }
        exoControl = null
    }

    fun setTitleText(title: String) {
        if (usesIjk()) {
            ijkBinding.controls.titleText.text = title
        } else {
            exoControl?.titleText?.text = title
        }
    }

    fun showTitleText(title: String?) = setTitleText(title ?: "")

    fun showFileNotSupported() {
        Toast.makeText(this, getString(R.string.file_not_supported), Toast.LENGTH_LONG).show()
    }

    /** Tells the user that there is nothing to play in the chosen list. */
    fun showEmptyState() {
        Toast.makeText(this, getString(R.string.no_stream_found), Toast.LENGTH_LONG).show()
    }

    /** Shows [text] in the hint line of the active layout for two seconds. */
    fun showHint(text: String) {
        val hint = if (usesIjk()) ijkBinding.hintText else exoBinding.inputText
        hint.text = text
        ViewUtils.setVisible(hint, true)
        handler.removeMessages(MSG_HIDE_HINT)
        handler.sendEmptyMessageDelayed(MSG_HIDE_HINT, 2000L)
    }

    private fun hideHint() {
        if (usesIjk()) {
            ijkBinding.hintText.text = ""
            ViewUtils.hide(ijkBinding.hintText, true)
        } else {
            exoBinding.inputText.text = ""
            ViewUtils.hide(exoBinding.inputText, true)
        }
    }

    /** Back saves the position, releases the players and closes the screen. */
    fun handleBackKey() {
        val position = currentPosition()
        if (position > 0) saveProgress(position, false)
        releasePlayers()
        PlaybackState.clearState()
        finish()
    }

    fun isControlsVisible(): Boolean {
        if (usesIjk()) return ijkHelper?.isControlsVisible() ?: false
        return exoBinding.playerView.isControllerFullyVisible
    }

    fun showControls() {
        if (usesIjk()) ijkHelper?.showControlsNow() else exoBinding.playerView.showController()
    }

    fun hideControls() {
        if (usesIjk()) ijkHelper?.hideControls() else exoBinding.playerView.hideController()
    }

    fun showLoadingIJK() = ViewUtils.show(ijkBinding.loadingBar, true)

    fun hideLoadingIJK() = ViewUtils.hide(ijkBinding.loadingBar, true)

    fun showLoadingExo() = ViewUtils.show(exoControl?.loadingBar, true)

    fun hideLoadingExo() = ViewUtils.hide(exoControl?.loadingBar, true)

    // Hooks of the screens; each does nothing unless overridden.

    /** The item became ready and plays. */
    open fun onPlaybackStarted() {}

    /** Playback was paused or resumed at [position]. */
    open fun onProgressUpdate(position: Long, isPlaying: Boolean) {}

    /** The item ended; [showNextEpisodeDialog] follows. */
    override fun onPlaybackEnded() {}

    /** After an item ended: offer or play the next one. */
    open fun showNextEpisodeDialog() {}

    /** A volume key changed the volume to [volumePercent]. */
    open fun onVolumeChanged(volumePercent: Int) {}

    /** Next item; without an override, the next-channel hook. */
    open fun playNext() = onDurationChanged()

    /** Previous item; without an override, the previous-channel hook. */
    open fun playPrevious() = onReadyToPlay()

    /** Next channel. */
    open fun onDurationChanged() {}

    /** Previous channel. */
    open fun onReadyToPlay() {}

    /** A subtitle was handed in for the item playing. */
    open fun onSubtitleReady() {}

    /** Saves the position of the item; [finished] when it played to its end. */
    open fun saveProgress(currentProgress: Long, finished: Boolean) {}

    /** The screen lock was turned on or off. */
    open fun onLockChanged() {}

    /** The controller overlay was hidden. */
    open fun onControllerHidden() {}

    /** A seek step of [progress] ms was made with the keys. */
    open fun onProgressStep(progress: Int) {}

    /** The picture-in-picture window closed at [position]. */
    open fun playFromPosition(position: Long, fromMiniPlayer: Boolean) {}

    /** OK / centre key while playing. */
    open fun onSelectPressed() {}

    /** A channel number was typed; it is in [zappingChannelNumber]. */
    open fun applyChannelInput() {}

    /** The player reported an error. */
    open fun onErrorRetry() {}

    /** New media started; 0 for a stream. */
    open fun onMediaTypeChanged(mediaType: Int) {}

    // PlaybackController, for the control views.

    override fun onVisibilityChanged(visibility: Int) {
        if (!usesIjk()) {
            val overlay = exoBinding.root.findViewById<View>(R.id.exoOverlay)
            overlay?.visibility = visibility
        }
        if (visibility != View.VISIBLE) onControllerHidden()
    }

    override fun toggleOverlay() {
        if (isControlsVisible()) hideControls() else showControls()
    }

    override fun show() = showControls()

    override fun setVisible(visible: Boolean) = setControlsVisible(visible)

    override fun setControlsVisible(visible: Boolean) {
        if (visible) showControls() else hideControls()
    }

    override fun dismiss() = hideControls()

    override fun showNavigation() = onSelectPressed()

    override fun setPlaying(playing: Boolean) = setPlayWhenReady(playing)

    override fun setPlayWhenReady(playWhenReady: Boolean) {
        if (usesIjk()) {
            if (playWhenReady) ijkHelper?.start() else ijkHelper?.pause()
        } else {
            exoControl?.playerHolder?.playWhenReady = playWhenReady
        }
    }

    override fun resume() = setPlayWhenReady(true)

    override fun togglePlayback() {
        if (usesIjk()) {
            ijkHelper?.togglePlayback()
        } else {
            val player = exoControl?.playerHolder ?: return
            player.playWhenReady = !player.playWhenReady
        }
    }

    override fun reset() {
        seekTime = 0L
        preparePlayer()
    }

    override fun preparePlayer() {
        currentUri?.let { startPlayback(it.toString(), 2, it) }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN) {
            when (val code = event.keyCode) {
                in KeyEvent.KEYCODE_0..KeyEvent.KEYCODE_9 -> {
                    if (streamType == "live") {
                        // Typed digits build the channel number; the screen zaps after a pause.
                        zappingChannelNumber.append(code - KeyEvent.KEYCODE_0)
                        showHint(zappingChannelNumber.toString())
                        handler.removeMessages(MSG_HIDE_HINT)
                        applyChannelInput()
                        return true
                    }
                }
                KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> {
                    if (!isControlsVisible()) {
                        onSelectPressed()
                        return true
                    }
                }
                KeyEvent.KEYCODE_CHANNEL_UP, KeyEvent.KEYCODE_MEDIA_NEXT -> {
                    playNext()
                    return true
                }
                KeyEvent.KEYCODE_CHANNEL_DOWN, KeyEvent.KEYCODE_MEDIA_PREVIOUS -> {
                    playPrevious()
                    return true
                }
                KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> {
                    togglePlayback()
                    return true
                }
            }
        }
        return super.dispatchKeyEvent(event)
    }

    override fun onPause() {
        super.onPause()
        val inPip = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInPictureInPictureMode
        if (!inPip) {
            onProgressUpdate(currentPosition(), false)
            setPlayWhenReady(false)
        }
    }

    override fun onStop() {
        super.onStop()
        // The picture-in-picture window was closed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInPictureInPictureMode) {
            playFromPosition(currentPosition(), true)
        }
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        pipRequested = false
        if (isInPictureInPictureMode) hideControls()
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        releasePlayers()
        super.onDestroy()
    }
}
