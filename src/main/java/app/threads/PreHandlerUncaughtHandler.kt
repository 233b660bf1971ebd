/*
 * Registers under the CoroutineExceptionHandler key of a coroutine context. It reaches the
 * platform pre-handler through a reflected Thread method, which is looked up once and cached.
 * Outside the API range the handler does nothing.
 */
package app.threads

import android.os.Build
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class PreHandlerUncaughtHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    /**
     * Holding this means the method has not been looked up yet. Afterwards the field holds the
     * Method or null, so a failed lookup is never retried.
     */
    @Volatile
    private var preHandler: Any? = this

    // On API 26 and 27 the exception is also passed to the platform's uncaught exception pre-handler
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (Build.VERSION.SDK_INT in Build.VERSION_CODES.O..Build.VERSION_CODES.O_MR1) {
            val m: Method? = if (preHandler != this) {
                preHandler as Method?
            } else {
                // The method is kept only if it is public and static, since invoke is called with
                // a null receiver.
                preHandler = runCatching {
                    Thread::class.java.getDeclaredMethod(
                        "getUncaughtExceptionPreHandler"
                    )
                }.getOrNull()?.takeIf { Modifier.isPublic(it.modifiers) && Modifier.isStatic(it.modifiers) }
                preHandler as Method?
            }
            val uncaughtExceptionPreHandler = m?.invoke(null)
            // A null method, or a result that is not a handler, skips forwarding without error.
            val preHandler = uncaughtExceptionPreHandler as? Thread.UncaughtExceptionHandler
            preHandler?.uncaughtException(Thread.currentThread(), exception)
        }
    }
}
