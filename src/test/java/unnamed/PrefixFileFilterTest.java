/*
 * Checks that the filter accepts a name beginning with the prefix and refuses one that holds the
 * prefix only further in.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import org.junit.Test;

public class PrefixFileFilterTest {
    @Test
    public void acceptsOnlyNamesStartingWithThePrefix() {
        PrefixFileFilter filter = new PrefixFileFilter("crash_");
        File dir = new File(".");
        assertTrue(filter.accept(dir, "crash_1.log"));
        assertFalse(filter.accept(dir, "old_crash_1.log"));
    }
}
