/*
 * Looks up a multi-user row by userid, which is escaped with sqlEscapeString before concatenation.
 * It builds the model with MultiUserDatabase.fromCursor. It returns null when nothing matches,
 * when the database handle is null or when an exception occurs, and the finally block closes any
 * opened cursor.
 */
package app.repository

import android.database.Cursor
import android.database.DatabaseUtils
import android.util.Log
import app.parental.MultiUserDatabase
import app.logging.ErrorLogger
import com.player.devplayer.models.MultiUserDBModel

internal fun LogUserQuery(repo: LogRepositoryImp, userId: String): MultiUserDBModel? {
    val database = repo.multiUserDb.writableDatabase
    val query = "SELECT " + "*" +
        "FROM " + "multi_users" +
        " WHERE userid=" + DatabaseUtils.sqlEscapeString(userId)
    Log.i("query", "MultiUser $query")
    var cursor: Cursor? = null
    var logRemoteServer: MultiUserDBModel? = null
    try {
        database?.let { cursor = it.rawQuery(query, null) }
        // Only the first matching row is converted, and later rows with the same userid are
        // ignored.
        if (cursor != null && cursor?.moveToFirst() == true) {
            logRemoteServer = MultiUserDatabase.fromCursor(cursor!!)
        }
    } catch (exception: Exception) {
        exception.printStackTrace()
        ErrorLogger.log(repo.multiUserDb, exception.cause.toString())
    } finally {
        cursor?.close()
    }
    return logRemoteServer
}
