package app.repository

import app.helpers.CacheManager
import com.player.devplayer.models.StreamDataModel

class RemoveFromStreamTask(
    private val model: StreamDataModel,
    private val repository: AppRepository2,
    private val categoryId: String
) {

    fun run(): Any? {
        val streamType = model.streamType
        // Series are keyed by seriesId, and every other type by streamId.
        val id = if (streamType == "series") model.seriesId else model.streamId

        // Notified before removal, even if the removal then fails.
        CacheManager.notifyChanged(model.streamType)

        val streamDatabase = repository.getStreamDatabase()
        return streamDatabase.removeStream(id, streamType, categoryId)
    }
}
