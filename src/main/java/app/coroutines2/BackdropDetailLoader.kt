package app.coroutines2

import app.net.ApiResult
import app.parental.AppPreferences2
import com.player.devplayer.models.StreamDataModel
import com.player.devplayer.viewmodels.MovieSeriesViewModel

suspend fun MovieSeriesViewModel.loadBackdropDetail(stream: StreamDataModel) {
    // An empty string is sent when preferences are unavailable.
    when (val result = repository.hitMovieDetailApiForBackDrop( stream, AppPreferences2.preferences?.getString("url","")?:"")) {
        // Handling success operation
        is ApiResult.Success -> {
            // Only the first result is kept; an empty list yields null, the same as a failure.
            streamData.value = if (result.data.isNotEmpty()) result.data[0] else null
            // Then TMDB's details and cast of the movie, by the tmdb id the panel gave.
            streamData.value?.let { loadTMDBInfo("movie", it.tmdbId) }
        }

        // Handling error operation
        is ApiResult.Failure -> {
            streamData.value = null
        }

        else -> {}
    }
}
