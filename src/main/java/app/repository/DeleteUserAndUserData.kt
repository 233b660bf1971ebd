/*
 * Removes one user's profile row, then that user's recent entries, favourites, playlist categories
 * and playlist streams, each keyed on the user id. The profile delete and the stream deletes each
 * run in their own try block, so when one of them fails it is logged and the later steps still
 * run. The result comes from the playlist stream delete alone.
 */
package app.repository

import android.util.Log
import app.logging.ErrorLogger

class DeleteUserAndUserData(
    private val repository: LogRepositoryImp,
    private val userId: String
) {
     suspend operator fun invoke(): Boolean {
        val multiUserDb = repository.multiUserDb
        try {
            val writableDatabase = multiUserDb.writableDatabase
            multiUserDb.database = writableDatabase
            writableDatabase?.delete("multi_users", "userid=?", arrayOf(userId))
        } catch (e: Exception) {
            Log.e("MultiUserDatabase", "removeProfile()->$e")
            ErrorLogger.log(multiUserDb, e.cause.toString())
        }

        repository.recentDatabase.deleteByType("all", userId)

        val streamDatabase = repository.streamDatabase
        var streamDatabaseResult = false
        try {
            val writableDatabase = streamDatabase.writableDatabase
            // Stored on the helper because the next two deletes go through its database field, not
            // the local handle.
            streamDatabase.database = writableDatabase
            writableDatabase?.delete("table_favorite", "userid = ?", arrayOf(userId))
            streamDatabase.database?.delete("table_playlist_categories", "userid = ?", arrayOf(userId))
            // Only the playlist stream deletion decides the result
            if ((streamDatabase.database?.delete("table_playlist_stream", "userid = ?", arrayOf(userId)) ?: 0) > 0) {
                streamDatabaseResult = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ErrorLogger.log(streamDatabase, e.cause.toString())
        }

        // A user with a profile and favourites but no playlist streams returns false here even
        // though rows were deleted.
        return streamDatabaseResult
    }
}
