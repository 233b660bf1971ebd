/*
 * Holds one process-wide SharedPreferences and its editor, both assigned from outside, and wraps
 * reads and writes so that a read returns the caller's default while preferences is unset and a
 * write does nothing while editor is unset. Reads go through preferences and writes through
 * editor, so the two fields must point at the same store for a write to show up in later reads.
 */
package app.parental

import android.content.SharedPreferences

object AppPreferences {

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

    @JvmStatic
    fun getBoolean(key: String?, defaultValue: Boolean): Boolean {
        return preferences?.getBoolean(key, defaultValue) ?: defaultValue
    }

    @JvmStatic
    fun isLiveTvHidden(): Boolean {
        return this.getBoolean("hideLiveTv", false)
    }

    @JvmStatic
    fun getInt(key: String?, defaultValue: Int): Int {
        return preferences?.getInt(key, defaultValue) ?: defaultValue
    }

    @JvmStatic
    fun getString(key: String?, defaultValue: String?): String? {
        return preferences?.getString(key, defaultValue) ?: defaultValue
    }

    /**
     * Each write is applied on its own, and apply() saves to disk in the background without
     * reporting failure.
     */
    @JvmStatic
    fun putBoolean(key: String?, value: Boolean) {
        this.editor?.let {
            it.putBoolean(key, value)
            it.apply()
        }
    }

    @JvmStatic
    fun putString(key: String?, value: String?) {
        this.editor?.let {
            it.putString(key, value)
            it.apply()
        }
    }
}
