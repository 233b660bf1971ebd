/*
 * Loads catch-up listings for a stream, passing the stored server url to the repository, then
 * publishes the data or clears it with an error toast.
 */
package app.coroutines2

import app.net.ApiResult
import com.player.devplayer.viewmodels.CatchUpViewModel
import com.fenbetix.R
import app.parental.AppPreferences2

internal suspend fun CatchUpViewModel.getCatchUpList(streamId: String){
    loading.value = true
    // A missing preferences object or url key gives an empty url.
    val url = AppPreferences2.sharedPreferences?.getString("url", "").orEmpty()
    when(val response = repository.catchUp(streamId, url)){
        is ApiResult.Success -> {
            loading.value = false
            catchUpListings.value = response.data
        }
        is ApiResult.Failure -> {
            toast.showErrorToast(R.string.error_server_internal)
            catchUpListings.value = null
            loading.value = false
        }
        else -> {}
    }
}
