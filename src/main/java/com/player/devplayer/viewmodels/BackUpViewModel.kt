package com.player.devplayer.viewmodels

import android.content.ContentResolver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.t_2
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
    val backUpSuccess = t_2<Boolean>()
    val restoreSuccess = t_2<Boolean>()
    val backUpError = t_2<Boolean>()
}
