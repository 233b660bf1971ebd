package app.local

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The local player's play history: one row per played file in table_audio_video (file id and the
 * watch position in milliseconds, column "watchtime"), which the file player reads to resume.
 */
class LocalDataSource(context: Context) :
    SQLiteOpenHelper(context, "local_play_history.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS table_audio_video (id TEXT PRIMARY KEY, watchtime INTEGER)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    /**
     * True when a watch position is stored for the file, so the player asks whether to resume or
     * start over; false for an empty id, no row or a failed query.
     */
    fun isDelete(id: String): Boolean {
        if (id.isEmpty()) return false
        return try {
            readableDatabase.rawQuery(
                "SELECT watchtime FROM table_audio_video WHERE id=? LIMIT 1",
                arrayOf(id)
            ).use { cursor -> cursor.moveToFirst() && cursor.getLong(0) > 0 }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /** Stores (or replaces) the watch position of a file. */
    fun saveWatchTime(id: String, watchTime: Long) {
        if (id.isEmpty()) return
        try {
            val values = ContentValues()
            values.put("id", id)
            values.put("watchtime", watchTime)
            writableDatabase.insertWithOnConflict(
                "table_audio_video", null, values, SQLiteDatabase.CONFLICT_REPLACE
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** The stored watch position of a file, 0 when none. */
    fun getWatchTime(id: String): Long {
        if (id.isEmpty()) return 0L
        return try {
            readableDatabase.rawQuery(
                "SELECT watchtime FROM table_audio_video WHERE id=? LIMIT 1",
                arrayOf(id)
            ).use { cursor -> if (cursor.moveToFirst()) cursor.getLong(0) else 0L }
        } catch (e: Exception) {
            e.printStackTrace()
            0L
        }
    }
}
