/*
 * Adapts a sequence to Iterable and asks the sequence for a new iterator on every call.
 */
package app.sequence


class SequenceIterable(sequence: Sequence<Any?>) : Iterable<Any?> {

    val sequence: Sequence<Any?> = sequence

    override fun iterator(): Iterator<Any?> {
        return this.sequence.iterator()
    }
}
