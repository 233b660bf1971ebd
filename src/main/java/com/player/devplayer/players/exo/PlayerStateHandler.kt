package com.player.devplayer.players.exo

import playback.PlaybackAdapter

class PlayerStateHandler(val playerActivity: StreamExoIJKPlayerActivity) :
    PlaybackAdapter {
    override fun onPlayerEvent(eventCode: Int) {
        // Event 1 zeroes the stored seek time before replaying, event 2 replays without touching
        // it, event 3 (dialog dismissed) dismisses the controller, and any other code is ignored.
        when (eventCode) {
            1 -> {
                PlayerActivity.seekTime = 0L
                playerActivity.playCurrentUrl()
            }

            2 -> {
                playerActivity.playCurrentUrl()
            }

            3 -> {
                playerActivity.playbackController.dismiss()
            }
        }
    }
}
