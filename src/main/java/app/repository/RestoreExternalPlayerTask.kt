/*
 * Restores external-player entries from a backup JSON array into table_external_player. Each
 * element is decoded with Gson, and an element that fails to decode is skipped on its own. A row
 * is inserted only when both the app name and the package name are non-empty. Any database
 * exception stops the remaining inserts without rethrowing.
 */
package app.repository

import android.content.ContentValues
import android.database.sqlite.SQLiteFullException
import android.util.Log
import com.player.devplayer.models.ExternalPlayerModelClass
import org.json.JSONArray
import com.google.gson.Gson

class RestoreExternalPlayerTask(
    private val repository: BackUpRepository,
    private val array: JSONArray?
) {

    fun run() {
        var epmcArray: ArrayList<ExternalPlayerModelClass>? = null

        if (array != null && array.length() > 0) {
            val gsonObj = Gson()
            Log.i("BackupManager", "ExternalPlayer->$array")
            epmcArray = ArrayList()

            for (i in 0 until array.length()) {
                // getJSONObject sits outside the try, so an element that is not an object throws
                // out of run.
                val jsonObject = array.getJSONObject(i)
                try {
                    val epmc = gsonObj.fromJson(jsonObject.toString(), ExternalPlayerModelClass::class.java) as ExternalPlayerModelClass?
                    if (epmc != null) {
                        epmcArray.add(epmc)
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }

        // Returns without opening the database when the array is null or empty, or when none of
        // its elements decoded.
        if (epmcArray.isNullOrEmpty()) return

        val externalPlayerDatabase = repository.externalPlayerDatabase

        try {
            externalPlayerDatabase.database = externalPlayerDatabase.writableDatabase
            for (epmc in epmcArray) {
                if (epmc.getAppName().length > 0 && epmc.getPackageName().length > 0) {
                    val values = ContentValues()
                    values.put("appname", epmc.getAppName())
                    values.put("packagename", epmc.getPackageName())

                    val db = externalPlayerDatabase.database
                    db?.insert("table_external_player", null, values)
                }
            }
        } catch (ex: SQLiteFullException) {
            ex.printStackTrace()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
