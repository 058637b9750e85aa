/*
 * Iterates a GeneratorSequence lazily. The first value comes from initialFunction, and each later
 * value comes from nextFunction applied to the previous one; iteration ends when either function
 * returns null. hasNext and next share a state field, so each value is computed only once.
 */
package app.sequence

internal class SequenceIterator<T : Any>(private val sequence: GeneratorSequence<T>) : Iterator<T> {
    private var next: T? = null
    /**
     * State values: -2 means nothing computed yet, -1 means the next value must be computed, 0
     * means finished, and 1 means a value is ready.
     */
    private var state = -2

    private fun computeNext() {
        next = if (state == -2) sequence.initialFunction() else sequence.nextFunction(next!!)
        state = if (next == null) 0 else 1
    }

    override fun next(): T {
        if (state < 0) computeNext()
        if (state == 0) throw NoSuchElementException()
        val result = next
        state = -1
        return result as T
    }

    override fun hasNext(): Boolean {
        if (state < 0) computeNext()
        return state == 1
    }
}
