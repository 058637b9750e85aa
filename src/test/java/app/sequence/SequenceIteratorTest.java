/*
 * Checks that GeneratorSequence yields the seed and then each next value until the function
 * returns null: seed 1 gives 1, 2, 3, 4, and a null seed gives nothing.
 */
package app.sequence;

import static org.junit.Assert.assertEquals;

import java.util.List;

import kotlin.sequences.SequencesKt;

import org.junit.Test;

public class SequenceIteratorTest {
    @Test
    public void yieldsGeneratedSequenceUntilNull() {
        GeneratorSequence<Integer> sequence = new GeneratorSequence<>(() -> 1, n -> n < 4 ? n + 1 : null);
        assertEquals(List.of(1, 2, 3, 4), SequencesKt.toList(sequence));
        assertEquals(List.of(), SequencesKt.toList(new GeneratorSequence<Integer>(() -> null, n -> n)));
    }
}
