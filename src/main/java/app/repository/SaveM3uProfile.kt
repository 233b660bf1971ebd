/*
 * Saves an M3U URL as a multi-user record. The record is added only if containsUser finds no
 * match, and the function always returns true.
 */
package app.repository

import com.player.devplayer.models.MultiUserDBModel

// ─── SAVE M3U PROFILE ────────────────────────────────────────────────────────
suspend fun LogRepositoryImp.saveM3uProfile(m3uUrl: String, profileName: String): Boolean {
    val u = MultiUserDBModel()
    u.p3 = m3uUrl
    u.type = "xtream code m3u"
    try {
        // For "x?username=a&password=b", p1 is "a" and p2 is "b", each taken after the first "="
        // of its part. A part without "=" is kept whole, because indexOf returns -1. Fewer than
        // two parts, or an exception, sets both to "playlist".
        val urlData = m3uUrl.split("&")
        if (urlData.size >= 2) {
            u.p1 = urlData[0].substring(urlData[0].indexOf("=") + 1)
            u.p2 = urlData[1].substring(urlData[1].indexOf("=") + 1)
            u.name = profileName
        } else {
            u.p1 = "playlist"; u.p2 = "playlist"; u.name = profileName
        }
    } catch (e: Exception) {
        e.printStackTrace(); u.p1 = "playlist"; u.p2 = "playlist"; u.name = profileName
    }
    if (!multiUserDb.containsUser(u)) multiUserDb.addUser(u)
    return true
}
