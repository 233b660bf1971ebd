package app.helpers

import android.content.Context
import java.security.MessageDigest

/**
 * Key encoding and device checks used by the dialogs.
 */
object CommonHelper {

    /** A one-way encoding of [value]: the hex SHA-256 digest of its UTF-8 bytes. */
    @JvmStatic
    fun encodeKey(value: String): String {
        val digest = MessageDigest.getInstance("SHA-256").digest(value.toByteArray(Charsets.UTF_8))
        val sb = StringBuilder(digest.size * 2)
        for (b in digest) {
            sb.append(String.format("%02x", b.toInt() and 0xff))
        }
        return sb.toString()
    }

    @JvmStatic
    fun isTvDevice(context: Context?): Boolean = CacheManager.isTvDevice(context)

    @JvmStatic
    fun isTablet(context: Context?): Boolean = CacheManager.isTablet(context)
}
