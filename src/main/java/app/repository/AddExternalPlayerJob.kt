/*
 * Saves a player name and key to the player database.
 */
package app.repository

suspend fun ExternalPlayerRepository.addExternalPlayer(namePlayer: String, keyPlayer: String) {
    database.insertPlayer(namePlayer, keyPlayer)
}
