/*
 * Looks up once every view of the player layout that code reaches. The video container, loading
 * bar and status texts are top-level fields. The control overlay sits in a nested Controls holder
 * whose lookups run under the overlay's own root. Several properties return this same object, or
 * the same Controls instance, under other names.
 */
package com.player.devplayer.players.ijk.activities

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import com.fenbetix.R

/**
 * The views of the default player's layout (layout_ijk_player), looked up once by id.
 * [controls] is the control overlay over the video.
 */
class IjkPlayerViews(val root: View) {
    /**
     * Each lookup uses !!, so a layout missing any of these ids throws NullPointerException when
     * the object is built rather than later on use.
     */
    val videoContainer: FrameLayout = root.findViewById<FrameLayout>(R.id.ijkVideoContainer)!!
    val loadingBar: ProgressBar = root.findViewById<ProgressBar>(R.id.ijkLoadingBar)!!
    val hintText: TextView = root.findViewById<TextView>(R.id.ijkHintText)!!
    val statusText: TextView = root.findViewById<TextView>(R.id.appVideoStatus)!!
    /**
     * Overlay lookups run under the ijkControls view, so its ids must sit inside that subtree.
     */
    val controls = Controls(root.findViewById<View>(R.id.ijkControls)!!)

    /** This layout, under the names the movie player reaches the controls by. */
    val playerLayout: IjkPlayerViews
        get() = this
    /**
     * Declared nullable but always returns this.
     */
    val controllerBinding: IjkPlayerViews?
        get() = this

    /** The control overlay under the file player's name for it. */
    val controllerIjk: Controls
        get() = controls
    /**
     * controls, controllerIjk and controlsLayout are one instance, so a change made through any of
     * these names shows in all of them.
     */
    val controlsLayout: Controls
        get() = controls

    /** The control overlay of the default player. */
    class Controls(val root: View) {
        /**
         * Every id here is required within the overlay subtree; one missing id fails the whole
         * construction.
         */
        val titleText: TextView = root.findViewById<TextView>(R.id.ijkTitleText)!!
        val channelLogo: ImageView = root.findViewById<ImageView>(R.id.ijkChannelLogo)!!
        val buttonEpg: TextView = root.findViewById<TextView>(R.id.buttonEpg)!!
        val infoLabel1: TextView = root.findViewById<TextView>(R.id.ijkInfoLabel1)!!
        val infoLabel2: TextView = root.findViewById<TextView>(R.id.ijkInfoLabel2)!!
        val infoLabel3: TextView = root.findViewById<TextView>(R.id.ijkInfoLabel3)!!
        val infoLabel4: TextView = root.findViewById<TextView>(R.id.ijkInfoLabel4)!!
        val progressBar: ProgressBar = root.findViewById<ProgressBar>(R.id.ijkEpgProgress)!!
        val listButton: ImageButton = root.findViewById<ImageButton>(R.id.ijkListButton)!!
        val seekBar: SeekBar = root.findViewById<SeekBar>(R.id.ijkSeekBar)!!
        val positionText: TextView = root.findViewById<TextView>(R.id.ijkPositionText)!!
        val durationText: TextView = root.findViewById<TextView>(R.id.ijkDurationText)!!
        val prevButton: ImageButton = root.findViewById<ImageButton>(R.id.ijkPrevButton)!!
        val rewindButton: ImageButton = root.findViewById<ImageButton>(R.id.ijkRewindButton)!!
        val playPauseButton: ImageButton = root.findViewById<ImageButton>(R.id.ijkPlayPauseButton)!!
        val forwardButton: ImageButton = root.findViewById<ImageButton>(R.id.ijkForwardButton)!!
        val nextButton: ImageButton = root.findViewById<ImageButton>(R.id.ijkNextButton)!!
        val lockButton: ImageButton = root.findViewById<ImageButton>(R.id.ijkLockButton)!!
        val aspectButton: ImageButton = root.findViewById<ImageButton>(R.id.ijkAspectButton)!!
        val frameControl: ImageButton = root.findViewById<ImageButton>(R.id.ijkFrameControl)!!
        val fullscreen: ImageButton = root.findViewById<ImageButton>(R.id.ijkFullscreen)!!
        val ibPrev: ImageButton = root.findViewById<ImageButton>(R.id.ibPrev)!!
        val ibNext: ImageButton = root.findViewById<ImageButton>(R.id.ibNext)!!
        val playerNext: ImageButton = root.findViewById<ImageButton>(R.id.playerNext)!!
        val playerPrevious: ImageButton = root.findViewById<ImageButton>(R.id.playerPrevious)!!
    }

    companion object {
        /**
         * Inflates with no parent and without attaching, so the caller must add root to a
         * container; without a parent, the layout_ attributes on the layout's root are not
         * applied.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): IjkPlayerViews =
            IjkPlayerViews(inflater.inflate(R.layout.layout_ijk_player, null, false))
    }
}
