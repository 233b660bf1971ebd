package app.parental

import android.content.SharedPreferences
import com.player.devplayer.models.ServerInfo
import com.player.devplayer.models.UserInfo

/**
 * The account store ("xtreamplayerPreference", assigned in AppActivity.onCreate): server url,
 * username, password, profile name and the account details of the logged-in user. Both fields stay
 * null until assigned; until then every read gives its default and every write is dropped.
 */
object AppPreferences2 {

    @JvmField
    var preferences: SharedPreferences? = null
    @JvmField
    var editor: SharedPreferences.Editor? = null

    /** Other name the callers use for [preferences]. */
    @JvmStatic
    val sharedPreferences: SharedPreferences?
        get() = preferences

    @JvmStatic
    fun getPreferences(): SharedPreferences? = preferences

    /**
     * Stores the account of a successful login under the keys the screens read back: the
     * credentials used to build stream URLs, the profile name and the details AccountInfoActivity
     * shows.
     */
    @JvmStatic
    fun saveUserInfo(info: UserInfo, name: String?) {
        editor?.let {
            it.putString("username", info.username ?: "")
            it.putString("password", info.password ?: "")
            it.putString("name", name ?: "")
            it.putString("status", info.status ?: "")
            it.putString("expdate", info.expDate ?: "")
            it.putString("istrail", info.isTrial ?: "")
            it.putString("activeconnection", info.activeCons ?: "")
            it.putString("createdAt", info.createdAt ?: "")
            it.putString("MaxConnection", info.maxConnections ?: "")
            it.apply()
        }
    }

    /**
     * Stores the server base URL the user logged in with. Stream URLs are built as
     * url + "live/" + username + ..., so the stored base always ends with '/'.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun saveServerInfo(serverInfo: ServerInfo, url: String?) {
        val base = url?.trim().orEmpty()
        editor?.let {
            it.putString("url", if (base.isEmpty() || base.endsWith("/")) base else "$base/")
            it.apply()
        }
    }

    /** The stored support page address, or "" when none has been stored. */
    @JvmStatic
    fun getSupportUrl(): String = preferences?.getString("support_url", "") ?: ""

    /** The stored web player address, or "" when none has been stored. */
    @JvmStatic
    fun getWebPlayerUrl(): String = preferences?.getString("web_player_url", "") ?: ""
}
