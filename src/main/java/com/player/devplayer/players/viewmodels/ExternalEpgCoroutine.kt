/*
 * Loads external EPG listings for a stream on the IO dispatcher, posts them to epgLiveData, then
 * runs EpgNameTimeHandler over them so the view model's epgCallback receives program names and
 * times.
 */
package com.player.devplayer.players.viewmodels

import app.repository.EpgNameTimeHandler
import app.repository.getExternalEpg
import com.player.devplayer.models.StreamDataModel
import kotlinx.coroutines.withContext

suspend fun loadExternalEpg(
    viewModel: PlayerViewModel,
    stream: StreamDataModel,
    position: Int
) {
    val repo = viewModel.repository

    // Load the listings on the IO dispatcher
    val epgList = withContext(repo.dispatchers.io) {
        repo.getExternalEpg(position, stream)
    }

    viewModel.epgLiveData.postValue(epgList)

    withContext(repo.dispatchers.io) {
        EpgNameTimeHandler(repo, true, epgList, viewModel.epgCallback).handle()
    }
}
