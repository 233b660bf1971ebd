package app.player.support

import androidx.lifecycle.viewModelScope
import app.player.coroutines.LoadChannelTask
import com.player.devplayer.players.viewmodels.PlayerViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Starts the live player's channel lookup for a typed number in the view model's scope (for the
 * Java zapping runnable, which can not call the suspending task itself).
 */
object ChannelZapper {
    @JvmStatic
    fun load(viewModel: PlayerViewModel, channelNumber: String): Job =
        viewModel.viewModelScope.launch { LoadChannelTask(viewModel, channelNumber).run() }
}
