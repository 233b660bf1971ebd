/*
 * Stores parental-control data in a local SQLite database: blocked categories in
 * table_parental_control and passwords in table_parental_controls_password. Every row is tagged
 * with the userId from AppPreferences, with "-1" used when no preference is set. Reads filter on
 * that same value. The nullable database field is shared state: each query method overwrites it
 * with writableDatabase, and resetTables reuses it when it is already set. onUpgrade assigns it
 * before calling resetTables so the reset runs on the database being upgraded.
 */
package app.parental

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.player.devplayer.models.CategoryModel
import app.logging.ErrorLogger

class ParentalControlDatabase(
    context: Context
) : SQLiteOpenHelper(context, databaseName, null, databaseVersion) {

    var database: SQLiteDatabase? = null

    companion object {
        private const val databaseVersion = 2

        private const val databaseName = "parental_controls_databases.db"

        /**
         * Maps the current cursor row to a CategoryModel. Positions 1–4 are used only when a
         * column name is missing, and they match the onCreate layout, where column 0 is id.
         */
        fun toCategory(cursor: Cursor): CategoryModel {
            val dataModel = CategoryModel()
            dataModel.userId = getColumnString(1, cursor, "userid")
            dataModel.categoryId = getColumnString(2, cursor, "category_id")
            dataModel.categoryType = getColumnString(3, cursor, "category_type")
            dataModel.categoryName = getColumnString(4, cursor, "category_name")
            return dataModel
        }

        // Falls back to the given position when the column name is not found
        fun getColumnString(index: Int, cursor: Cursor, str: String): String {
            val columnIndex: Int = cursor.getColumnIndex(str)
            // getColumnIndex returns -1 for an unknown name. For example, a cursor without
            // "category_type" reads position 3 instead.
            return cursor.getString(if (columnIndex > -1) columnIndex else index)
        }
    }

    /**
     * Both statements use IF NOT EXISTS, so resetTables can call this again after dropping the
     * tables without failing on a table that still exists.
     */
    override fun onCreate(sQLiteDatabase: SQLiteDatabase?) {
        sQLiteDatabase?.execSQL(
            "CREATE TABLE IF NOT EXISTS table_parental_control(" +
                    "id INTEGER PRIMARY KEY," +
                    "userid TEXT ," +
                    "category_id TEXT ," +
                    "category_type TEXT ," +
                    "category_name TEXT " +
                    ")"
        )

        sQLiteDatabase?.execSQL(
            "CREATE TABLE IF NOT EXISTS table_parental_controls_password(" +
                    "id INTEGER PRIMARY KEY," +
                    "userid TEXT ," +
                    "password TEXT ," +
                    "password_hint TEXT ," +
                    "security_question TEXT ," +
                    "security_answer TEXT " +
                    ")"
        )
    }

    override fun onUpgrade(sQLiteDatabase: SQLiteDatabase?, i: Int, i2: Int) {
        // Only upgrades starting below version 2 rebuild the schema. Both tables are dropped, so
        // all stored categories and passwords are lost.
        if (i < 2) {
            try {
                // Reset tables for upgrade
                database = sQLiteDatabase
                resetTables()
            } catch (e: Exception) {
                e.printStackTrace()
                ErrorLogger.log(this, "${e.cause}") }
        }
    }

    /**
     * When z is true, writes model.tag as the password row; otherwise writes a category row.
     * Success means insert returned a row id above 0, since SQLiteDatabase.insert returns -1 on
     * error.
     */
    fun insertCategoryOrPassword(model: CategoryModel, z: Boolean): Boolean {
        val sQLiteDatabase = writableDatabase
        val contentValues = ContentValues()
        return try {
            // Adding user ID to every entry
            contentValues.put("userid", AppPreferences.preferences?.getString("userId", "-1") ?: "-1")

            if (z) {
                contentValues.put("password", model.tag)
            } else {
                contentValues.put("category_id", model.categoryId)
                contentValues.put("category_type", model.categoryType)
                contentValues.put("category_name", model.categoryName)
            }

            (sQLiteDatabase?.insert(
                if (z) "table_parental_controls_password" else "table_parental_control",
                null, contentValues
            ) ?: -1L) > 0

        } catch (e: Exception) {
            e.printStackTrace()
            ErrorLogger.log(this, "${e.cause}")
            false
        }
    }

    /**
     * Counts rows that match the current user, type and id, and returns true for one or more. Any
     * exception is logged and reported as false, the same answer as "not found".
     */
    fun isCategoryExists(argTypeCategory: String?, argCategoryId: String?): Boolean {
        database = this.writableDatabase
        return try {
            val QUERY_CATEGORY = "SELECT COUNT(*) FROM table_parental_control WHERE userid=? AND category_type=? AND category_id=?"
            val selectionArgs = arrayOf(
                AppPreferences.preferences?.getString("userId", "-1") ?: "-1",
                "$argTypeCategory",
                "$argCategoryId"
            )
            DatabaseUtils.longForQuery(database, QUERY_CATEGORY, selectionArgs) > 0
        } catch (e: Exception) {
            e.printStackTrace()
            ErrorLogger.log(this, "${e.cause}")
            false
        }
    }

    /**
     * Returns true even when no handle was available and nothing was dropped. It returns false
     * only when a statement throws.
     */
    fun resetTables(): Boolean {
        if (database == null) {
            database = this.writableDatabase
        }
        return try {
            val db = database
            if (db != null) {
                db.execSQL("DROP TABLE IF EXISTS table_parental_controls_password")
                db.execSQL("DROP TABLE IF EXISTS table_parental_control")
                onCreate(db)
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            ErrorLogger.log(this, "${e.cause}")
            false
        }
    }

    /**
     * Builds the query and arguments together so the number of ? placeholders matches
     * selectionArgs.
     */
    fun getCategories(argTypeCategory: String?, isPassword: Boolean): ArrayList<CategoryModel> {
        val categoryModel = ArrayList<CategoryModel>()
        database = this.writableDatabase
        val selectionArgs: Array<String>?
        val QUERY_CATEGORY: String = if (isPassword) {
            selectionArgs = arrayOf(AppPreferences.preferences?.getString("userId", "-1") ?: "-1")
            "SELECT * FROM table_parental_control WHERE userid=?"
        } else {
            // "all" is the only case with no userid filter, so rows from every user are returned.
            if (argTypeCategory == "all") {
                selectionArgs = null
                "SELECT * FROM table_parental_control"
            } else if (!argTypeCategory.isNullOrEmpty()) {
                // For example, a type of "live" yields arguments [userId, "live"] for the two
                // placeholders.
                selectionArgs = arrayOf(AppPreferences.preferences?.getString("userId", "-1") ?: "-1", argTypeCategory)
                "SELECT * FROM table_parental_control WHERE userid=? AND category_type=?"
            } else {
                selectionArgs = arrayOf(AppPreferences.preferences?.getString("userId", "-1") ?: "-1")
                "SELECT * FROM table_parental_control WHERE userid=?"
            }
        }
        var cursor: Cursor? = null
        try {
            cursor = database?.rawQuery(QUERY_CATEGORY, selectionArgs)
            // An empty result leaves moveToFirst false, so an empty list is returned. On an
            // exception, the rows read so far are kept.
            if (cursor?.moveToFirst() == true) {
                do {
                    categoryModel.add(toCategory(cursor))
                } while (cursor.moveToNext())
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ErrorLogger.log(this, "${e.cause}")
        } finally {
            // Closed in finally so the cursor is released on both the success and failure paths.
            cursor?.close()
        }
        return categoryModel
    }

    @SuppressLint("Range")
    fun getPassword(): String? {
        database = this.writableDatabase
        var str = ""
        val selectionArgs: Array<String>?
        val QUERY_CATEGORY: String = if (str == "all") {
            selectionArgs = null
            "SELECT * FROM table_parental_controls_password"
        } else {
            selectionArgs = arrayOf(AppPreferences.preferences?.getString("userId", "-1") ?: "-1")
            "SELECT * FROM table_parental_controls_password WHERE userid=?"
        }
        var cursor: Cursor? = null
        try {
            cursor = database?.rawQuery(QUERY_CATEGORY, selectionArgs)
            // Reads the last row the cursor returns for this user. If there is no row or a query
            // error occurs, str keeps its initial value.
            if (cursor?.moveToLast() == true) {
                str = cursor.getString(cursor.getColumnIndex("password"))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ErrorLogger.log(this, "${e.cause}")
        } finally {
            cursor?.close()
        }
        return str
    }
}
