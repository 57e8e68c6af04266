/*
 * Checks that the message joins the two files with an arrow and adds the text after a colon,
 * leaving out any null part, and that a null cause alone gives a null message.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import org.junit.Test;

public class OutputIoExceptionTest {
    @Test
    public void messageLeavesOutTheNullParts() {
        assertEquals("a -> b: full", new OutputIoException(new File("a"), new File("b"), "full").getMessage());
        assertEquals("a: full", new OutputIoException(new File("a"), null, "full").getMessage());
        assertEquals("a -> b", new OutputIoException(new File("a"), new File("b"), null).getMessage());
        assertNull(new OutputIoException((Throwable) null).getMessage());
    }
}
