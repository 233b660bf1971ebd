/*
 * Wraps one iterator; every iterator() call returns that same shared instance.
 */
package app.sequence

class IteratorSequence(iterator: Iterator<Any?>) : Sequence<Any?> {

    val iterator: Iterator<Any?> = iterator

    override fun iterator(): Iterator<Any?> {
        return this.iterator
    }
}
