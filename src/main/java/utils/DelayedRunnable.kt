package utils

import android.app.Activity
import android.os.Handler
import android.os.Looper

/**
 * Closes the activity after delayMs unless it is already finishing (the import screens finish
 * themselves once they have opened the next screen; this is the fallback).
 */
class DelayedRunnable(private val delayMs: Int, private val activity: Activity) : Runnable {
    override fun run() {
        Handler(Looper.getMainLooper()).postDelayed({
            if (!activity.isFinishing) activity.finish()
        }, delayMs.toLong())
    }
}
