/*
 * Runs a suspending block for a coroutine and folds its outcome into a plain return value, a
 * thrown exception or COROUTINE_SUSPENDED; runBlocking turns any throw into an n_2 so that
 * failures too pass through coroutine.G before runSuspending decides what to return.
 */
package app.coroutines

import gd.p_2
import kotlinx.coroutines.internal.s_2
import qd.d1_2
import qd.n_2
import qd.t0_2
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

internal object BlockRunner {

    /**
     * @return completion token or [COROUTINE_SUSPENDED]
     */
    fun runSuspending(coroutine: s_2<*>, receiver: s_2<*>?, blok: p_2<*, *, *>): Any? {
        val token = runBlocking(coroutine, receiver, blok)
        // A suspended block returns at once, without calling G.
        if (token === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        coroutine.G(token).let {
            if (it === d1_2.b) return COROUTINE_SUSPENDED
            when (it) {
                is n_2 -> throw it.a
                is t0_2 -> it.a?.let { state -> return state }
            }
            return it
        }
    }

    private fun runBlocking(coroutine: s_2<*>, receiver: s_2<*>?, blok: p_2<*, *, *>): Any? =
        try {
            @Suppress("UNCHECKED_CAST")
            (blok as p_2<s_2<*>?, s_2<*>, Any?>).e(receiver, coroutine)
        } catch (e: Throwable) {
            n_2(e, false)
        }
}
