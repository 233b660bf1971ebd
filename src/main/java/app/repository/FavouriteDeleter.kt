/*
 * Removes every row of the given stream type that belongs to the current user. The table comes
 * from getTableName for the type, and the method returns true only when rows were deleted.
 */
package app.repository

import app.parental.AppPreferences
import app.parental.getTableName
import app.logging.ErrorLogger

class FavouriteDeleter(
    private val appRepository: AppRepository,
    private val streamType: String,
    private val type: String
) {

    suspend fun delete(): Boolean {
        val database = appRepository.streamDatabase

        var result = false
        try {
            database.database = database.writableDatabase

            val tableName = getTableName(type)
            val rowAffected = database.database?.delete(
                tableName,
                "stream_type=? AND userid=?",
                arrayOf(
                    streamType,
                    AppPreferences.preferences?.getString("userId", "-1") ?: "-1"
                )
            ) ?: 0

            // A null database handle counts as zero rows, so it returns false just as an exception
            // does.
            if (rowAffected > 0) {

                result = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ErrorLogger.log(database, e.cause.toString())
        }
        return result
    }
}
