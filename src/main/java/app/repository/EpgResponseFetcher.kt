/*
 * Fetches a short EPG for one stream with the username and password saved in AppPreferences2,
 * choosing the limited or the plain endpoint by cacheFirst.
 */
package app.repository

import com.player.devplayer.models.SingleEPGModel
import retrofit2.Response
import app.parental.AppPreferences2

class EpgResponseFetcher(
    private val cacheFirst: Boolean,
    private val apiRepository: EpgRepository,
    private val streamId: String?,
    private val limit: String?
) {
    /**
     * streamId carries the base url of the panel and limit the stream id (as EpgRepository.fetchEpg
     * passes them).
     */
    suspend fun fetch(): Response<SingleEPGModel> {
        // A null streamId gives an empty base url.
        val current = apiRepository.retrofitFactory.createService(streamId ?: "")
        val userName = AppPreferences2.preferences?.getString("username", "") ?: ""
        val pass = AppPreferences2.preferences?.getString("password", "") ?: ""
        // With cacheFirst the limited call is made, passing 0 as its extra argument.
        return if (cacheFirst)
            current.getEpgLimited(userName, pass, limit, 0, "get_short_epg")
        else
            current.getEpg(userName, pass, limit, "get_short_epg")
    }
}
