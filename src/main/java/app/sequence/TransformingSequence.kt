/*
 * Lazily maps each source element through the transformer as next is called. Each iterator() opens
 * a new source iterator, and hasNext never runs the transformer.
 */
package app.sequence

class TransformingSequence<T, R>(sequence: Sequence<T>, function1: Function1<T, R>) : Sequence<R> {

    val sequence: Sequence<T> = sequence
    val transformer: Function1<T, R> = function1

    override fun iterator(): Iterator<R> {
        return TransformIterator()
    }

    inner class TransformIterator : Iterator<R> {
        val iterator: Iterator<T> = this@TransformingSequence.sequence.iterator()

        override fun hasNext(): Boolean {
            return this.iterator.hasNext()
        }

        override fun next(): R {
            val transformer = this@TransformingSequence.transformer
            // The transformer runs on every next call, so results are not cached between passes.
            return transformer.invoke(this.iterator.next())
        }
    }
}
