package app.settings

import android.content.SharedPreferences

/**
 * The local-player store ("MyPref", assigned in AppActivity.onCreate): view type, sort order and
 * the last played audio/video of the file player. Both fields stay null until assigned.
 */
object PlayerPrefs {

    @JvmField
    var preferences: SharedPreferences? = null
    @JvmField
    var editor: SharedPreferences.Editor? = null

    /** Other name the callers use for [preferences]. */
    @JvmStatic
    val prefs: SharedPreferences?
        get() = preferences
}
