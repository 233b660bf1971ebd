package app.helpers

import android.app.Activity
import android.app.UiModeManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.text.Spanned
import android.util.Base64
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.core.text.HtmlCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.parental.AppPreferences
import app.parental.AppPreferences2
import app.settings.PlayerPrefs
import app.state.EpisodeCache
import app.state.LiveCategoryCache
import app.state.SeriesCategoryCache
import app.state.VodCategoryCache
import com.fenbetix.R
import com.player.devplayer.activities.AppActivity
import com.player.devplayer.activities.WelcomeActivity
import java.io.File
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

/**
 * General helpers shared by screens, adapters and repositories: device checks, login/mode flags
 * from the preference stores, number parsing, system-bar colours and the in-memory/disk caches.
 */
object CacheManager {

    /** Preference keys that record the app's checks; a data wipe leaves them as they are. */
    private val CHECK_KEYS = arrayOf("isActive", "isP4Checked", "p5Check", "statusChecked", "app_sorting", "dns")

    private fun appContext(): Context? =
        try { AppActivity.mApp?.applicationContext } catch (e: Exception) { null }

    // ── Checks ────────────────────────────────────────────────────────────

    /**
     * The "isActive" flag kept in AppPreferences (cleared by the P4/P5 workers when a check fails).
     * An unset flag reads as active, as at every caller that reads the flag itself.
     */
    @JvmStatic
    fun isActive(): Boolean = AppPreferences.preferences?.getBoolean("isActive", true) ?: true

    /** Playback is allowed only while the app is active. */
    @JvmStatic
    fun canPlay(): Boolean = isActive()

    /** Stream clicks act only while the app is active. */
    @JvmStatic
    fun isEnabled(): Boolean = isActive()

    /** The long-press play menu opens only while the app is active. */
    @JvmStatic
    fun isMenuEnabled(): Boolean = isActive()

    /** The local player opens only while the app is active; otherwise Check123Activity is shown. */
    @JvmStatic
    fun isCheckPassed(): Boolean = isActive()

    /** True once a login (Xtream, M3U or a profile) has stored "userLogin". */
    @JvmStatic
    fun isUserLogin(): Boolean = AppPreferences.preferences?.getBoolean("userLogin", false) ?: false

    /** True when the current source is an M3U playlist rather than an Xtream panel. */
    @JvmStatic
    fun isPlaylistMode(): Boolean =
        (AppPreferences.preferences?.getString("login_type", "xtream code api") ?: "xtream code api") ==
            "xtream code m3u"

    /** Playlist sources have no series ids, so the series row keeps its stream id. */
    @JvmStatic
    fun isStreamIdSkipped(): Boolean = isPlaylistMode()

    /** Playlist sources keep watched series in table_recent_watches (no episode table). */
    @JvmStatic
    fun storesSeriesInRecentWatches(): Boolean = isPlaylistMode()

    /** The EPG URL field is offered for playlist sources, which have no xmltv.php of their own. */
    @JvmStatic
    fun isEpgUrlEnabled(): Boolean = isPlaylistMode()

    /** The "Other App" entry (store links) is left out on TV devices. */
    @JvmStatic
    fun shouldHideOtherApp(context: Context?): Boolean = isTvDevice(context)

    /**
     * The server list the app keeps in AppPreferences under "dns" (comma separated, as the panel
     * config's "dns" field gives it). A playlist URL is accepted only when one of these entries
     * contains it; with none stored nothing is accepted.
     */
    @JvmStatic
    fun getUrlList(): List<String> =
        ServerUtils.parse(AppPreferences.preferences?.getString("dns", "") ?: "")

    /** One entry of [getUrlList] in plain form: URL-decoded and trimmed. */
    @JvmStatic
    fun parseUrl(entry: String?): String {
        val value = entry?.trim().orEmpty()
        return try {
            URLDecoder.decode(value, "UTF-8").trim()
        } catch (e: Exception) {
            value
        }
    }

    // ── Device ────────────────────────────────────────────────────────────

