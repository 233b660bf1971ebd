package app.history

import app.local.LocalDataSource
import app.provider.ContentResolverSource
import app.scheduling.DispatcherHolder
import com.player.ndplayer.models.FileModel
import com.player.ndplayer.models.FolderModel
import kotlinx.coroutines.withContext

/**
 * The local player's repository: device media from MediaStore (source) and the play history
 * (local). The MediaStore reads run on the IO dispatcher.
 */
class HistoryRepository(
    val local: LocalDataSource,
    val dispatchers: DispatcherHolder,
    val source: ContentResolverSource
) {
    /** The play history, as the player screen reads it (isDelete, watch positions). */
    val dao: LocalDataSource
        get() = local

    /** The play history database (table_audio_video). */
    val dbHelper: LocalDataSource
        get() = local

    suspend fun getFolders(type: String): ArrayList<FolderModel> =
        withContext(dispatchers.io) { source.queryFolders(type) }

    /** The files of one folder, each with its stored watch position. */
    suspend fun getFiles(type: String, folderId: String?): ArrayList<FileModel> =
        withContext(dispatchers.io) {
            source.queryFiles(type, folderId).onEach { it.watchTime = local.getWatchTime(it.id) }
        }
}
