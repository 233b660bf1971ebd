package progress

import com.player.ndplayer.models.FileModel
import com.player.ndplayer.viewmodels.Event
import com.player.ndplayer.viewmodels.PlayerViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Saves the file player's position for [file] in the play history: [progress] ms, or 0 once the
 * file played to its end ([finished]) so it starts over next time. A finished file that is not
 * followed by another one ([autoPlayNext] false) also asks the player to close.
 */
class SaveProgressJob(
    private val file: FileModel?,
    private val viewModel: PlayerViewModel,
    private val finished: Boolean,
    private val fileType: String,
    private val autoPlayNext: Boolean,
    private val progress: Long
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val item = file ?: return
        if (item.id.isEmpty()) return
        val watchTime = if (finished) 0L else progress
        withContext(viewModel.repository.dispatchers.io) {
            viewModel.freeSpaceModel.dao.saveWatchTime(item.id, watchTime)
        }
        item.watchTime = watchTime
        if (finished && !autoPlayNext) {
            viewModel.exitPlayer.postValue(Event(true))
        }
    }
}
