package app.scheduling

import kotlinx.coroutines.internal.o_2
import kotlinx.coroutines.scheduling.b_2
import qd.j0_2

class DispatcherHolder {
    val dispatcher: b_2 = j0_2.b

    /**
     * Runs after dispatcher is assigned, since initializers execute in declaration order.
     */
    init {
        // Read only for its side effect; the value is not kept
        o_2.a
    }
}
