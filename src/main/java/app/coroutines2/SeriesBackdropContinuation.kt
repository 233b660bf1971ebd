package app.coroutines2

import androidx.lifecycle.viewModelScope
import app.repository.getRecentAdded
import com.player.devplayer.viewmodels.ImportViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun handleSeriesBackDrop(viewModel: ImportViewModel) {
    val data =
        withContext(viewModel.repository.dispatchers.io) { viewModel.repository.getRecentAdded("series") }

    if (data.isNotEmpty()) {
        data.forEach { obj ->
            // only series that have extra info or a cover are kept
            if (!obj.extraInfo.isNullOrEmpty() || !obj.cover.isNullOrEmpty()) {
                viewModel.movieList.add(obj)
            }
        }
    }

    // movieList is never cleared here, so items from earlier calls are saved again.
    if (viewModel.movieList.isNotEmpty()) {
        val list = viewModel.movieList
        // Launched and not awaited, so backdropState.postValue(true) runs before the save finishes.
        viewModel.viewModelScope.launch {
            saveStreamData(
                viewModel, list, "backdrop", false
            )
        }
    }
    viewModel.backdropState.postValue(true)
}
