package com.player.devplayer.viewmodels

import android.content.ContentResolver
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutines2.BackUpAction
import app.coroutines2.ClearAppDataAction
import app.coroutines2.restoreBackUp
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData
import app.repository.BackUpRepository
import playlist.ToastHelper

class BackUpViewModel(
    val repository: BackUpRepository,
    val toast: ToastHelper,
    val contentResolver: ContentResolver
) : ViewModel() {
    /**
     * Backup success, restore success and backup failure each have their own Boolean holder.
     */
    val backUpSuccess = MutableLiveData<Boolean>()
    val restoreSuccess = MutableLiveData<Boolean>()
    val backUpError = MutableLiveData<Boolean>()

    /**
     * Writes the chosen parts to the picked uri or, without one, to a file in the backup folder.
     * The outcome is posted to backUpSuccess.
     */
    fun backUpData(
        isFavorite: Boolean,
        isPlaylist: Boolean,
        isRecentWatch: Boolean,
        isParentalControl: Boolean,
        isExternalPlayer: Boolean,
        isSettings: Boolean,
        uri: Uri?
    ) {
        viewModelScope.launch {
            BackUpAction(
                this@BackUpViewModel, isFavorite, isPlaylist, isRecentWatch,
                isExternalPlayer, isParentalControl, isSettings, uri
            )()
        }
    }

    /**
     * Restores the chosen parts from the picked uri or, without one, from the file at path. The
     * outcome is posted to restoreSuccess.
     */
    fun restoreBackUpData(
        path: String,
        isFavorite: Boolean,
        isPlaylist: Boolean,
        isRecentWatch: Boolean,
        isParentalControl: Boolean,
        isExternalPlayer: Boolean,
        isSettings: Boolean,
        uri: Uri?
    ) {
        viewModelScope.launch {
            restoreBackUp(
                uri, isFavorite, isPlaylist, isRecentWatch,
                isExternalPlayer, isParentalControl, isSettings, path
            )
        }
    }

    /** Clears the app's tables before a restore; the outcome is posted to backUpError. */
    fun clearAppData() {
        viewModelScope.launch {
            ClearAppDataAction(this@BackUpViewModel)()
        }
    }
}
