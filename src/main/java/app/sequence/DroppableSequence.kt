/*
 * A sequence whose drop returns a DropSequence, so that repeated drops can merge.
 */
package app.sequence

interface DroppableSequence<T> : Sequence<T> {
    fun drop(n: Int): DropSequence<T>
}
