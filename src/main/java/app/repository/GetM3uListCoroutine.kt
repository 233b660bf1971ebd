package app.repository

import com.player.devplayer.models.StreamDataModel
import listener.OnStringResultListener
import playlist.NetworkHelper

class GetM3uListCoroutine (
    private val apiRepository: ApiRepository,
    private val m3uUrl: String,
    private val request: OnStringResultListener
) {

    /**
     * Returns null when getM3uList throws. Otherwise it returns whatever getM3uList returns, which
     * may itself be null.
     */
    fun execute(): ArrayList<StreamDataModel>?{
        var streamList: ArrayList<StreamDataModel>?
        try {
            streamList = NetworkHelper.getM3uList(request, m3uUrl)
        } catch (e: Exception) {
            streamList = null
            e.printStackTrace()
        }
        return streamList
    }
}
