/*
 * Keeps a list of external player apps as name and package pairs in its own SQLite file.
 * insertPlayer adds a row, isPlayerExists counts rows with a package name, and getPlayers reads
 * every row back. Each method first stores writableDatabase in the shared database field and then
 * uses that field. Each method catches any exception and logs it, so a failure gives false or a
 * list rather than a crash.
 */
package app.parental

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.logging.ErrorLogger
import com.player.devplayer.models.ExternalPlayerModelClass

/**
 * The external player apps the user added (table_external_player: appname, packagename).
 */
class ExternalPlayerDatabase(
    context: Context
) : SQLiteOpenHelper(context, databaseName, null, databaseVersion) {

    /**
     * Reassigned from writableDatabase at the start of each method, so it stays null only until
     * the first call.
     */
    var database: SQLiteDatabase? = null

    companion object {
        private const val databaseVersion = 1

        private const val databaseName = "external_player_databases.db"

        private const val TABLE_NAME = "table_external_player"
    }

    fun getTableName(): String = TABLE_NAME

    /**
     * Runs when the database file is first created, and IF NOT EXISTS makes a second run harmless.
     * Because id is an INTEGER PRIMARY KEY, SQLite assigns it, so later rows get larger ids.
     */
    override fun onCreate(sQLiteDatabase: SQLiteDatabase?) {
        sQLiteDatabase?.execSQL(
            "CREATE TABLE IF NOT EXISTS $TABLE_NAME(" +
                    "id INTEGER PRIMARY KEY," +
                    "appname TEXT ," +
                    "packagename TEXT " +
                    ")"
        )
    }

    override fun onUpgrade(sQLiteDatabase: SQLiteDatabase?, i: Int, i2: Int) {
    }

    /** Stores a player; true when the row was inserted. */
    fun insertPlayer(appName: String, packageName: String): Boolean {
        return try {
            database = writableDatabase
            // insert returns -1 when it fails, and a null handle also falls back to -1L, so the
            // result is true only for a real row id of 1 or more.
            val values = ContentValues()
            values.put("appname", appName)
            values.put("packagename", packageName)
            (database?.insert(TABLE_NAME, null, values) ?: -1L) > 0
        } catch (e: Exception) {
            e.printStackTrace()
            ErrorLogger.log(this, "${e.cause}")
            false
        }
    }

    /** True when a player with this package name is stored. */
    fun isPlayerExists(packageName: String?): Boolean {
        return try {
            database = writableDatabase
            // The package name is passed as a bound argument, so quotes in it need no escaping. A
            // null name is queried as the empty string.
            DatabaseUtils.longForQuery(
                database,
                "SELECT COUNT(*) FROM $TABLE_NAME WHERE packagename=?",
                arrayOf(packageName ?: "")
            ) > 0
        } catch (e: Exception) {
            e.printStackTrace()
            ErrorLogger.log(this, "${e.cause}")
            false
        }
    }

    /** Every stored player, in the order they were added. */
    @SuppressLint("Range")
    fun getPlayers(): ArrayList<ExternalPlayerModelClass> {
        val players = ArrayList<ExternalPlayerModelClass>()
        var cursor: Cursor? = null
        try {
            database = writableDatabase
            // Sorting by the SQLite-assigned id gives the order in which the rows were added.
            cursor = database?.rawQuery("SELECT * FROM $TABLE_NAME ORDER BY id", null)
            if (cursor?.moveToFirst() == true) {
                do {
                    val model = ExternalPlayerModelClass()
                    model.appName = cursor.getString(cursor.getColumnIndex("appname")) ?: ""
                    model.packageName = cursor.getString(cursor.getColumnIndex("packagename")) ?: ""
                    players.add(model)
                } while (cursor.moveToNext())
            }
        } catch (e: Exception) {
            // An exception while reading rows keeps the players already added, so the caller may
            // get part of the table.
            e.printStackTrace()
            ErrorLogger.log(this, "${e.cause}")
        } finally {
            // The cursor is closed on both the success and the failure path.
            cursor?.close()
        }
        // The list is empty when the table has no rows or the query fails at once.
        return players
    }
}
