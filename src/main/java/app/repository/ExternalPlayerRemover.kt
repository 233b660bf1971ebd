/*
 * Deletes the stored external player whose package name matches, and reports whether at least one
 * row was removed.
 */
package app.repository

class ExternalPlayerRemover(
    private val externalPlayerRepository: ExternalPlayerRepository,
    private val packageName: String
) {

    suspend fun remove(): Boolean {
        val database = externalPlayerRepository.database
        var result = false

        try {
            database.database = database.writableDatabase

            val rowAffected = database.database?.delete(
                "table_external_player",
                "packagename=? ",
                arrayOf(packageName)
            ) ?: 0

            if (rowAffected > 0) {

                result = true
            }
        } catch (e: Exception) {
        }
        // Exceptions are swallowed, so a failure and a missing row both return false.
        return result
    }
}
