package app.helpers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.webkit.URLUtil
import app.parental.AppPreferences
import app.parental.AppPreferences2
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.player.devplayer.activities.AppActivity
import com.player.devplayer.activities.WelcomeActivity

/**
 * App-wide helpers used from Java and Kotlin: source/login mode, playback gate, sort order
 * storage, logout and a few parsers. Device and cache helpers are shared with [CacheManager].
 */
object AppUtils {

    /** The Xtream data flags that make the import screens load everything again. */
    private val API_STATUS_KEYS = arrayOf(
        "movieCategoryApiStatus", "movieDataApiStatus",
        "seriesCategoryApiStatus", "seriesDataApiStatus",
        "liveCategoryApiStatus", "liveDataApiStatus",
        "backdropApiStatus", "epg_api_status"
    )

    private var lastOrientation = Configuration.ORIENTATION_UNDEFINED

    // ── Checks and modes ──────────────────────────────────────────────────

    /** Playback is allowed only while the app is active (see [CacheManager.isActive]). */
    @JvmStatic
    fun canPlay(): Boolean = CacheManager.canPlay()

    /** The stored app key check (see DialogUtils.isAppKeyValid). */
    @JvmStatic
    fun isAppKeyValid(): Boolean = DialogUtils.isAppKeyValid()

    /** True when the current source is an M3U playlist ("xtream code m3u"). */
    @JvmStatic
    fun isM3uPlaylist(): Boolean = CacheManager.isPlaylistMode()

    /** Playlist sources use the EPG URL the user stored; Xtream panels use their xmltv.php. */
    @JvmStatic
    fun useStoredEpgUrl(): Boolean = CacheManager.isPlaylistMode()

    /** Playlist series have no episodes, so they are handled like single streams. */
    @JvmStatic
    fun treatSeriesAsStreams(): Boolean = CacheManager.isPlaylistMode()

    /** Casting is off on TV devices and where Google Play services are not usable. */
    @JvmStatic
    fun isCastDisabled(context: Context?): Boolean {
        val ctx = context ?: return true
        if (CacheManager.isTvDevice(ctx)) return true
        return try {
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(ctx) != ConnectionResult.SUCCESS
        } catch (e: Exception) {
            true
        }
    }

    /** The server address the app currently uses (the stored login URL), if one is stored. */
    @JvmStatic
    fun getSourceUrls(): List<String> {
        val urls = ArrayList<String>()
        val url = AppPreferences2.preferences?.getString("url", "") ?: ""
        if (url.isNotBlank()) urls.add(url.trim())
        return urls
    }

    /** The host part of [url], or "" when it has none. */
    @JvmStatic
    fun getHostOf(url: String?): String =
        try {
            Uri.parse(url?.trim().orEmpty()).host ?: ""
        } catch (e: Exception) {
            ""
        }

    /** Every source address the app uses is a well-formed URL with a host. */
    @JvmStatic
    fun isSourceValid(): Boolean =
        getSourceUrls().all { URLUtil.isValidUrl(it) && getHostOf(it).isNotEmpty() }

    // ── Network / device ──────────────────────────────────────────────────

    @JvmStatic
    fun isNetworkAvailable(requireInternet: Boolean): Boolean = CacheManager.isNetworkAvailable(requireInternet)

    @JvmStatic
    fun isConnected(): Boolean = CacheManager.isNetworkAvailable(true)

    @JvmStatic
    fun isTv(context: Context?): Boolean = CacheManager.isTvDevice(context)

    @JvmStatic
    fun isTvDevice(context: Context?): Boolean = CacheManager.isTvDevice(context)

    @JvmStatic
    fun isTablet(context: Context?): Boolean = CacheManager.isTablet(context)

    @JvmStatic
    fun applyOrientation(orientation: Int, activity: Activity) = CacheManager.applyOrientation(orientation, activity)

    @JvmStatic
    fun getNavigationBarColor(context: Context): Int = CacheManager.navigationBarColor(context)

    /**
     * False when the orientation differs from the one seen at the previous call (the layout has
     * another form then); true when it is the same.
     */
    @JvmStatic
    fun isConfigUnchanged(activity: Activity): Boolean {
        val orientation = activity.resources.configuration.orientation
        val unchanged = orientation == lastOrientation
        lastOrientation = orientation
        return unchanged
    }

    /** A string of the app's resources. */
    @JvmStatic
    fun getString(resId: Int): String =
        try {
            AppActivity.mApp?.getString(resId) ?: ""
        } catch (e: Exception) {
            ""
        }

    /** The encoded message is shown as it is given: nothing is decoded here. */
    @JvmStatic
    fun decode(value: String): String = value

    // ── Parsing ───────────────────────────────────────────────────────────

    @JvmStatic
    fun parseInt(value: String?): Int = CacheManager.parseInt(value?.trim()?.trim('"'))

    /** A duration in whole minutes; anything unreadable is 0. */
    @JvmStatic
    fun parseDuration(value: String?): Long = CacheManager.parseLong(value)

    /** A rating such as "7.5"; anything unreadable is 0. */
    @JvmStatic
    fun parseRating(value: String?): Float = CacheManager.stringToFloat(value)

    // ── Stored state ──────────────────────────────────────────────────────

    /**
     * Stores the sort order [code] of a list type under the key getSortOrder reads for that type.
     * Unknown types are not stored.
     */
    @JvmStatic
    fun saveSortOrder(type: String?, code: String) {
        val key = when (type) {
            "movie_category" -> "movieCatSort"
            "series_category" -> "seriesCatSort"
            "playlist_category" -> "playListCatSort"
            "live_category" -> "liveCatSort"
            "series" -> "SeriesSort"
            "movie" -> "VODSort"
            "live", "tv_archive" -> "LiveSort"
            "type_EPISODE" -> "episodeSort"
            "playlist" -> "playListSubCatSort"
            "favourite" -> "favoriteSort"
            else -> return
        }
        AppPreferences.editor?.let {
            it.putString(key, code)
            it.apply()
        }
    }

    /** Makes the import screens load every list again and drops the lists held in memory. */
    @JvmStatic
    fun resetCache() {
        AppPreferences.editor?.let {
            for (key in API_STATUS_KEYS) it.putBoolean(key, false)
            it.apply()
        }
        CacheManager.clearCache()
    }

    /**
     * Ends the session: the login flag and the account store are cleared, the cached lists are
     * dropped and the welcome (source choice) screen opens as a new task.
     */
    @JvmStatic
    fun logout(context: Context) {
        AppPreferences.editor?.let {
            it.putBoolean("userLogin", false)
            it.apply()
        }
        AppPreferences2.editor?.clear()?.apply()
        resetCache()
        val intent = Intent(context, WelcomeActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
        if (context is Activity) context.finish()
    }
}
