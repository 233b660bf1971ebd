/*
 * Turns seek-bar drags into seeks on the helper's IJK player. A touch pins the controls and stops
 * the periodic MSG_UPDATE_PROGRESS message, a drag hides the status overlay, and release seeks,
 * restores the controls timeout and queues progress updates again.
 */
package com.player.devplayer.players.ijk.activities

import android.media.AudioManager
import android.util.Log
import android.view.View
import android.widget.SeekBar
import com.fenbetix.R

class IjkSeekBarListener(private val helper: IJKPlayerHelper) :
    SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Programmatic progress updates also arrive here and must not hide the overlay.
        if (!fromUser) return
        if (helper.mediaPlayer == null) return

        // Hide the status overlay while the user drags
        val overlay = helper.overlayViewFinder
        if (overlay != null) {
            overlay.find(R.id.appVideoStatus)
            overlay.view?.visibility = View.GONE
        }

        helper.duration
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        Log.i(helper.logTag, "onStartTrackingTouch()")
        helper.seekDisabled = true
        // 3,600,000 ms keeps the controls visible for the whole drag; release replaces it with the
        // normal timeout.
        helper.showControlsFor(60 * 60 * 1000L) // 1 hour
        helper.messageHandler.removeMessages(IJKPlayerHelper.MSG_UPDATE_PROGRESS)
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        Log.i(helper.logTag, "onStopTrackingTouch()")
        // Without a player there is nothing to seek, but the flag, the timeout and the progress
        // updates are still restored.
        if (helper.mediaPlayer == null) {
            helper.showControlsFor(helper.controlsTimeoutMs)
            helper.seekDisabled = false
            helper.messageHandler.removeMessages(IJKPlayerHelper.MSG_UPDATE_PROGRESS)
            helper.messageHandler.sendEmptyMessageDelayed(IJKPlayerHelper.MSG_UPDATE_PROGRESS, 500L)
            return
        }

        val total = helper.duration.toDouble()
        // Progress is read as per-mille: progress 250 on a 120,000 ms stream gives 0.25 × 120000 =
        // 30,000 ms.
        val pct = seekBar.progress * 1.0 / 1000
        val msec = (pct * total).toInt()

        helper.seekTo(msec)
        helper.showControlsFor(helper.controlsTimeoutMs)

        val handler = helper.messageHandler
        handler.removeMessages(IJKPlayerHelper.MSG_UPDATE_PROGRESS)
        helper.audioManager?.setStreamMute(AudioManager.STREAM_MUSIC, false)
        helper.seekDisabled = false

        // MSG_UPDATE_PROGRESS is removed above and queued again after 500 ms, so at most one
        // copy is pending.
        handler.sendEmptyMessageDelayed(IJKPlayerHelper.MSG_UPDATE_PROGRESS, 500L)
    }
}
