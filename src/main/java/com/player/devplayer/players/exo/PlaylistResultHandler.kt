/*
 * Stores a loaded stream list as PlayerSession.streams for the episode player. An empty list is
 * replaced by a one-item list holding the current stream, if there is one. Own content is then
 * replayed by id.
 */
package com.player.devplayer.players.exo

import com.player.devplayer.models.StreamDataModel

class PlaylistResultHandler(val playerActivity: StreamExoIJKPlayerActivity) :
    (ArrayList<StreamDataModel>) -> Unit {

    override fun invoke(streamList: ArrayList<StreamDataModel>) {
        PlayerSession.streams.clear()
        PlayerSession.streams = streamList

        if (streamList.isEmpty()) {
            PlayerSession.streams = ArrayList()
            PlayerSession.streams.apply {
                PlayerSession.currentStream?.let {
                    add(it)
                }
            }
        }
        PlayerSession.currentStream?.let {
            if (it.isOwnContent) {
                playerActivity.playEpisodeById(it.streamId)
            }
        }
    }
}
