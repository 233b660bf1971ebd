/*
 * Pushes the first one or two EPG listings to the PlaylistHelper held by the repository, or clears
 * the EPG when the list is null or empty. Live streams go through updateLiveEpg and others through
 * updateEpg. Each path makes two calls in a fixed order: first with false and the first listing,
 * then with true and the second listing or null.
 */
package app.repository

import com.player.devplayer.models.EpgListing
import listener.OnPlaylistActionListener
import playlist.PlaylistHelper

class EpgNameTimeHandler(
    private val repository: AppRepository,
    private val isLive: Boolean,
    private val epgListings: java.util.ArrayList<EpgListing>?,
    private val callback: OnPlaylistActionListener
) {

    suspend fun handle() {
        val playlistHelper: PlaylistHelper = repository.huLibrary

        if (epgListings != null && epgListings.isNotEmpty()) {
            if (isLive) {
                playlistHelper.updateLiveEpg(
                    false,
                    epgListings[0], callback
                )

                // A single listing still gets the second call, with null. For example, size 1
                // gives (false, listing0) and then (true, null).
                if (epgListings.size >= 2)
                    playlistHelper.updateLiveEpg(
                        true,
                        epgListings[1], callback
                    )
                else
                    playlistHelper.updateLiveEpg(
                        true,
                        null, callback
                    )
            } else {
                playlistHelper.updateEpg(
                    false,
                    epgListings[0], callback
                )

                if (epgListings.size >= 2)
                    playlistHelper.updateEpg(
                        true,
                        epgListings[1], callback
                    )
                else
                    playlistHelper.updateEpg(
                        true,
                        null, callback
                    )
            }
        } else
            playlistHelper.clearEpg(callback)
    }
}
