package app.parental

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.logging.ErrorLogger
import com.player.devplayer.models.MultiUserDBModel

/**
 * The saved login profiles (table multi_users). userid is the row id, assigned by SQLite when a
 * profile is added and kept as given when a backup is restored. A profile is the same as another
 * when username, password and url are equal.
 */
class MultiUserDatabase(
    context: Context
) : SQLiteOpenHelper(context, databaseName, null, databaseVersion) {

    var database: SQLiteDatabase? = null

    companion object {
        private const val databaseVersion = 1

        private const val databaseName = "multi_user_databases.db"

        const val TABLE_NAME = "multi_users"

        @SuppressLint("Range")
        fun fromCursor(cursor: Cursor): MultiUserDBModel {
            val model = MultiUserDBModel()
            model.userid = cursor.getString(cursor.getColumnIndex("userid"))
            model.p1 = cursor.getString(cursor.getColumnIndex("username"))
            model.p2 = cursor.getString(cursor.getColumnIndex("password"))
            model.p3 = cursor.getString(cursor.getColumnIndex("url"))
            model.name = cursor.getString(cursor.getColumnIndex("name"))
            model.type = cursor.getString(cursor.getColumnIndex("type"))
            return model
        }
    }

    override fun onCreate(sQLiteDatabase: SQLiteDatabase?) {
        sQLiteDatabase?.execSQL(
            "CREATE TABLE IF NOT EXISTS $TABLE_NAME(" +
                    "userid INTEGER PRIMARY KEY," +
                    "username TEXT ," +
                    "password TEXT ," +
                    "url TEXT ," +
                    "name TEXT ," +
                    "type TEXT " +
                    ")"
        )
    }

    override fun onUpgrade(sQLiteDatabase: SQLiteDatabase?, i: Int, i2: Int) {
    }

    /** Adds the profile; true when a row was inserted. The model's userid is set to the new id. */
    fun addUser(model: MultiUserDBModel): Boolean {
        return try {
            database = writableDatabase
            val values = ContentValues()
            values.put("username", model.p1)
            values.put("password", model.p2)
            values.put("url", model.p3)
            values.put("name", model.name)
            values.put("type", model.type)
            val id = database?.insert(TABLE_NAME, null, values) ?: -1L
            if (id > 0) model.userid = id.toString()
            id > 0
        } catch (e: Exception) {
            e.printStackTrace()
            ErrorLogger.log(this, "${e.cause}")
            false
        }
    }

    /** True when a profile with the same username, password and url is stored. */
    fun containsUser(model: MultiUserDBModel): Boolean {
        return try {
            database = writableDatabase
            DatabaseUtils.longForQuery(
                database,
                "SELECT COUNT(*) FROM $TABLE_NAME WHERE username=? AND password=? AND url=?",
                arrayOf(model.p1 ?: "", model.p2 ?: "", model.p3 ?: "")
            ) > 0
        } catch (e: Exception) {
            e.printStackTrace()
            ErrorLogger.log(this, "${e.cause}")
            false
        }
    }

    /** The userid of the stored profile with the same username, password and url, or "-1". */
    fun getUserId(model: MultiUserDBModel): String {
        var cursor: Cursor? = null
        try {
            database = writableDatabase
            cursor = database?.rawQuery(
                "SELECT userid FROM $TABLE_NAME WHERE username=? AND password=? AND url=? LIMIT 1",
                arrayOf(model.p1 ?: "", model.p2 ?: "", model.p3 ?: "")
            )
            if (cursor?.moveToFirst() == true) {
                return cursor.getString(0) ?: "-1"
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ErrorLogger.log(this, "${e.cause}")
        } finally {
            cursor?.close()
        }
        return "-1"
    }

    /**
     * True when the profile is already registered: a stored profile has the same username and
     * url (whatever its password), so adding it again would duplicate it.
     */
    fun checkRegistration(model: MultiUserDBModel): Boolean {
        return try {
            database = writableDatabase
            DatabaseUtils.longForQuery(
                database,
                "SELECT COUNT(*) FROM $TABLE_NAME WHERE username=? AND url=?",
                arrayOf(model.p1 ?: "", model.p3 ?: "")
            ) > 0
        } catch (e: Exception) {
            e.printStackTrace()
            ErrorLogger.log(this, "${e.cause}")
            false
        }
    }

    /** Every stored profile, oldest first. */
    fun getAllUsers(): ArrayList<MultiUserDBModel> {
        val users = ArrayList<MultiUserDBModel>()
        var cursor: Cursor? = null
        try {
            database = writableDatabase
            cursor = database?.rawQuery("SELECT * FROM $TABLE_NAME ORDER BY userid", null)
            if (cursor?.moveToFirst() == true) {
                do {
                    users.add(fromCursor(cursor))
                } while (cursor.moveToNext())
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ErrorLogger.log(this, "${e.cause}")
        } finally {
            cursor?.close()
        }
        return users
    }
}
