package app.repository

import com.player.devplayer.models.StreamDataModel

/**
 * Delegates to epgDatabase and passes a null result straight through.
 */
suspend fun AppRepository.getExternalEPG(
    index: Int,
    streamDataModel: StreamDataModel
): String? = epgDatabase.getExternalEpg(index, streamDataModel)
