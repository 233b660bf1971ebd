/*
 * Stores one stream as a favourite through the repository, then confirms it with a success toast.
 */
package app.coroutines2

import com.player.devplayer.models.StreamDataModel
import com.player.devplayer.viewmodels.MovieSeriesViewModel
import com.fenbetix.R

suspend fun addToFavourite(streamData: StreamDataModel?, viewModel: MovieSeriesViewModel) {
    // A null stream returns before anything is saved or shown.
    streamData
        ?: return

    // The repository takes a list, so the single stream is wrapped in a one-item list.
    val list = ArrayList<StreamDataModel>()
    list.add(streamData)
    viewModel.tmdbRepository.addAllStreamData(list, "favourite", false)
    viewModel.toast.showSuccess(R.string.add_to_fav)

}
