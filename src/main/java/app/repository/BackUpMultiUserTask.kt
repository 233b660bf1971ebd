/*
 * Serialises each stored multi-user account into a JSONArray for backup, mapping p1, p2 and p3 to
 * username, password and url. It returns null rather than an empty array when there are no users.
 */
package app.repository

import com.player.devplayer.models.MultiUserDBModel
import org.json.JSONArray
import org.json.JSONObject

internal fun BackUpMultiUserTask(repo: BackUpRepository): JSONArray? {
    val multiUserList = repo.multiUserDatabase.getAllUsers()
    if (multiUserList.isNullOrEmpty()) return null

    val array = JSONArray()
    multiUserList.forEach { multiUserDBModel: MultiUserDBModel ->
        val jsonObject = JSONObject().apply {
            put("userid",   multiUserDBModel!!.userid)
            put("username", multiUserDBModel!!.p1)
            put("password", multiUserDBModel!!.p2)
            put("url",      multiUserDBModel!!.p3)
            put("type",     multiUserDBModel!!.type)
            put("name",     multiUserDBModel!!.name)
        }
        array.put(jsonObject)
    }
    return array
}
