package app.repository

import com.player.devplayer.models.StreamDataModel
import listener.OnStringResultListener

class GetM3uListCoroutine (
    private val apiRepository: ApiRepository,
    private val m3uUrl: String,
    private val request: OnStringResultListener
) {

    /**
     * Downloads the playlist at m3uUrl and parses it with M3uParseTask. Returns null when either
     * step throws; otherwise whatever the parser returns, which may itself be null.
     */
    suspend fun execute(): ArrayList<StreamDataModel>?{
        var streamList: ArrayList<StreamDataModel>?
        try {
            streamList = M3uParseTask(apiRepository, apiRepository.getM3uFile(m3uUrl), request).run()
        } catch (e: Exception) {
            streamList = null
            e.printStackTrace()
        }
        return streamList
    }
}
