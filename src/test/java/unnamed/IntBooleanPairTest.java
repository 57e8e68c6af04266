package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class IntBooleanPairTest {
    @Test
    public void equalsAndHashOnBothFields() {
        assertEquals(new IntBooleanPair(3, true), new IntBooleanPair(3, true));
        assertEquals(7, new IntBooleanPair(3, true).hashCode());
        assertNotEquals(new IntBooleanPair(3, true), new IntBooleanPair(3, false));
        assertNotEquals(IntBooleanPair.DEFAULT.hashCode(), new IntBooleanPair(0, true).hashCode());
    }
}
