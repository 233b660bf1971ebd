/*
 * Plays one media URI at a time with the platform MediaPlayer on a surface view inside
 * views.videoContainer, and keeps the control overlay in step with it. play records the URI and
 * seek position, and if there is no surface yet it waits for surfaceCreated to replay the request.
 * Once the player is prepared it starts, the main-thread message handler begins a once-a-second
 * progress refresh, and the controls show for a timeout that each touch restarts. The prepared
 * flag gates every player query and command, so calls made before preparation return 0 or do
 * nothing. release frees the player, clears all pending messages and takes this view out of the
 * layout.
 */
package com.player.devplayer.players.ijk.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.Gravity
import android.view.SurfaceHolder
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import android.widget.FrameLayout
import app.extensions.ViewUtils
import app.parental.AppPreferences
import app.playback.PlaybackController
import render.AspectRatioView
import java.util.Locale

/**
 * The default player: a video view that plays one URI at a time with the platform MediaPlayer on
 * an [AspectRatioView] and drives the control overlay of [views] (seek bar, play / pause,
 * rewind / forward, lock, aspect ratio). It puts itself into views.videoContainer.
 */
@SuppressLint("ViewConstructor")
class IJKPlayerHelper(
    @JvmField val activity: Activity,
    @JvmField val views: IjkPlayerViews
) : FrameLayout(activity) {

    /** Finds one view of the layout and keeps it in [view]. */
    class ViewFinder(private val root: View) {
        /**
         * Null until find runs, and null again when the root has no view with that id.
         */
        var view: View? = null

        /**
         * Returns this finder, so a lookup can be chained straight into reading view.
         */
        fun find(id: Int): ViewFinder {
            view = root.findViewById(id)
            return this
        }
    }

    companion object {
        /** Aspect ratio modes, in the order the aspect button steps through them. */
        @JvmField
        val aspectRatioOptions = intArrayOf(0, 1, 2, 3, 4, 5)

        /**
         * Message code of the progress refresh loop; handleMessage re-posts it every second until
         * it is removed.
         */
        const val MSG_UPDATE_PROGRESS = 1
        /**
         * Message code of the delayed auto-hide that showControlsFor posts.
         */
        private const val MSG_HIDE_CONTROLS = 2
    }

    val logTag = "IJKPlayerHelper"

    /** This helper as a binding, for listeners that reach the player through it. */
    @JvmField
    val binding: ui.binding.PlayerBinding = ui.binding.PlayerBinding(this, this)

    @JvmField
    var mediaPlayer: MediaPlayer? = null

    @JvmField
    var renderView: AspectRatioView? = AspectRatioView(activity)

    /**
     * Saved mode index; 0 when no preferences are available or the key is unset.
     */
    @JvmField
    var aspectRatioMode = AppPreferences.preferences?.getInt("ijkAspectRatio", 0) ?: 0

    /**
     * The stored index is clamped into 0..5 before indexing, so an out-of-range saved value such
     * as 9 picks the last option instead of throwing.
     */
    @JvmField
    var aspectRatio = aspectRatioOptions[aspectRatioMode.coerceIn(0, aspectRatioOptions.size - 1)]

    /** The screen; the overlay buttons call back through it. */
    @JvmField
    var overlayController: PlaybackController? = null

    @JvmField
    var controller: PlaybackController? = null

    @JvmField
    var audioManager: AudioManager? = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager?

    /** Posts for the aspect ratio label and other one-off view work. */
    @JvmField
    val uiHandler = Handler(Looper.getMainLooper())

    /** Set while the seek bar is dragged; progress updates then leave the bar alone. */
    @JvmField
    var seekDisabled = false

    /** How long the controls stay up after a touch. */
    @JvmField
    val controlsTimeoutMs = 3000L

    /** True while the screen is locked: touches only show the lock button. */
    @JvmField
    var locked = false

    val overlayViewFinder = ViewFinder(views.root)

    /**
     * Set and cleared by the surface callbacks; play waits while it is false.
     */
    private var surfaceReady = false
    /**
     * URI and position kept for surfaceCreated to replay; play clears the URI once it actually
     * starts a player.
     */
    private var pendingUri: Uri? = null
    private var pendingSeek = 0L
    /**
     * True only between the prepared callback and the next releasePlayer; player queries and
     * commands check it first.
     */
    private var prepared = false

    /**
     * Runs on the main looper, so its message handling may touch views directly.
     */
    val messageHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_UPDATE_PROGRESS -> {
                    updateProgress()
                    // Re-posting here keeps the loop going at one tick per second; removing
                    // MSG_UPDATE_PROGRESS stops it.
                    sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, 1000L)
                }
                MSG_HIDE_CONTROLS -> hideControls()
            }
        }
    }

    /** Length of the media in ms; 0 until it is prepared. */
    val duration: Int
        get() = if (prepared) mediaPlayer?.duration ?: 0 else 0

    init {
        // Adds itself to the container at construction, so creating a helper is enough to put the
        // video on screen.
        views.videoContainer.addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        renderView?.let { surface ->
            addView(surface, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
            // Applies the saved aspect ratio before any video size is known.
            surface.setAspectRatio(aspectRatio)
            surface.holder.addCallback(object : SurfaceHolder.Callback {
                override fun surfaceCreated(holder: SurfaceHolder) {
                    surfaceReady = true
                    mediaPlayer?.setDisplay(holder)
                    // A play call made before the surface existed is replayed here with its seek
                    // position.
                    pendingUri?.let { uri -> play(uri, pendingSeek) }
                }

                override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

                override fun surfaceDestroyed(holder: SurfaceHolder) {
                    surfaceReady = false
                    // Detaches the player from the destroyed surface; the next play waits for a
                    // new one.
                    mediaPlayer?.setDisplay(null)
                }
            })
        }
        val controls = views.controls
        // The bar works in thousandths of the duration, matching the scaling in updateProgress.
        controls.seekBar.max = 1000
        controls.seekBar.setOnSeekBarChangeListener(IjkSeekBarListener(this))
        controls.playPauseButton.setOnClickListener { togglePlayback() }
        controls.rewindButton.setOnClickListener { seek(false) }
        controls.forwardButton.setOnClickListener { seek(true) }
        controls.lockButton.setOnClickListener { toggleLock() }
        controls.aspectButton.setOnClickListener { nextAspectRatio() }
        // A tap anywhere on the video toggles the overlay.
        setOnClickListener {
            if (isControlsVisible()) hideControls() else showControlsNow()
        }
    }

    /** Plays [uri] from [seekMs]; waits for the surface when it is not ready yet. */
    fun play(uri: Uri, seekMs: Long) {
        // The request is recorded first, so a call made before the surface exists is not lost; the
        // latest call wins.
        pendingUri = uri
        pendingSeek = seekMs
        if (!surfaceReady) return
        // Cleared before starting, so surfaceCreated does not replay a request that is already
        // playing.
        pendingUri = null
        // Any previous player is reset and released first, so one MediaPlayer is held at a time.
        releasePlayer()
        ViewUtils.show(views.loadingBar, true)
        val player = MediaPlayer()
        mediaPlayer = player
        try {
            player.setDataSource(activity, uri)
            renderView?.holder?.let { player.setDisplay(it) }
            player.setOnPreparedListener { mp ->
                prepared = true
                ViewUtils.hide(views.loadingBar, true)
                renderView?.setVideoSize(mp.videoWidth, mp.videoHeight)
                // Seeks before start, so resumed playback begins at the saved position; a value of
                // 0 or less starts at the beginning.
                if (seekMs > 0) mp.seekTo(seekMs.toInt())
                mp.start()
                updatePlayPause()
                // Removing first keeps a single progress loop when play is called again.
                messageHandler.removeMessages(MSG_UPDATE_PROGRESS)
                messageHandler.sendEmptyMessage(MSG_UPDATE_PROGRESS)
                showControlsFor(controlsTimeoutMs)
            }
            player.setOnVideoSizeChangedListener { _, width, height -> renderView?.setVideoSize(width, height) }
            player.setOnCompletionListener {
                updatePlayPause()
                val host = activity
                if (host is com.player.devplayer.players.exo.PlayerActivity) host.onItemEnded()
            }
            // Returning true marks the error handled, so MediaPlayer does not go on to call the
            // completion listener.
            player.setOnErrorListener { _, what, extra ->
                Log.e(logTag, "MediaPlayer error $what $extra")
                ViewUtils.hide(views.loadingBar, true)
                val host = activity
                if (host is com.player.devplayer.players.exo.PlayerActivity) host.onErrorRetry()
                true
            }
            player.prepareAsync()
        } catch (e: Exception) {
            // Reached when setDataSource or setup throws; it takes the same retry path as a
            // playback error.
            e.printStackTrace()
            ViewUtils.hide(views.loadingBar, true)
            val host = activity
            if (host is com.player.devplayer.players.exo.PlayerActivity) host.onErrorRetry()
        }
    }

    /**
     * Returns 0 before preparation, so the progress and seek math never query an unprepared
     * player.
     */
    fun currentPosition(): Int = if (prepared) mediaPlayer?.currentPosition ?: 0 else 0

    fun start() {
        // Does nothing before preparation, but the icon is still refreshed.
        if (prepared) mediaPlayer?.start()
        updatePlayPause()
    }

    fun pause() {
        if (prepared) mediaPlayer?.pause()
        updatePlayPause()
    }

    fun togglePlayback() {
        // Ignored when there is no player or it is not yet prepared.
        val player = mediaPlayer ?: return
        if (!prepared) return
        if (player.isPlaying) player.pause() else player.start()
        updatePlayPause()
        showControlsFor(controlsTimeoutMs)
    }

    fun seekTo(msec: Int) {
        if (prepared) mediaPlayer?.seekTo(msec)
    }

    /** Moves 10 s forward or back. */
    fun seek(forward: Boolean) {
        // Example: going back from 5,000 ms gives -5,000, clamped to 0; going forward from 118,000
        // ms with a 120,000 ms duration gives 128,000, clamped to 120,000.
        val target = currentPosition() + if (forward) 10_000 else -10_000
        // maxOf keeps the range valid; with duration 0 the target is 0, and seekTo ignores it
        // while the player is unprepared.
        seekTo(target.coerceIn(0, maxOf(duration, 0)))
        showControlsFor(controlsTimeoutMs)
    }

    fun toggleLock() {
        locked = !locked
        applyLock()
        // Locking hides the overlay; unlocking shows it again with a fresh timeout.
        if (locked) hideControls() else showControlsNow()
    }

    /** The controls the lock hid; unlocking shows them again. */
    private val hiddenByLock = ArrayList<View>()

    /** While locked every control but the lock button is hidden. */
    private fun applyLock() {
        // The row holding the lock button; the button stays visible while its siblings are hidden.
        val bar = views.controls.lockButton.parent as ViewGroup
        if (locked) {
            (bar.children + (views.controls.root as ViewGroup).children.filter { it !== bar.parent })
                .filter { it !== views.controls.lockButton && it.visibility == View.VISIBLE }
                .forEach { it.visibility = View.GONE; hiddenByLock.add(it) }
        } else {
            // Only the views the lock hid come back, so a control that was already gone stays
            // gone.
            hiddenByLock.forEach { it.visibility = View.VISIBLE }
            hiddenByLock.clear()
        }
    }

    private fun nextAspectRatio() {
        // Steps through the options and wraps around: mode 5 goes back to 0.
        aspectRatioMode = (aspectRatioMode + 1) % aspectRatioOptions.size
        aspectRatio = aspectRatioOptions[aspectRatioMode]
        renderView?.setAspectRatio(aspectRatio)
        // Stored under the same key the field initializer reads, so the next helper starts with
        // this mode.
        AppPreferences.editor?.putInt("ijkAspectRatio", aspectRatioMode)?.apply()
        showControlsFor(controlsTimeoutMs)
    }

    fun isControlsVisible(): Boolean = views.controls.root.visibility == View.VISIBLE

    fun showControlsNow() = showControlsFor(controlsTimeoutMs)

    /** Shows the controls (only the lock button while locked) and hides them after [timeoutMs]. */
    fun showControlsFor(timeoutMs: Long) {
        ViewUtils.show(views.controls.root, true)
        overlayController?.onVisibilityChanged(View.VISIBLE)
        // Removing the pending hide first restarts the timer, so each touch gives the full timeout
        // again.
        messageHandler.removeMessages(MSG_HIDE_CONTROLS)
        messageHandler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLS, timeoutMs)
    }

    fun hideControls() {
        ViewUtils.hide(views.controls.root, true)
        // Cancels a pending auto-hide, which would otherwise fire on controls that are already
        // hidden.
        messageHandler.removeMessages(MSG_HIDE_CONTROLS)
        overlayController?.onVisibilityChanged(View.GONE)
    }

    private fun updatePlayPause() {
        // Shows the play icon before preparation and after completion, when isPlaying is false.
        val playing = prepared && mediaPlayer?.isPlaying == true
        views.controls.playPauseButton.setImageResource(
            if (playing) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play
        )
    }

    private fun updateProgress() {
        val total = duration
        val position = currentPosition()
        val controls = views.controls
        // Skipped while the user drags, so the thumb is not pulled back, and while the length is
        // unknown, which also avoids dividing by zero.
        if (!seekDisabled && total > 0) {
            // Long arithmetic keeps long media from overflowing Int: 3,000,000 ms times 1000 is
            // beyond Int range. Example: 30,000 of 120,000 ms gives 250.
            controls.seekBar.progress = (position * 1000L / total).toInt()
        }
        controls.positionText.text = formatTime(position)
        controls.durationText.text = formatTime(total)
    }

    private fun formatTime(ms: Int): String {
        // Example: 3,725,000 ms is 3,725 s, shown as 1:02:05; 65,000 ms shows as 01:05. Locale.US
        // keeps the digits ASCII.
        val totalSeconds = ms / 1000
        val hours = totalSeconds / 3600
        val minutes = totalSeconds / 60 % 60
        val seconds = totalSeconds % 60
        return if (hours > 0) String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
        else String.format(Locale.US, "%02d:%02d", minutes, seconds)
    }

    private fun releasePlayer() {
        // Stops the progress loop before the player it reads goes away.
        messageHandler.removeMessages(MSG_UPDATE_PROGRESS)
        prepared = false
        mediaPlayer?.let {
            try {
                // Errors from reset or release are only logged, and the field is nulled either
                // way.
                it.reset()
                it.release()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        mediaPlayer = null
    }

    /** Stops playback for good; the view leaves the layout. */
    fun release() {
        releasePlayer()
        // Passing null removes every message and callback, including the auto-hide and the
        // progress ticks.
        messageHandler.removeCallbacksAndMessages(null)
        uiHandler.removeCallbacksAndMessages(null)
        // Cleared so a later surfaceCreated cannot start playback again.
        pendingUri = null
        views.videoContainer.removeView(this)
    }
}
