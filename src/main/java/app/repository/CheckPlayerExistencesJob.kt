/*
 * Asks the player database whether the named player is stored.
 */
package app.repository

fun ExternalPlayerRepository.checkPlayerExistences(playerNames: String?) =
    database.isPlayerExists(playerNames)
