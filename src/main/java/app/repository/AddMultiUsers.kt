/*
 * Adds one multi-user profile by passing the given model to the user database's addUser and
 * returning its Boolean result.
 */
package app.repository

import com.player.devplayer.models.MultiUserDBModel

class AddMultiUsers(
    private val repository: LogRepositoryImp,
    private val user: MultiUserDBModel
) {
     suspend operator fun invoke(): Boolean = repository.multiUserDb.addUser(user)
}
