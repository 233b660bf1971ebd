package app.parental

import android.content.SharedPreferences

/**
 * Both fields stay null until assigned elsewhere. Until then, every getter returns its default and
 * every put is dropped.
 */
object AppPreferences {

    var preferences: SharedPreferences? = null
    var editor: SharedPreferences.Editor? = null

    fun getBoolean(key: String?, defaultValue: Boolean): Boolean {
        return preferences?.getBoolean(key, defaultValue) ?: defaultValue
    }

    fun isLiveTvHidden(): Boolean {
        return this.getBoolean("hideLiveTv", false)
    }

    fun getInt(key: String?, defaultValue: Int): Int {
        return preferences?.getInt(key, defaultValue) ?: defaultValue
    }

    fun getString(key: String?, defaultValue: String?): String? {
        return preferences?.getString(key, defaultValue) ?: defaultValue
    }

    fun putBoolean(key: String?, value: Boolean) {
        this.editor?.let {
            it.putBoolean(key, value)
            // apply writes to disk asynchronously, while the new value is readable at once.
            it.apply()
        }
    }

    fun putString(key: String?, value: String?) {
        this.editor?.let {
            it.putString(key, value)
            it.apply()
        }
    }
}
