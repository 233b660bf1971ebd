/*
 * Rebuilds the shared PlayerSession.streams from a loaded stream list for the live player
 * activity. A set current stream is kept. Without one, the first loaded stream becomes current, or
 * an empty list shows the empty state and finishes the activity.
 */
package com.player.devplayer.players.exo

import com.player.devplayer.models.StreamDataModel

class LivePlaylistResultHandler(val playerActivity: StreamLiveExoIJKPlayerActivity) :
    (ArrayList<StreamDataModel>) -> Unit {
    override fun invoke(streamList: ArrayList<StreamDataModel>) {
        PlayerSession.streams = ArrayList()
        PlayerSession.currentStream?.let {
            // An empty result leaves the current stream as a one-item list, so it can still play.
            if (streamList.isEmpty()) {
                PlayerSession.streams.add(it)
            } else {
                PlayerSession.streams.addAll(streamList)
            }
            // Only own content is reselected by id after the reload.
            if (it.isOwnContent) {
                playerActivity.selectStreamById(it.streamId)
            }
        } ?: run {

            PlayerSession.streams.clear()
            PlayerSession.streams.addAll(streamList)
            if (PlayerSession.streams.isNotEmpty()) {
                PlayerSession.currentStream = PlayerSession.streams.first()
                playerActivity.selectStreamById(PlayerSession.currentStream?.streamId)
            } else {
                playerActivity.showEmptyState()
                playerActivity.finish()
            }
        }
    }
}
