/*
 * Holds the LiveData an external-player screen observes: a loading flag, installed applications as
 * ApplicationInfo, and the configured external players, alongside the repository and toast helper
 * it was built with.
 */
package com.player.devplayer.players.viewmodels

import android.content.pm.ApplicationInfo
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.player.devplayer.models.ExternalPlayerModelClass
import app.repository.ExternalPlayerRepository
import playlist.ToastHelper

class ExternalPlayerViewModel(
    val repository: ExternalPlayerRepository,
    // Helper for toasts
    val toastMaker: ToastHelper
) : ViewModel() {

    // State Models
    // Loading Channel
    val loadingLiveData = MutableLiveData<Boolean>()
    val appsLiveData = MutableLiveData<ArrayList<ApplicationInfo>>()
    val externalPlayersLiveData = MutableLiveData<ArrayList<ExternalPlayerModelClass>>()
}
