/*
 * Checks that the empty sequence singleton yields nothing, and that the Kotlin library's drop and
 * take hand back that same instance rather than a wrapper, so emptiness is kept without new
 * objects.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import kotlin.sequences.SequencesKt;

import org.junit.Test;

public class EmptySequenceTest {

    @Test
    public void hasNoElementsAndStaysEmptyThroughDropAndTake() {
        assertFalse(EmptySequence.INSTANCE.iterator().hasNext());
        assertSame(EmptySequence.INSTANCE, SequencesKt.drop(EmptySequence.INSTANCE, 3));
        assertSame(EmptySequence.INSTANCE, SequencesKt.take(EmptySequence.INSTANCE, 2));
        assertTrue(SequencesKt.toList(EmptySequence.INSTANCE).isEmpty());
    }
}