    @JvmStatic
    fun isTvDevice(context: Context?): Boolean {
        val ctx = context ?: return false
        return try {
            val uiModeManager = ctx.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager
            uiModeManager?.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION ||
                ctx.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)
        } catch (e: Exception) {
            false
        }
    }

    @JvmStatic
    fun isTvDevice(): Boolean = isTvDevice(appContext())

    @JvmStatic
    fun isTv(context: Context?): Boolean = isTvDevice(context)

    @JvmStatic
    fun isTelevision(context: Context?): Boolean = isTvDevice(context)

    /** A tablet is a screen whose smallest width is at least 600dp. */
    @JvmStatic
    fun isTablet(context: Context?): Boolean =
        (context?.resources?.configuration?.smallestScreenWidthDp ?: 0) >= 600

    /** Extra-large screens (smallest width 720dp and up, or the xlarge size class). */
    @JvmStatic
    fun isLargeScreen(context: Context?): Boolean {
        val config = context?.resources?.configuration ?: return false
        return config.smallestScreenWidthDp >= 720 ||
            (config.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE
    }

    @JvmStatic
    fun isAtLeastTiramisu(): Boolean = Build.VERSION.SDK_INT >= 33

    /**
     * With no network, or only one without internet access when [requireInternet] is set,
     * this returns false.
     */
    @JvmStatic
    fun isNetworkAvailable(requireInternet: Boolean): Boolean {
        val ctx = appContext() ?: return false
        return try {
            val cm = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                ?: return false
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
                !requireInternet || caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            } else {
                @Suppress("DEPRECATION")
                cm.activeNetworkInfo?.isConnected == true
            }
        } catch (e: Exception) {
            false
        }
    }

    /** System bars are left alone while the activity is finishing or shares the screen. */
    @JvmStatic
    fun isBlocked(activity: Activity?): Boolean {
        if (activity == null || activity.isFinishing) return true
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && activity.isInMultiWindowMode
    }

    @JvmStatic
    fun hideKeyboard(context: Context?, view: View?) {
        if (context == null || view == null) return
        try {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(view.windowToken, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // ── System bars ───────────────────────────────────────────────────────

    private fun themeColor(context: Context, attr: Int, fallback: Int): Int {
        val value = TypedValue()
        return if (context.theme.resolveAttribute(attr, value, true) &&
            value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT
        ) value.data else fallback
    }

    /** The theme's status bar colour. */
    @JvmStatic
    fun statusBarColor(context: Context): Int =
        themeColor(context, android.R.attr.statusBarColor, Color.BLACK)

    /** The theme's primary colour, used for both bars. */
    @JvmStatic
    fun barColor(context: Context): Int =
        themeColor(context, android.R.attr.colorPrimary, Color.BLACK)

    /** The theme's navigation bar colour. */
    @JvmStatic
    fun navigationBarColor(context: Context): Int =
        themeColor(context, android.R.attr.navigationBarColor, Color.BLACK)

    /**
     * Landscape hides the system bars (a swipe shows them for a moment); any other orientation
     * shows them again with the theme's status colour.
     */
    @JvmStatic
    fun applyOrientation(orientation: Int, activity: Activity) {
        if (isBlocked(activity)) return
        try {
            val window = activity.window ?: return
            val controller = WindowCompat.getInsetsController(window, window.decorView)
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                controller?.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                controller?.hide(WindowInsetsCompat.Type.systemBars())
            } else {
                controller?.show(WindowInsetsCompat.Type.systemBars())
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                window.statusBarColor = statusBarColor(activity)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // ── Navigation ────────────────────────────────────────────────────────

    /** Opens the welcome (source choice / login) screen as a new task and closes this one. */
    @JvmStatic
    fun navigateToLogin(activity: Activity) {
        val intent = Intent(activity, WelcomeActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
        activity.finish()
    }

    // ── Views ─────────────────────────────────────────────────────────────

    /**
     * Marks a favourite button as on/off (selected and activated), so its state-list drawable
     * shows the matching icon.
     */
    @JvmStatic
    fun setFavoriteState(view: View?, isFavorite: Boolean) {
        view ?: return
        view.isSelected = isFavorite
        view.isActivated = isFavorite
    }

    @JvmStatic
    fun fromHtml(html: String): Spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)

    /**
     * Xtream EPG titles and descriptions arrive Base64 encoded; this gives their text. Text that is
     * not Base64 is returned as it is.
     */
    @JvmStatic
    fun cleanText(text: String?): String {
        val value = text ?: return ""
        if (value.isEmpty()) return ""
        return try {
            String(Base64.decode(value, Base64.DEFAULT), StandardCharsets.UTF_8).trim()
        } catch (e: Exception) {
            value
        }
    }

    // ── Sorting keys ──────────────────────────────────────────────────────

    /** The getSortOrder key of a category list: "movie" -> "movie_category". */
    @JvmStatic
    fun resolveCategoryKey(type: String?): String {
        val value = type.orEmpty()
        return if (value.isEmpty() || value.endsWith("_category")) value else "${value}_category"
    }

    @JvmStatic
    fun getCachedString(type: String?): String = resolveCategoryKey(type)

    @JvmStatic
    fun getSortKey(type: String?): String = resolveCategoryKey(type)

    /** The index of a stored option code ("0".."5"); anything else is the first entry. */
    @JvmStatic
    fun toOptionIndex(option: String?): Int = parseInt(option)

    // ── Parsing ───────────────────────────────────────────────────────────

    @JvmStatic
    fun parseInt(value: String?): Int =
        value?.trim()?.toIntOrNull() ?: value?.trim()?.toDoubleOrNull()?.toInt() ?: 0

    @JvmStatic
    fun parseNum(value: String?): Int = parseInt(value)

    @JvmStatic
    fun toInt(value: String?): Int = parseInt(value)

    @JvmStatic
    fun parseLong(value: String?): Long =
        value?.trim()?.toLongOrNull() ?: value?.trim()?.toDoubleOrNull()?.toLong() ?: 0L

    @JvmStatic
    fun toLong(value: String?): Long = parseLong(value)

    @JvmStatic
    fun parseWatchTime(value: String?): Long = parseLong(value)

    @JvmStatic
    fun parseNumber(value: String?): Double = value?.trim()?.toDoubleOrNull() ?: 0.0

    @JvmStatic
    fun stringToFloat(value: String?): Float = value?.trim()?.toFloatOrNull() ?: 0f

    @JvmStatic
    fun doubleToFloat(value: Double?): Float = value?.toFloat() ?: 0f

    /** "http://host:port/get.php?username=.." -> "http://host:port/". */
    @JvmStatic
    fun parseBaseUrl(url: String?): String {
        val value = url?.trim().orEmpty()
        if (value.isEmpty()) return ""
        return try {
            val uri = Uri.parse(value)
            val scheme = uri.scheme
            val authority = uri.encodedAuthority
            if (scheme.isNullOrEmpty() || authority.isNullOrEmpty()) value else "$scheme://$authority/"
        } catch (e: Exception) {
            value
        }
    }

    /** A playlist stream id taken from its URL: ".../1234.ts" -> "1234". */
    @JvmStatic
    fun formatStreamId(streamId: String?): String {
        val value = streamId?.trim().orEmpty()
        return value.substringBefore('?').trimEnd('/').substringAfterLast('/').substringBefore('.')
    }

    // ── Caches ────────────────────────────────────────────────────────────

    /** Drops every category and episode list held in memory. */
    @JvmStatic
    fun clearCache() {
        LiveCategoryCache.liveCategories = null
        VodCategoryCache.vodCategories = null
        SeriesCategoryCache.seriesCategories = null
        EpisodeCache.episodes = null
    }

    /** Drops the lists held in memory for one stream type ("live", "movie", "series"). */
    @JvmStatic
    fun clearCache(streamType: String?) {
        when (streamType) {
            "live", "radio", "radio_streams" -> LiveCategoryCache.liveCategories = null
            "movie" -> VodCategoryCache.vodCategories = null
            "series" -> {
                SeriesCategoryCache.seriesCategories = null
                EpisodeCache.episodes = null
            }
            else -> {}
        }
    }

    /** A stream of this type was added or removed, so its cached lists are stale. */
    @JvmStatic
    fun notifyChanged(streamType: String?) = clearCache(streamType)

    @JvmStatic
    fun removeCachedItem(streamType: String?) = clearCache(streamType)

    /** Drops the in-memory lists and deletes the files under the app's cache folders. */
    @JvmStatic
    fun clearCache(context: Context?) {
        clearCache(context, false)
    }

    /**
     * Drops the in-memory lists and deletes the files under the internal and external cache
     * folders. Returns true when every file went; [showMessage] reports the result in a toast.
     */
    @JvmStatic
    fun clearCache(context: Context?, showMessage: Boolean): Boolean {
        LiveCategoryCache.liveCategories = null
        VodCategoryCache.vodCategories = null
        SeriesCategoryCache.seriesCategories = null
        EpisodeCache.episodes = null
        val ctx = context ?: return false
        var cleared = deleteContents(ctx.cacheDir)
        ctx.externalCacheDir?.let { cleared = deleteContents(it) && cleared }
        if (showMessage) {
            try {
                android.widget.Toast.makeText(
                    ctx,
                    ctx.getString(if (cleared) R.string.found_cache_cleared else R.string.found_cache_not_cleared),
                    android.widget.Toast.LENGTH_SHORT
                ).show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return cleared
    }

    /** Deletes the files under the app's cache folders. */
    @JvmStatic
    fun clearTemporaryFiles() {
        val ctx = appContext() ?: return
        deleteContents(ctx.cacheDir)
        ctx.externalCacheDir?.let { deleteContents(it) }
    }

    /**
     * Empties the preference stores for a full data wipe. The keys that record the app's checks
     * are kept as they are.
     */
    @JvmStatic
    fun clearPreferences() {
        val prefs = AppPreferences.preferences
        val editor = AppPreferences.editor
        if (prefs != null && editor != null) {
            val all = prefs.all
            for (key in all.keys) {
                if (key !in CHECK_KEYS) editor.remove(key)
            }
            editor.apply()
        }
        AppPreferences2.editor?.clear()?.apply()
        PlayerPrefs.editor?.clear()?.apply()
    }

    private fun deleteContents(dir: File?): Boolean {
        if (dir == null || !dir.exists()) return true
        var ok = true
        dir.listFiles()?.forEach { file ->
            ok = (if (file.isDirectory) file.deleteRecursively() else file.delete()) && ok
        }
        return ok
    }
}
