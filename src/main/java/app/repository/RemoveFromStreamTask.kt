package app.repository

import app.helpers.CacheManager
import com.player.devplayer.models.StreamDataModel

class RemoveFromStreamTask(
    private val model: StreamDataModel,
    private val repository: StreamRepository,
    private val categoryId: String
) {

    /**
     * Deletes the stream from the favourite or playlist table named by categoryId (the table type);
     * true when a row was removed.
     */
    fun run(): Boolean {
        val streamType = model.streamType
        // Series are keyed by seriesId, and every other type by streamId.
        val id = if (streamType == "series") model.seriesId else model.streamId

        // Notified before removal, even if the removal then fails.
        CacheManager.notifyChanged(model.streamType)

        val streamDatabase = repository.streamDatabase
        return streamDatabase.deleteStream(id, streamType, categoryId)
    }
}
