package app.player.coroutines

import app.repository.getChannelModel
import com.fenbetix.R
import com.player.devplayer.players.exo.PlayerActivity
import com.player.devplayer.players.viewmodels.PlayerViewModel
import kotlinx.coroutines.withContext

/**
 * Channel zapping in the live player: looks up the live channel whose number was typed. An unknown
 * number posts a hint through errorLiveData; a known one becomes the current stream and its
 * category is loaded, so the player list holds it and plays it.
 */
class LoadChannelTask(
    private val viewModel: PlayerViewModel,
    private val channelNumber: String,
) {
    suspend fun run() {
        val repository = viewModel.repository
        val channel = withContext(repository.dispatchers.io) {
            repository.getChannelModel(channelNumber)
        }
        if (channel == null) {
            viewModel.errorLiveData.value = R.string.channel_not_found
        } else {
            PlayerActivity.currentStream = channel
            viewModel.getStream("live", channel.categoryId, "")
        }
    }
}
