/*
 * Deletes an item chosen on the clear screen: positions 4 and up are removed as favourites, lower
 * ones are removed from recent watch history, each in a view-model coroutine, and the item is also
 * dropped from CacheManager.
 */
package app.listeners

import androidx.lifecycle.viewModelScope
import app.coroutines2.DeleteFavouriteAction
import app.coroutines2.deleteUserRecentWatch
import app.epg.ChannelItem
import app.helpers.CacheManager
import com.player.devplayer.activities.ClearActivity
import kotlinx.coroutines.launch
import listener.OnSimpleActionListener

class FavouriteToggleCallback(
    private val request : ChannelItem,
    private val activity: ClearActivity
) : OnSimpleActionListener {

    override fun onAction() {
        // request.subtitle is passed as the stream id, and a null subtitle becomes an empty
        // string.
        if (request.position >=4) {
            val viewModel = activity.viewModel
            viewModel.viewModelScope.launch {
                DeleteFavouriteAction(
                    viewModel = viewModel,
                    streamId = request.subtitle ?: "",
                    type = "favourite"
                )()
            }
        }else{
            val viewModel = activity.viewModel
            viewModel.viewModelScope.launch {
                viewModel.deleteUserRecentWatch(request.subtitle ?: "")
            }
        }
        // Runs at once, without waiting for either launched delete to finish.
        CacheManager.removeCachedItem(request.subtitle)
    }

    override fun onDone() {
    }

}
