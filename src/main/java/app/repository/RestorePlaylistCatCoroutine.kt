/*
 * Restores category entries from a backup JSON array into one of two stores, chosen by tableName.
 * Each element is deserialized with GsonHelper into a CategoryModel. When tableName is
 * table_parental_control, the rows are inserted directly into the parental control database; for
 * any other name the list is passed to streamDatabase.addAllCategories. Nothing is written for a
 * null or empty array, or when no element parses.
 */
package app.repository

import android.content.ContentValues
import android.database.sqlite.SQLiteFullException
import android.util.Log
import com.player.devplayer.models.CategoryModel
import org.json.JSONArray
import app.logging.ErrorLogger
import json.GsonHelper

class RestorePlaylistCatCoroutine(
    private val repository: BackUpRepository,
    private val categoryArray: JSONArray?,
    private val tableName: String
) {
    fun execute() {
        val playlistCatList: ArrayList<CategoryModel>? =
            if (categoryArray != null && categoryArray.length() > 0) {
                val gsonHelper = GsonHelper()
                Log.i("BackupManager", "Playlist Category->$categoryArray")
                val list = ArrayList<CategoryModel>()
                for (i in 0 until categoryArray.length()) {
                    // Outside the try, so an element that is not a JSON object throws out of
                    // execute and stops the restore.
                    val jsonObject = categoryArray.getJSONObject(i)
                    val con = try {
                        gsonHelper.fromJson(CategoryModel::class.java, jsonObject.toString()) as CategoryModel
                    } catch (e: Exception) {
                        null
                    }
                    // Entries that Gson cannot map are dropped silently instead of failing the
                    // restore.
                    con?.let { list.add(con) }
                }
                list
            } else {
                null
            }

        playlistCatList?.let {
            if (it.isNotEmpty()) {
                if (tableName == "table_parental_control") {
                    repository.parentalControlDatabase.let { dbInstance ->
                        val database = dbInstance.writableDatabase
                        try {
                            if (it.isNotEmpty()) {
                                // Each category gets a fresh ContentValues, and rows go in one at
                                // a time with no transaction, so an exception partway through
                                // leaves the earlier rows in place.
                                it.forEach {
                                    val contentValues = ContentValues()
                                    contentValues.put("userid", it.userId)
                                    contentValues.put("category_id", it.categoryId)
                                    contentValues.put(
                                        "category_type",
                                        it.categoryType
                                    )
                                    contentValues.put(
                                        "category_name",
                                        it.categoryName
                                    )
                                    // The insert result is ignored, so a rejected row is not
                                    // reported.
                                    database?.insert("table_parental_control", null, contentValues)
                                }
                            }

                        } catch (e: SQLiteFullException) {
                            e.printStackTrace()
                            ErrorLogger.log(dbInstance, e.cause.toString())
                        } catch (e: Exception) {
                            e.printStackTrace()
                            ErrorLogger.log(dbInstance, e.cause.toString())
                        }
                    }
                } else {
                    // Any other tableName value, not only playlist_category, ends up here, and the
                    // table name passed on is fixed.
                    repository.streamDatabase.addAllCategories(
                        "playlist_category",
                        it,
                        true
                    )
                }
            }
        }
    }
}
