// Stands in for the Kotlin stdlib's private GeneratorSequence (what generateSequence returns),
// whose iterator is app.sequence.SequenceIterator.
package app.sequence

internal class GeneratorSequence<T : Any>(val initialFunction: () -> T?, val nextFunction: (T) -> T?) : Sequence<T> {
    override fun iterator(): Iterator<T> = SequenceIterator(this)
}
