/*
 * Saves an edited MultiUserDBModel by calling updateUserProfile on the io dispatcher.
 */
package app.coroutines2

import app.repository.LogRepositoryImp
import app.repository.updateUserProfile
import com.player.devplayer.models.MultiUserDBModel
import com.player.devplayer.viewmodels.EditProfileViewModel
import kotlinx.coroutines.withContext

internal class ProfileUpdateCoroutine(
    private val viewModel: EditProfileViewModel,
    private val profile: MultiUserDBModel,
) {
    suspend fun run() {
        // The repository must be a LogRepositoryImp, since both updateUserProfile and dispatchers
        // are reached through that type; otherwise the cast throws.
        val repository = viewModel.profileRepository as LogRepositoryImp
        withContext(repository.dispatchers.io) { repository.updateUserProfile(profile) }
    }
}
