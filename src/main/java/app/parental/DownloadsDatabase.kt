package app.parental

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The recordings database handed to AppRepository. Recordings are kept as files in the recording
 * folder, so no table is read or written through it yet.
 */
class DownloadsDatabase(
    context: Context
) : SQLiteOpenHelper(context, "downloads_databases.db", null, 1) {

    override fun onCreate(sQLiteDatabase: SQLiteDatabase?) {
    }

    override fun onUpgrade(sQLiteDatabase: SQLiteDatabase?, i: Int, i2: Int) {
    }
}
