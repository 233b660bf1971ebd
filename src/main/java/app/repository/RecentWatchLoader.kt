/*
 * Fetches the recent watches of one type directly from the repository's recent-watch database.
 */
package app.repository

import com.player.devplayer.models.StreamDataModel

class RecentWatchLoader(
    private val repository: AppRepository,
    private val type: String
) {

    suspend fun load(): java.util.ArrayList<StreamDataModel> {

        return repository.recentWatchDatabase.getRecentWatches(type)

    }
}
