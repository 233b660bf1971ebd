/*
 * Returns the external players stored in the repository's database by delegating to getPlayers.
 */
package app.repository

import com.player.devplayer.models.ExternalPlayerModelClass

class ExternalPlayerListLoader(
    private val repository: ExternalPlayerRepository
) {

    suspend fun load(): java.util.ArrayList<ExternalPlayerModelClass> {
        return repository.database.getPlayers()
    }
}
