package app.extensions

import android.os.SystemClock
import android.view.View

/**
 * Click binding that drops repeated clicks: a second click within [MIN_INTERVAL_MS] of the
 * last accepted one on the same listener is ignored (double taps, key repeats on a remote).
 */
object ViewClickBinder {

    private const val MIN_INTERVAL_MS = 600L

    @JvmStatic
    fun setOnSafeClickListener(view: View?, action: (View) -> Unit) {
        view?.setOnClickListener(SafeClickListener(action))
    }

    private class SafeClickListener(private val action: (View) -> Unit) : View.OnClickListener {
        private var lastClick = -MIN_INTERVAL_MS

        override fun onClick(v: View) {
            val now = SystemClock.elapsedRealtime()
            if (now - lastClick < MIN_INTERVAL_MS) return
            lastClick = now
            action(v)
        }
    }
}
