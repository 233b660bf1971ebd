package com.player.devplayer.players.exo

import com.player.devplayer.models.StreamDataModel

class LivePlaylistResultHandler(val playerActivity: StreamLiveExoIJKPlayerActivity) :
    (ArrayList<StreamDataModel>) -> Unit {
    override fun invoke(streamList: ArrayList<StreamDataModel>) {
        // A new list is built on each result.
        PlayerActivity.streams = ArrayList()
        // With a current stream, an empty result keeps that stream alone; otherwise the whole
        // result replaces the list.
        PlayerActivity.currentStream?.let {
            if (streamList.isEmpty()) {
                PlayerActivity.streams.add(it)
            } else {
                PlayerActivity.streams.addAll(streamList)
            }
            if (it.isPlayable) {
                playerActivity.selectStreamById(it.streamId ?: "")
            }
        } ?: run {

            PlayerActivity.streams.clear()
            PlayerActivity.streams.addAll(streamList)
            if (PlayerActivity.streams.isNotEmpty()) {
                // With no current stream, one is picked from the result; an empty result shows the
                // empty state and closes the screen.
                PlayerActivity.currentStream = PlayerActivity.streams.first()
                playerActivity.selectStreamById(PlayerActivity.currentStream?.streamId ?: "")
            } else {
                playerActivity.showEmptyState()
                playerActivity.finish()
            }
        }
    }
}
