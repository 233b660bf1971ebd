/*
 * Resolves a category id to a stream list. Only the recent-watch branch switches to the
 * repository's dispatcher; both stream-database branches run in the caller's context and pass the
 * filter along.
 */
package app.repository

import com.player.devplayer.models.StreamDataModel

import kotlinx.coroutines.withContext

class StreamWithThreadLoader(
    private val categoryId: String,
    private val repository: AppRepository,
    private val streamType: String,
    private val filter: String
) {

    suspend fun load(): java.util.ArrayList<StreamDataModel> {
        // Category "-4" is read from the recent watches, "-3" from the favourites
        return if (categoryId == "-4") {
            withContext(repository.dispatchers.dispatcher) {
                RecentWatchLoader(repository, streamType).load()
            }
        } else {
            // This branch replaces the stream type with the literal "favourite". For example, "-3"
            // with streamType "live" queries ("-3", "favourite", filter).
            if (categoryId == "-3") {
                repository.streamDatabase.getStreams(
                    categoryId,
                    "favourite",
                    filter
                )
            } else {
                repository.streamDatabase.getStreams(
                    categoryId,
                    streamType,
                    filter
                )
            }
        }
    }
}
