/*
 * Loads the stored user list on the repository's IO dispatcher and publishes it to users.
 */
package app.coroutines2

import app.repository.GetAllUserList
import app.repository.LogRepositoryImp
import com.player.devplayer.viewmodels.MultiUserViewModel
import kotlinx.coroutines.withContext

suspend fun MultiUserViewModel.loadAllUsers() {
   // Throws ClassCastException unless repository is a LogRepositoryImp.
   val repo =  repository as LogRepositoryImp
    users.value = withContext(repo.dispatchers.io) {
       GetAllUserList(repo)()
    }
}
