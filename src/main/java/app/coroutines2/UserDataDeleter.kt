/*
 * Deletes the user keyed by userDbModel, together with that user's data, on the repository's IO
 * dispatcher, and returns when done.
 */
package app.coroutines2

import app.repository.DeleteUserAndUserData
import app.repository.LogRepositoryImp
import com.player.devplayer.viewmodels.MultiUserViewModel
import kotlinx.coroutines.withContext

suspend fun MultiUserViewModel.deleteUserAndUserData(userDbModel: String) {
    val repo = repository as LogRepositoryImp
    withContext(repo.dispatchers.io){
        DeleteUserAndUserData(repo,userDbModel)()
    }
}
