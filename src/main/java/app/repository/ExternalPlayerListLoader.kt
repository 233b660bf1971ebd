package app.repository

class ExternalPlayerListLoader(
    private val repository: ExternalPlayerRepository
) {

    /**
     * Returns every stored external player, with no filtering applied here.
     */
    suspend fun load(): java.util.ArrayList<ExternalPlayerModel> {
        return repository.database.getExternalPlayers()
    }
}
