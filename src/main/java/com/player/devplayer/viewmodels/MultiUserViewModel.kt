/*
 * Holds LiveData for a user list and for save, error, busy and delete states, and exposes its
 * LogRepositoryImp argument only through the MultiUserDataSource interface.
 */
package com.player.devplayer.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.contracts.MultiUserDataSource
import app.repository.LogRepositoryImp
import com.player.devplayer.models.MultiUserDBModel
import playlist.ToastHelper
import java.util.ArrayList

class MultiUserViewModel(
    repository: LogRepositoryImp,
    val toast: ToastHelper
) : ViewModel() {
    /**
     * Typed as MultiUserDataSource, so users of this view model see only that contract.
     */
    val repository: MultiUserDataSource = repository
val users = MutableLiveData<ArrayList<MultiUserDBModel>>()
    val isSaved = MutableLiveData<Boolean>()
    val isError = MutableLiveData<Boolean>()
    val isBusy = MutableLiveData<Boolean>()
    val isDeleted = MutableLiveData<Boolean>()

}
