/*
 * Writes the profile's p1, p2, p3 and name into the username, password, url and name columns of
 * the multi_users row with the matching userid.
 */
package app.repository

import android.content.ContentValues
import android.util.Log
import app.logging.ErrorLogger
import com.player.devplayer.models.MultiUserDBModel

// ─── UPDATE USER PROFILE ──────────────────────────────────────────────────────
suspend fun LogRepositoryImp.updateUserProfile(user: MultiUserDBModel) {
    try {
        multiUserDb.database = multiUserDb.writableDatabase
        val values = ContentValues()
        values.put("username", user.p1); values.put("password", user.p2)
        values.put("url", user.p3);      values.put("name", user.name)
        // The userid is a bound argument. If no row matches, nothing changes and no error is
        // raised.
        multiUserDb.database?.update("multi_users", values,
            "userid=?", arrayOf("${user.userid}"))
    } catch (e: Exception) {
        // Failures are logged and reported but not rethrown, so callers cannot tell whether the
        // row was updated.
        e.printStackTrace()
        Log.e("MultiUserDatabase", "updateProfile()->$e")
        ErrorLogger.log(multiUserDb, "${e.cause}"); ErrorLogger.report(e, "updateProfile()")
    }
}
