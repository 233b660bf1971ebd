/*
 * Filters a stream list by a query on the io dispatcher and publishes the result to the favourite
 * or recent-watch data, as the flag chooses.
 */
package app.coroutines2

import app.repository.FilterList
import com.player.devplayer.models.StreamDataModel
import com.player.devplayer.viewmodels.StreamCatViewModel
import kotlinx.coroutines.withContext

internal suspend fun StreamCatViewModel.filterStreams(
    query: String,
    sourceList: ArrayList<StreamDataModel>,
    isFavouriteList: Boolean
) {
    val result = withContext(repository.dispatchers.io) {
        // FilterList is invoked as a function object, and what it returns becomes the published
        // list.
        FilterList(sourceList, query)()
    }
    if (isFavouriteList)
        favouriteData.value = result
    else
        recentWatchData.value = result
}
