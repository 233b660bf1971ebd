/*
 * Checks an M3U URL by opening a POST connection that follows redirects, with 30-second connect
 * and read timeouts, and then judging the response code.
 */
package app.repository

import android.util.Log
import java.net.HttpURLConnection
import java.net.URL

// ─── VALIDATE M3U URL ────────────────────────────────────────────────────────
suspend fun LogRepositoryImp.validateM3u(m3uUrl: String): Boolean {
    var valid: Boolean
    var connection: HttpURLConnection? = null
    try {
        connection = URL(m3uUrl).openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = true
        connection.connectTimeout = 30000
        connection.readTimeout = 30000
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.doInput  = true
        connection.connect()
        val responseCode = connection.responseCode
        // Codes 200 through 406 count as valid, so 404 returns true while 407 or 500 return false.
        // A malformed URL, a timeout or any other exception also gives false.
        valid = 200 <= responseCode && responseCode < 407
    } catch (e: Exception) {
        Log.e("Google", e.toString()); valid = false
    } finally {
        connection?.disconnect()
    }
    return valid
}
