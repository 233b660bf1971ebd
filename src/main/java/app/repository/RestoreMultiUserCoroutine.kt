/*
 * Rebuilds multi-user accounts from a backup JSON array and inserts them into multi_users. execute
 * first maps each element to a MultiUserDBModel, then writes each parsed model as a row and
 * reports success from the insert results. A null or empty array writes nothing and returns false,
 * and so does an array where no element parses.
 */
package app.repository

import android.content.ContentValues
import android.database.sqlite.SQLiteFullException
import com.player.devplayer.models.MultiUserDBModel
import org.json.JSONArray
import app.logging.ErrorLogger

class RestoreMultiUserCoroutine(
    private val repository: BackUpRepository,
    private val userArray: JSONArray?
) {
    fun execute(): Boolean {
        var isSuccess = false
        // Null when the array is null or empty; otherwise a list that can still end up empty if
        // every element fails to parse.
        val dataList: ArrayList<MultiUserDBModel>? =
            if (userArray != null && userArray.length() > 0) {
                val list = ArrayList<MultiUserDBModel>()
                for (i in 0 until userArray.length()) {
                    // This call sits outside the try, so an element that is not a JSON object
                    // throws out of execute instead of being skipped.
                    val jsonObject = userArray.getJSONObject(i)
                    try {
                        val manageUserModel = MultiUserDBModel()
                        if (jsonObject.has("userid")) {
                            manageUserModel.userid = jsonObject.getString("userid")
                        }
                        if (jsonObject.has("name")) {
                            manageUserModel.name = jsonObject.getString("name")
                        }
                        if (jsonObject.has("type")) {
                            manageUserModel.type = jsonObject.getString("type")
                        }
                        // The backup keys username, password and url map to fields p1, p2 and p3,
                        // and are written back under the same column names on insert.
                        if (jsonObject.has("username")) {
                            manageUserModel.p1 = jsonObject.getString("username")
                        }
                        if (jsonObject.has("password")) {
                            manageUserModel.p2 = jsonObject.getString("password")
                        }
                        if (jsonObject.has("url")) {
                            manageUserModel.p3 = jsonObject.getString("url")
                        }
                        list.add(manageUserModel)

                    } catch (e: Exception) {
                        // A getString failure drops only this user; an absent key just leaves the
                        // field as MultiUserDBModel sets it.
                        e.printStackTrace()
                    }
                }
                list
            } else {
                null
            }

        dataList?.let {
            if (it.isNotEmpty()) {
                repository.multiUserDatabase.let { dbInstance ->
                    try {
                        dbInstance.database = dbInstance.writableDatabase
                        // One ContentValues serves every user; all six keys are put again on each
                        // pass, so nothing carries over from the previous row.
                        val contentValues = ContentValues()
                        var d: Long = -1
                        if (it.isNotEmpty()) {
                            for (userData in it) {
                                contentValues.put("username", userData.p1)
                                contentValues.put("password", userData.p2)
                                contentValues.put("url", userData.p3)
                                contentValues.put("name", userData.name)
                                contentValues.put("type", userData.type)
                                contentValues.put("userid", userData.userid)
                                d = dbInstance.database?.insert("multi_users", null, contentValues) ?: 0
                            }
                        }
                        // Only the last insert decides the result: with three users where the
                        // third insert returns -1, this is false even though two rows were
                        // written; a null database yields 0 and also false.
                        isSuccess = d > 0
                    } catch (e: SQLiteFullException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ErrorLogger.log(dbInstance, e.cause.toString())
                    }
                }
            }
        }
        return isSuccess
    }
}
