/*
 * Splits a stream list into movie, series and live groups, creating one CategoryModel for each
 * distinct category name along the way. The categories are inserted first, on the repository's io
 * dispatcher. Each non-empty group is then inserted with its type label, running on the caller's
 * context. run always returns true.
 */
package app.repository

import com.player.devplayer.models.CategoryModel
import com.player.devplayer.models.StreamDataModel
import kotlinx.coroutines.withContext
import java.util.ArrayList
import java.util.HashSet

class M3uListFilterTask(
    private val repository: StreamRepository,
    private val streams: ArrayList<StreamDataModel>
) {

    suspend fun run(): Boolean {
        val moviesList = ArrayList<StreamDataModel>()
        val seriesList = ArrayList<StreamDataModel>()
        val liveList = ArrayList<StreamDataModel>()
        val categoryList = ArrayList<CategoryModel>()
        val seenCategories = HashSet<String>()

        for (model in streams) {
            // A null category name becomes the empty string, so all uncategorised streams share
            // one category. The first stream seen for a name supplies that category's id and type.
            val categoryName = model.categoryName ?: ""
            val streamType = model.streamType

            if (!seenCategories.contains(categoryName)) {
                seenCategories.add(categoryName)
                val category = CategoryModel().apply {
                    this.categoryName = categoryName
                    this.categoryId = model.categoryId
                    this.categoryType = streamType
                }
                categoryList.add(category)
            }

            // Any other stream type, including null, is stored as live.
            when (streamType) {
                "movie" -> moviesList.add(model)
                "series" -> seriesList.add(model)
                else -> liveList.add(model)
            }
        }

        // Insert the collected categories on the repository's dispatcher
        withContext(repository.dispatchers.io) {
            repository.addCategories("xtream code m3u", categoryList, false)
        }

        // Insert the streams by type
        if (moviesList.isNotEmpty()) {
            repository.addAllStreamData(moviesList, "movie", true)
        }
        if (seriesList.isNotEmpty()) {
            repository.addAllStreamData(seriesList, "series", true)
        }
        if (liveList.isNotEmpty()) {
            repository.addAllStreamData(liveList, "live", true)
        }

        return true
    }
}
