package app.coroutines2

import app.net.ApiResult
import com.player.devplayer.viewmodels.MovieSeriesViewModel

/**
 * castPerson is set from the lookup by id, or to null on a failure; both outcomes clear isLoading.
 */
suspend fun MovieSeriesViewModel.loadCastPersonInfo(personId: Int) {
    isLoading.value = true

    when (val result = repository.getTMDBCastPersonInfoById(personId)) {
        // Handling success operation
        is ApiResult.Success -> {
            castPerson.value = result.data
            isLoading.value = false
        }

        // Handling error operation
        is ApiResult.Failure -> {
            isLoading.value = false
            castPerson.value = null

        }

        else -> {}
    }
}
