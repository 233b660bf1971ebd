/*
 * Hands the EPG lookup for a stream and index to the EPG database.
 */
package app.repository

import com.player.devplayer.models.EpgListing
import com.player.devplayer.models.StreamDataModel

suspend fun AppRepository.getExternalEpg(
    index: Int,
    streamDataModel: StreamDataModel
): ArrayList<EpgListing>? = epgDatabase.getExternalEpg(index, streamDataModel)
