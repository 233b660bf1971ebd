package app.helpers

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.player.devplayer.activities.AppActivity

/**
 * The app's toasts. Every caller gives a duration in milliseconds and a type (1 = success,
 * 2 = information, 3 = error); the message is shown as a plain Android toast, long for durations
 * above two seconds. A toast asked for off the main thread is posted to it.
 */
object ToastUtils {

    /** Shows [message] with the application context (for callers that hold no context). */
    @JvmStatic
    fun show(durationMs: Int, type: Int, message: String?) {
        val context = AppActivity.mApp?.applicationContext ?: return
        ToastBuilder.make(durationMs, type, context, message).show()
    }

    object ToastBuilder {
        @JvmStatic
        fun make(durationMs: Int, type: Int, context: Context, message: String?): AppToast =
            AppToast(context, message.orEmpty(), durationMs, type)
    }

    /** A toast ready to be shown; [type] is kept for callers that tell the kinds apart. */
    class AppToast(
        private val context: Context,
        val message: String,
        val durationMs: Int,
        val type: Int
    ) {
        fun show() {
            val length = if (durationMs > 2000) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Toast.makeText(context, message, length).show()
            } else {
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(context, message, length).show()
                }
            }
        }
    }
}
