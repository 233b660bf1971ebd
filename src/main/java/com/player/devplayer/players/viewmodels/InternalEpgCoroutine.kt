/*
 * Fetches EPG listings for a stream through streamRepository. On success it posts them and runs
 * EpgNameTimeHandler; on failure it logs.
 */
package com.player.devplayer.players.viewmodels

import com.player.devplayer.models.StreamDataModel
import app.helpers.CacheManager
import app.repository.EpgNameTimeHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import app.logging.ErrorLogger
import app.net.ApiResult
import app.parental.AppPreferences
import app.parental.AppPreferences2

suspend fun CoroutineScope.loadInternalEpg(
    stream: StreamDataModel,
    viewModel: PlayerViewModel
) {
    val repo = viewModel.repository

    // Prepare args
    val isM3u = (AppPreferences.preferences
        ?.getString("login_type", "xtream code api") ?: "xtream code api") == "xtream code m3u"

    val url = AppPreferences2.preferences?.getString("url", "")
    // For M3U logins the stored URL goes through CacheManager.parseBaseUrl. Otherwise it is used
    // as is, and a missing URL becomes an empty string.
    val baseUrl = if (isM3u) CacheManager.parseBaseUrl(url ?: "") else url ?: ""

    val useM3uStreamId = (AppPreferences.preferences
        ?.getString("login_type", "xtream code api") ?: "xtream code api") == "xtream code m3u"
    val streamId = if (useM3uStreamId) CacheManager.formatStreamId(stream.streamId)
    else stream.streamId

    val result = viewModel.streamRepository.fetchEpg(baseUrl, streamId, false)

    if (result is ApiResult.Success) {
        val listings = result.data.epgListings
        viewModel.epgLiveData.postValue(listings)

        withContext(repo.dispatchers.io) {
            EpgNameTimeHandler(repo, false, listings, viewModel.epgCallback).handle()
        }
    }
    if (result is ApiResult.Failure) {
        // The enclosing CoroutineScope is passed as the log source.
        ErrorLogger.log(this, "Epg api Failed")
    }
}
