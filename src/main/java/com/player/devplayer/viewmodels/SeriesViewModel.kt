/*
 * Holds a series list and a loading flag as LiveData on a BaseViewModel, and keeps the API
 * repository and toast helper for callers.
 */
package com.player.devplayer.viewmodels

import androidx.lifecycle.MutableLiveData
import app.coroutines2.BaseViewModel
import app.repository.ApiRepository
import com.player.devplayer.models.StreamDataModel
import playlist.ToastHelper

class SeriesViewModel(val apiRepository: ApiRepository, val toast: ToastHelper) :
    BaseViewModel() {

    val dataList = MutableLiveData<List<StreamDataModel>?>()

    val isLoading = MutableLiveData<Boolean>()



}
