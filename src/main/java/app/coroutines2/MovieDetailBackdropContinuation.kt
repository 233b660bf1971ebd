/*
 * Fetches movie details for one stream using the saved url. Success data goes to
 * onStreamDataLoaded under get_vod_info, failure goes to handleApiFailure, and any other result is
 * ignored.
 */
package app.coroutines2

import app.net.ApiResult
import app.parental.AppPreferences2
import com.player.devplayer.models.StreamDataModel
import com.player.devplayer.viewmodels.ImportViewModel
import java.util.ArrayList

suspend fun hitMovieDetailApiForBackDrop(viewModel: ImportViewModel, streamData: StreamDataModel) {

    when (val result =
        viewModel.apiService.hitMovieDetailApiForBackDrop(streamData,
            AppPreferences2.preferences?.getString("url", "") ?: "")) {
        is ApiResult.Success -> {
            // Only the ArrayList type is checked at runtime; the element type is not.
            viewModel.onStreamDataLoaded(
                result.data as ArrayList<StreamDataModel>, "get_vod_info"
            )
        }

        is ApiResult.Failure -> viewModel.handleApiFailure("get_vod_info")

        else -> {}
    }

}
