/*
 * Lazily skips the first count elements of a source sequence. The skipping runs on the first
 * hasNext or next call of each new iterator.
 */
package app.sequence

class DropSequence<T>(val source: Sequence<T>, count: Int) : DroppableSequence<T> {

    val count: Int = count

    init {
        if (count < 0) {
            throw IllegalArgumentException("count must be non-negative, but was $count.".toString())
        }
    }

    override fun drop(n: Int): DropSequence<T> {
        val totalDrop = count + n
        // A negative sum means the addition overflowed, for example count Int.MAX_VALUE plus 1, so
        // this sequence is wrapped instead of merged.
        return if (totalDrop < 0) {
            DropSequence(this, n)
        } else {
            DropSequence(source, totalDrop)
        }
    }

    override fun iterator(): Iterator<T> {
        return DropIterator()
    }

    private inner class DropIterator : Iterator<T> {
        private val iterator: Iterator<T> = source.iterator()
        private var remaining: Int = count

        /**
         * Skips at most count elements per iterator; a shorter source simply yields nothing.
         */
        private fun dropWhile() {
            while (remaining > 0 && iterator.hasNext()) {
                iterator.next()
                remaining--
            }
        }

        override fun hasNext(): Boolean {
            dropWhile()
            return iterator.hasNext()
        }

        override fun next(): T {
            dropWhile()
            return iterator.next()
        }
    }
}
