/*
 * Allows a single iteration: the atomic swap to null lets only the first iterator() call succeed,
 * even under racing threads, and later calls throw.
 */
package app.sequence

import java.util.concurrent.atomic.AtomicReference

class SequenceOnce<T>(sequence: Sequence<T>) : Sequence<T> {

    val ref: AtomicReference<Sequence<T>?> = AtomicReference(sequence)

    override fun iterator(): Iterator<T> {
        val andSet = this.ref.getAndSet(null)
            ?: throw IllegalStateException("This sequence can be consumed only once.")
        return andSet.iterator()
    }
}
