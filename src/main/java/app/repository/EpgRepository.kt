package app.repository

import app.config.AppConfig
import app.net.ApiHelper
import app.net.ApiResult
import app.net.RetrofitFactory
import app.scheduling.DispatcherHolder
import com.player.devplayer.models.SingleEPGModel
import playlist.NetworkHelper

class EpgRepository(
    appConfig: AppConfig,
    private val appDispatchers: DispatcherHolder,
    val retrofitFactory: RetrofitFactory,
    val apiHelper: ApiHelper,
    networkHelper: NetworkHelper,
) : ApiRequestHandler(appConfig, appDispatchers) {
    suspend fun fetchEpg(
        streamId: String?,
        limit: String?,
        cacheFirst: Boolean,
    ): ApiResult<SingleEPGModel> {
        // Each case is rebuilt so that the result carries SingleEPGModel.
        return when (
            val result =
                executeRequest { EpgResponseFetcher(cacheFirst, this, streamId, limit).fetch() }
        ) {
            is ApiResult.Success -> ApiResult.Success(result.data)
            is ApiResult.Failure -> ApiResult.Failure(result.error)
            is ApiResult.Redirection -> ApiResult.Redirection(result.url)
        }.let { response ->
            // follows the redirect and hands back the result of the call at the new address
            if (response is ApiResult.Redirection) {
                // The redirect URL is passed in the streamId position (the base url), and a
                // further redirection recurses again.
                fetchEpg(response.url, limit, cacheFirst)
            } else {
                response
            }
        }
    }
}
