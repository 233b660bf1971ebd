/*
 * Downloads an M3U file through the view model's apiService and hands the content to
 * ParseM3uContinuation for parsing.
 */
package app.coroutines2

import app.helpers.ToastUtils
import com.player.devplayer.viewmodels.ImportViewModel
import com.fenbetix.R
import java.net.ProtocolException

internal class M3uDownloadCoroutine(
    private val viewModel: ImportViewModel,
) {
    /**
     * A non-empty file goes to ParseM3uContinuation.parseM3u. Every failure path shows a toast and sets
     * errorState to false.
     */
    suspend fun run() {
        try {
            val content = viewModel.apiService.getM3uFile()
            // isNullOrEmpty treats a null body and an empty body alike, so both take the error
            // branch.
            if (!content.isNullOrEmpty()) {
                ParseM3uContinuation.parseM3u(viewModel, content)
                } else {
                viewModel.toastMaker.showErrorToast(R.string.unable_load_file)
                viewModel.errorState.value = false
            }
        } catch (error: OutOfMemoryError) {
            error.printStackTrace()
            ToastUtils.ToastBuilder.make(
                2000,
                1,
                viewModel.toastMaker.context,
                "Low Memory"
            ).show()
            viewModel.errorState.value = false
        } catch (error: ProtocolException) {
            error.printStackTrace()
            viewModel.toastMaker.showErrorToast(R.string.something_went_wrong)
            viewModel.errorState.value = false
        } catch (error: Exception) {
            error.printStackTrace()
            viewModel.toastMaker.showErrorToast(R.string.unable_load_file)
            viewModel.errorState.value = false
        }
    }
}
