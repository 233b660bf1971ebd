/*
 * Turns the stored external player records into a JSON array for backup, with one object per
 * record holding its app name and package name.
 */
package app.repository

import org.json.JSONArray
import org.json.JSONObject

class BackUpExternalPlayer(
    private val repository: BackUpRepository
) {
     suspend operator fun invoke(): JSONArray? {
        val backup = repository.externalPlayerDatabase.getPlayers()
        // An empty player list gives null, not an empty array.
        return if (backup.isEmpty()) {
            null
        } else {
            val jsonArray = JSONArray()
            for (model in backup) {
                val alphabet = JSONObject()
                alphabet.put("appname", model.appName)
                alphabet.put("packagename", model.packageName)
                jsonArray.put(alphabet)
            }
            jsonArray
        }
    }
}
