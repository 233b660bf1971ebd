/*
 * Takes a LogRepositoryImp but exposes it only as a Loggable, so callers of this view model see
 * just that interface.
 */
package com.player.devplayer.viewmodels

import androidx.lifecycle.ViewModel
import app.contracts.Loggable
import app.repository.LogRepositoryImp

class EditProfileViewModel(
    profileRepository: LogRepositoryImp,
) : ViewModel() {
    val profileRepository: Loggable = profileRepository
}
