package app.scheduling

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class DispatcherHolder {
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /** The name most callers use for [dispatcher]: the IO dispatcher. */
    val io: CoroutineDispatcher
        get() = dispatcher

    /**
     * Runs after dispatcher is assigned, since initializers execute in declaration order.
     */
    init {
        // Read only for its side effect; the value is not kept
        Dispatchers.Main
    }
}
