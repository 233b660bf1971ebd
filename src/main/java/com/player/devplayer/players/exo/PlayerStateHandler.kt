package com.player.devplayer.players.exo

import playback.PlaybackAdapter

class PlayerStateHandler(val playerActivity: StreamExoIJKPlayerActivity) :
    PlaybackAdapter {
    override fun onPlayerEvent(eventCode: Int) {
        // Event 1 zeroes the stored seek time before replaying, event 2 replays without touching
        // it, and any other code is ignored.
        when (eventCode) {
            1 -> {
                PlayerSession.seekTime = 0L
                playerActivity.playCurrentUrl()
            }

            2 -> {
                playerActivity.playCurrentUrl()
            }

            3 -> {
                playerActivity.playbackCallbacks.onPlaybackReady()
            }
        }
    }
}
