/*
 * Checks the caption parser's row building and its colour helper, working directly on its fields.
 * Characters are appended one at a time, and a style change starts a span at the current position.
 * A newline turns the buffer into a styled row in lines. makeColor is checked against fixed ARGB
 * results and against an out-of-range first argument.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.text.SpannableString;
import android.text.style.StyleSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Cea608ParserTest {

    @Test
    public void newlineClosesRowWithOpenStylesAndKeepsFewerThanMaxRows() {
        Cea608Parser parser = new Cea608Parser();
        parser.maxRows = 2;
        parser.appendChar('a');
        parser.updateStyles(true, false);
        parser.appendChar('b');
        parser.appendChar('\n');

        SpannableString row = (SpannableString) parser.lines.get(0);
        assertEquals("ab", row.toString());
        StyleSpan[] italic = row.getSpans(0, row.length(), StyleSpan.class);
        assertEquals(1, italic.length);
        // The italic span starts at 1, where the style was switched on after a, and the newline
        // closes it into the row while it is still open.
        assertEquals(1, row.getSpanStart(italic[0]));
        assertEquals(0, parser.buffer.length());

        parser.appendChar('c');
        parser.appendChar('\n');
        // With maxRows 2, adding the second row drops the first, so the row count stays below the
        // maximum.
        assertEquals(1, parser.lineCount);
        assertEquals("c", parser.lines.get(0).toString());
    }

    @Test
    public void makeColorMapsLevelsAndOpacityAndRejectsOutOfRange() {
        // The fourth argument sets the alpha byte in these cases: 0 gives FF, 2 gives 7F and 3
        // gives 00.
        assertEquals(0xFFFFFFFF, Cea608Parser.makeColor(2, 2, 2, 0));
        assertEquals(0x7FFF0000, Cea608Parser.makeColor(3, 1, 0, 2));
        assertEquals(0, Cea608Parser.makeColor(0, 0, 0, 3));
        assertThrows(IndexOutOfBoundsException.class, () -> Cea608Parser.makeColor(4, 0, 0, 0));
    }
}
