/*
 * Returns the list of user profiles that the user database's getAllUsers gives.
 */
package app.repository

import com.player.devplayer.models.MultiUserDBModel

class GetAllUserList(
    private val repository: LogRepositoryImp
) {
     suspend operator fun invoke(): ArrayList<MultiUserDBModel> = repository.multiUserDb.getAllUsers()
}
