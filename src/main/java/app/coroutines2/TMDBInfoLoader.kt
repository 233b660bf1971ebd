package app.coroutines2

import app.net.ApiResult
import com.player.devplayer.viewmodels.MovieSeriesViewModel

/**
 * info and cast are set from TMDB's details of the title ("movie" or "tv"); a title without a
 * tmdb id, or a failed lookup, leaves them as they were.
 */
suspend fun MovieSeriesViewModel.loadTMDBInfo(type: String, tmdbId: Int?) {
    if (tmdbId == null || tmdbId <= 0) return
    val result = repository.getTMDBInfoById(type, tmdbId)
    if (result is ApiResult.Success) {
        info.value = result.data
        cast.value = result.data.credits?.castList
    }
}
