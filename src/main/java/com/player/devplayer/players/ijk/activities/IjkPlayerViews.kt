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
    val videoContainer: FrameLayout = root.findViewById(R.id.ijkVideoContainer)
    val loadingBar: ProgressBar = root.findViewById(R.id.ijkLoadingBar)
    val hintText: TextView = root.findViewById(R.id.ijkHintText)
    val statusText: TextView = root.findViewById(R.id.appVideoStatus)
    val controls = Controls(root.findViewById(R.id.ijkControls))

    /** The control overlay of the default player. */
    class Controls(val root: View) {
        val titleText: TextView = root.findViewById(R.id.ijkTitleText)
        val channelLogo: ImageView = root.findViewById(R.id.ijkChannelLogo)
        val buttonEpg: TextView = root.findViewById(R.id.buttonEpg)
        val infoLabel1: TextView = root.findViewById(R.id.ijkInfoLabel1)
        val infoLabel2: TextView = root.findViewById(R.id.ijkInfoLabel2)
        val infoLabel3: TextView = root.findViewById(R.id.ijkInfoLabel3)
        val infoLabel4: TextView = root.findViewById(R.id.ijkInfoLabel4)
        val progressBar: ProgressBar = root.findViewById(R.id.ijkEpgProgress)
        val listButton: ImageButton = root.findViewById(R.id.ijkListButton)
        val seekBar: SeekBar = root.findViewById(R.id.ijkSeekBar)
        val positionText: TextView = root.findViewById(R.id.ijkPositionText)
        val durationText: TextView = root.findViewById(R.id.ijkDurationText)
        val prevButton: ImageButton = root.findViewById(R.id.ijkPrevButton)
        val rewindButton: ImageButton = root.findViewById(R.id.ijkRewindButton)
        val playPauseButton: ImageButton = root.findViewById(R.id.ijkPlayPauseButton)
        val forwardButton: ImageButton = root.findViewById(R.id.ijkForwardButton)
        val nextButton: ImageButton = root.findViewById(R.id.ijkNextButton)
        val lockButton: ImageButton = root.findViewById(R.id.ijkLockButton)
        val aspectButton: ImageButton = root.findViewById(R.id.ijkAspectButton)
        val frameControl: ImageButton = root.findViewById(R.id.ijkFrameControl)
        val fullscreen: ImageButton = root.findViewById(R.id.ijkFullscreen)
        val ibPrev: ImageButton = root.findViewById(R.id.ibPrev)
        val ibNext: ImageButton = root.findViewById(R.id.ibNext)
        val playerNext: ImageButton = root.findViewById(R.id.playerNext)
        val playerPrevious: ImageButton = root.findViewById(R.id.playerPrevious)
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): IjkPlayerViews =
            IjkPlayerViews(inflater.inflate(R.layout.layout_ijk_player, null, false))
    }
}
