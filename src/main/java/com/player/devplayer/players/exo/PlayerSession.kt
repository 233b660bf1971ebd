package com.player.devplayer.players.exo

import com.player.devplayer.models.StreamDataModel

/**
 * The playback state shared by the player screens, under the name the playlist handlers use; each
 * property is the PlayerActivity field of the same name.
 */
object PlayerSession {
    var streams: ArrayList<StreamDataModel>
        get() = PlayerActivity.streams
        set(value) {
            PlayerActivity.streams = value
        }

    var currentStream: StreamDataModel?
        get() = PlayerActivity.currentStream
        set(value) {
            PlayerActivity.currentStream = value
        }

    var seekTime: Long
        get() = PlayerActivity.seekTime
        set(value) {
            PlayerActivity.seekTime = value
        }
}
