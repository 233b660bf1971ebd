package com.player.devplayer.players.exo

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.GestureDetectorCompat
import app.playback.PlaybackController
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import databinding.PlayerLayoutBinding

/**
 * The exo player's controls as the click, touch and dialog listeners of app.player.support see
 * them: the views, the track selector, the gesture state and the message codes of [uiHandler].
 * [ExoPlayerControl] is the implementation; the player screen fills the view fields in setupPlayer.
 */
abstract class ControlButtons {
    /** The player layout. */
    @JvmField
    var views: PlayerLayoutBinding? = null

    @JvmField
    var trackSelector: DefaultTrackSelector? = null

    /** The player layout again, under the names the aspect ratio and restart listeners use. */
    @JvmField
    var playerViews: PlayerLayoutBinding? = null

    @JvmField
    var binding: PlayerLayoutBinding? = null

    @JvmField
    var context: Context? = null

    /** Set when the item played to its end. */
    @JvmField
    var playbackEnded = false

    /** The screen that owns the player. */
    @JvmField
    var playbackController: PlaybackController? = null

    /** True while the settings dialog is open. */
    @JvmField
    var settingsShowing = false

    /** True while the screen is locked (the controller is off and only the lock button shows). */
    @JvmField
    var controlsVisible = false

    /** Set while a seek waits to be applied. */
    @JvmField
    var seekPending = false

    // Gesture state: each touch resets the base volume and brightness to -1, so the next drag
    // reads them again.
    @JvmField
    var gestureDetectorCompat: GestureDetectorCompat? = null

    @JvmField
    var gestureIndex = -1

    @JvmField
    var gestureValue = -1.0f

    /** The pending seek position; -1 when none. */
    @JvmField
    var pendingDelay = -1L

    // The handler the touch listener posts to, and the codes it posts.
    @JvmField
    var uiHandler: Handler = Handler(Looper.getMainLooper())

    /** Token of the aspect ratio label's delayed hide on [uiHandler]. */
    @JvmField
    val handlerToken: Int = 0

    @JvmField
    var msgDismissGesture = 2

    @JvmField
    var msgShowControls = 1

    @JvmField
    var msgHideControls = 3

    /** The resize modes the aspect button steps through (AspectRatioFrameLayout.RESIZE_MODE_*). */
    @JvmField
    val resizeModes = intArrayOf(0, 1, 2, 3, 4)

    // Views of the player layout; any may be null.
    @JvmField
    var nextButton: ImageButton? = null

    @JvmField
    var prevButton: ImageButton? = null

    /** The previous button under the intent player's name for it. */
    val previousButton: ImageButton?
        get() = prevButton

    @JvmField
    var rewindButton: ImageButton? = null

    @JvmField
    var forwardButton: ImageButton? = null

    @JvmField
    var aspectRatioButton: ImageButton? = null

    @JvmField
    var rotateButton: ImageButton? = null

    @JvmField
    var fullscreenButton: ImageButton? = null

    @JvmField
    var frameControlButton: ImageButton? = null

    @JvmField
    var ibPrevButton: ImageButton? = null

    @JvmField
    var ibNextButton: ImageButton? = null

    @JvmField
    var playerNextButton: ImageButton? = null

    @JvmField
    var playerPreviousButton: ImageButton? = null

    @JvmField
    var channelLogo: ImageView? = null

    @JvmField
    var listButton: View? = null

    @JvmField
    var infoLabel1: TextView? = null

    @JvmField
    var infoLabel2: TextView? = null

    @JvmField
    var infoLabel3: TextView? = null

    @JvmField
    var infoLabel4: TextView? = null

    @JvmField
    var progressBar: ProgressBar? = null

    /** A cancelled option dialog: playback goes on. */
    abstract fun cancelDialog()

    /** Opens the settings (options) dialog. */
    abstract fun openSettings()

    abstract fun toggleFullscreen()

    /** Locks or unlocks the screen. */
    abstract fun toggleLock()

    /** Shows or hides the controller. */
    abstract fun toggleControls()

    abstract fun showControls()

    /** Lays the controls out for a live stream (true) or for media with a duration. */
    abstract fun setLive(live: Boolean)
}
