/*
 * Publishes whether the given stream is stored as a favourite through isSuccess.
 */
package app.coroutines2

import com.player.devplayer.models.StreamDataModel
import com.player.devplayer.viewmodels.MovieSeriesViewModel

fun checkIsFav(streamData: StreamDataModel, viewModel: MovieSeriesViewModel) {
    viewModel.isSuccess.value = viewModel.tmdbRepository.streamDatabase.isFavourite(streamData)
}
