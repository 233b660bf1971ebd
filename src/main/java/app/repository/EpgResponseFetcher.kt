package app.repository

import app.network.EpgResponse
import app.parental.AppPreferences2

class EpgResponseFetcher(
    private val cacheFirst: Boolean,
    private val apiRepository: ApiRepositoryImp,
    private val streamId: String,
    private val limit: String
) {
    suspend fun fetch(): EpgResponse {
        val current = apiRepository.epgDatabase.getApi(streamId)
        // Missing preferences give empty credentials rather than failing.
        val userName = AppPreferences2.preferences?.getString("username", "") ?: ""
        val pass = AppPreferences2.preferences?.getString("password", "") ?: ""
        // Both branches request "get_short_epg" with the same limit.
        return if (cacheFirst)
            current.getEpgLimited(userName, pass, limit, 0, "get_short_epg")
        else
            current.getEpg(userName, pass, limit, "get_short_epg")
    }
}
