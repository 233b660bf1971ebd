/*
 * Suspends the caller and later resumes it with e thrown, from a task run on Dispatchers.Default,
 * so the exception never escapes synchronously from the call itself.
 */
package app.network

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException

suspend fun suspendAndThrow(e: Exception): Any? {
    return suspendCoroutineUninterceptedOrReturn { cont ->
        Dispatchers.Default.dispatch(cont.context, Runnable {
            // intercepted() routes the resume through the continuation's own dispatcher rather
            // than the Default thread.
            cont.intercepted().resumeWithException(e)
        })
        // Returning this marker tells the caller that the result arrives later through cont.
        COROUTINE_SUSPENDED
    }
}
