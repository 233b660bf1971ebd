/*
 * Exposes an API repository, a toast helper and two LiveData values that observers read: a loading
 * flag and a list of EPG listings.
 */
package com.player.devplayer.viewmodels

import androidx.lifecycle.MutableLiveData
import app.coroutines2.BaseViewModel
import app.repository.ApiRepository
import com.player.devplayer.models.EpgListing
import java.util.ArrayList
import playlist.ToastHelper

class CatchUpViewModel(
    val repository: ApiRepository,
    val toast: ToastHelper
) : BaseViewModel() {
    val loading = MutableLiveData<Boolean>()
    val catchUpListings = MutableLiveData<ArrayList<EpgListing>>()
}
