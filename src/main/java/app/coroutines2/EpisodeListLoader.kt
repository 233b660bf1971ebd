package app.coroutines2

import app.net.ApiResult
import app.parental.AppPreferences2
import com.player.devplayer.models.StreamDataModel
import com.player.devplayer.viewmodels.MovieSeriesViewModel
import com.fenbetix.R

/**
 * Both outcomes clear isLoading; a failure also clears streamDetail after showing the error toast.
 */
suspend fun MovieSeriesViewModel.loadEpisodeList(stream: StreamDataModel, url: String) {
    isLoading.value = true
    // The saved "url" preference is passed, or an empty string when preferences are unavailable.
    when (val result = repository.hitEpisodeApi(stream, AppPreferences2.preferences?.getString("url","")?:"", url)) {
        // Handling success operation
        is ApiResult.Success -> {
            streamDetail.value = result.data
            isLoading.value = false
            // Then TMDB's details and cast of the series, by the tmdb id the panel gave.
            loadTMDBInfo("tv", result.data.tmdbId)
        }

        // Handling error operation
        is ApiResult.Failure -> {
            toast.showErrorToast(R.string.error_server_internal)
            streamDetail.value = null
            isLoading.value = false
        }

        else -> {}
    }
}
