package app.logging

import android.util.Log

/**
 * The app's log. The first argument names the source: a String is used as the tag as it is,
 * any other object gives its class name (a database helper, a listener, ...).
 */
object ErrorLogger {

    /** An error or a noteworthy result, logged at error level. */
    @JvmStatic
    fun log(source: Any?, message: String?) {
        Log.e(tagOf(source), message.orEmpty())
    }

    /** A trace message (urls built, player states), logged at debug level. */
    @JvmStatic
    fun debug(source: Any?, message: String?) {
        Log.d(tagOf(source), message.orEmpty())
    }

    /** A caught exception with the place it was caught in. */
    @JvmStatic
    fun report(error: Throwable?, where: String?) {
        Log.e(TAG, where.orEmpty(), error)
    }

    private const val TAG = "ErrorLogger"

    private fun tagOf(source: Any?): String = when (source) {
        null -> TAG
        is String -> source
        else -> source.javaClass.simpleName.ifEmpty { TAG }
    }
}
