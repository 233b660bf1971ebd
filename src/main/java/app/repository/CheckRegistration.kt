/*
 * Passes the given profile to the user database's registration check and returns its Boolean
 * result unchanged.
 */
package app.repository

import com.player.devplayer.models.MultiUserDBModel

class CheckRegistration(
    private val repository: LogRepositoryImp,
    private val user: MultiUserDBModel
) {
     suspend operator fun invoke(): Boolean = repository.multiUserDb.checkRegistration(user)
}
