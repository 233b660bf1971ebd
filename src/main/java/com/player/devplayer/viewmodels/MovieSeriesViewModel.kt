package com.player.devplayer.viewmodels

import androidx.lifecycle.MutableLiveData
import app.coroutines2.BaseViewModel
import app.coroutines2.checkIsFav
import app.repository.ApiRepository
import app.repository.StreamRepository
import com.player.devplayer.models.EpisodeSeasonModel
import com.player.devplayer.models.StreamDataModel
import com.player.devplayer.tmdb.models.TMDBCastModel
import com.player.devplayer.tmdb.models.TMDBCastPersonResponse
import com.player.devplayer.tmdb.models.TMDBInfoModel
import playlist.ToastHelper
import java.util.ArrayList

/**
 * Holds LiveData for episodes, streams and TMDB details. The nullable holders can carry null, so
 * observers must handle a missing value.
 */
class MovieSeriesViewModel(
    val repository: ApiRepository,
    val tmdbRepository: StreamRepository,
    val toast: ToastHelper
) : BaseViewModel() {

    val isLoading = MutableLiveData<Boolean>()
    val isSuccess = MutableLiveData<Boolean>()
    val episodes = MutableLiveData<ArrayList<EpisodeSeasonModel>>()
    val streamData = MutableLiveData<StreamDataModel?>()
    /**
     * Private, so it can be set and observed only from inside this class.
     */
    private val pendingResult = MutableLiveData<Any>()
    val cast = MutableLiveData<ArrayList<TMDBCastModel>?>()
    val info = MutableLiveData<TMDBInfoModel?>()
    val castPerson = MutableLiveData<TMDBCastPersonResponse?>()
    val streamDetail = MutableLiveData<StreamDataModel?>()

    /**
     * Called by the series screen the way the movie screen calls checkIsFav before loading the
     * details: it posts the stream's favourite state to isSuccess. A null stream posts nothing.
     */
    fun getInfo(model: StreamDataModel?) {
        if (model != null) {
            checkIsFav(model, this)
        }
    }




}
