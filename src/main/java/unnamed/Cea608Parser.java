/*
 * Builds styled caption text one character at a time. Characters go into a working buffer. Italic,
 * underline, foreground and background spans are tracked as open start offsets, where -1 means no
 * span is open. A newline turns the buffer into a finished SpannableString whose open spans run to
 * its end, then adds it to a bounded list of lines. reset() sets the window state and default
 * colours, and the constructor calls it before any input. The static tables each hold seven
 * entries that share one style index.
 */
package unnamed;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import com.google.common.base.Preconditions;

import java.util.ArrayList;

public final class Cea608Parser {

    /**
     * makeColor(2, 2, 2, 0) gives opaque white (alpha 255, all channels 255), the default
     * foreground that updateColors treats as needing no span.
     */
    public static final int WHITE = makeColor(2, 2, 2, 0);

    public static final int BLACK;
    /**
     * The style tables below each have seven entries and are filled in the static block, indexed
     * by the same style number from 0 to 6.
     */
    public static final int[] ALIGN_TABLE;
    public static final int[] DIRECTION_TABLE;
    public static final int[] SCROLL_TABLE;
    public static final boolean[] FLASH_TABLE;
    public static final int[] BG_COLOR_TABLE;
    public static final int[] INDENT_TABLE;
    public static final int[] EDGE_TABLE;
    public static final int[] DEFAULT_COLOR_TABLE;

    /**
     * Caption window state; reset() sets every field from here to bgStart, and only the span
     * starts, colours and line count are used in the shown methods.
     */
    public boolean rollUp;
    public boolean displayed;
    public int mode;
    public boolean flash;
    public int row;
    public int column;
    public int indent;
    public int maxRows;
    public int captionStyle;
    public int pendingStyle;
    public int pendingIndent;
    public int fgDefault;
    /**
     * Offsets into buffer where an open italic span began, or -1 when none is open; the same rule
     * holds for underlineStart, colorStart and bgStart.
     */
    public int italicStart;
    public int underlineStart;
    public int colorStart;
    public int foreground;
    public int bgStart;
    public int background;
    public int lineCount;
    /**
     * Finished lines, oldest first; appendChar keeps fewer than min(maxRows, 15) of them.
     */
    public final ArrayList lines = new ArrayList<>();
    public final SpannableStringBuilder buffer = new SpannableStringBuilder();

    public Cea608Parser() {
        reset();
    }

    /**
     * Each argument must be in 0..3, or checkElementIndex throws IndexOutOfBoundsException. A
     * colour channel above 1 becomes 255 and anything else becomes 0. Opacity 0 or 1 gives alpha
     * 255, 2 gives 127 and 3 gives 0, so makeColor(0, 0, 0, 3) is fully transparent black.
     */
    public static int makeColor(int red, int green, int blue, int opacity) {
        int alpha;
        Preconditions.checkElementIndex(red, 4);
        Preconditions.checkElementIndex(green, 4);
        Preconditions.checkElementIndex(blue, 4);
        Preconditions.checkElementIndex(opacity, 4);
        if (opacity != 0 && opacity != 1) {
            if (opacity == 2) {
                alpha = 127;
            } else {
                alpha = opacity != 3 ? 255 : 0;
            }
        } else {
            alpha = 255;
        }
        return Color.argb(alpha, red > 1 ? 255 : 0, green > 1 ? 255 : 0, blue > 1 ? 255 : 0);
    }

    public final void appendChar(char c) {
        SpannableStringBuilder spannableStringBuilder = this.buffer;
        // A newline is never stored; it closes the current line instead.
        if (c == '\n') {
            SpannableString buildLine = buildLine();
            ArrayList arrayList = this.lines;
            arrayList.add(buildLine);
            spannableStringBuilder.clear();
            // Open spans carry on across the break: each one restarts at offset 0 of the now empty
            // buffer, so buildLine styles the next line from its first character.
            if (this.italicStart != -1) {
                this.italicStart = 0;
            }
            if (this.underlineStart != -1) {
                this.underlineStart = 0;
            }
            if (this.colorStart != -1) {
                this.colorStart = 0;
            }
            if (this.bgStart != -1) {
                this.bgStart = 0;
            }
            // Drops the oldest lines until fewer than both maxRows and 15 remain. With maxRows 15,
            // adding a 15th line removes the first one and leaves 14.
            while (true) {
                if (arrayList.size() < this.maxRows && arrayList.size() < 15) {
                    break;
                } else {
                    arrayList.remove(0);
                }
            }
            // lineCount mirrors the list size after trimming.
            this.lineCount = arrayList.size();
            return;
        }
        spannableStringBuilder.append(c);
    }

    /**
     * Copies the buffer so the spans added here stay off the working buffer. Every open span is
     * applied from its start to the end of the text with flag 33, SPAN_EXCLUSIVE_INCLUSIVE.
     * StyleSpan(2) is italic. An empty buffer gets no spans.
     */
    public final SpannableString buildLine() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(this.buffer);
        int length = spannableStringBuilder.length();
        if (length > 0) {
            if (this.italicStart != -1) {
                spannableStringBuilder.setSpan(new StyleSpan(2), this.italicStart, length, 33);
            }
            if (this.underlineStart != -1) {
                spannableStringBuilder.setSpan(new UnderlineSpan(), this.underlineStart, length, 33);
            }
            if (this.colorStart != -1) {
                spannableStringBuilder.setSpan(new ForegroundColorSpan(this.foreground), this.colorStart, length, 33);
            }
            if (this.bgStart != -1) {
                spannableStringBuilder.setSpan(new BackgroundColorSpan(this.background), this.bgStart, length, 33);
            }
        }
        return new SpannableString(spannableStringBuilder);
    }

    public final void reset() {
        this.lines.clear();
        this.buffer.clear();
        // -1 marks each span kind as not open.
        this.italicStart = -1;
        this.underlineStart = -1;
        this.colorStart = -1;
        this.bgStart = -1;
        this.lineCount = 0;
        this.rollUp = false;
        this.displayed = false;
        this.mode = 4;
        this.flash = false;
        this.row = 0;
        this.column = 0;
        this.indent = 0;
        this.maxRows = 15;
        this.captionStyle = 0;
        this.pendingStyle = 0;
        this.pendingIndent = 0;
        // The default background is opaque black and the foreground is white; fgDefault also
        // starts as black.
        int defaultColor = BLACK;
        this.fgDefault = defaultColor;
        this.foreground = WHITE;
        this.background = defaultColor;
    }

    /**
     * Switches italic and underline on or off at the current end of the buffer. Closing an open
     * style applies its span over [start, length) and sets the start back to -1. Opening a style
     * records the current length. Asking for a state that is already in force changes nothing.
     */
    public final void updateStyles(boolean italic, boolean underline) {
        int start = this.italicStart;
        SpannableStringBuilder spannableStringBuilder = this.buffer;
        if (start != -1) {
            if (!italic) {
                spannableStringBuilder.setSpan(new StyleSpan(2), this.italicStart, spannableStringBuilder.length(), 33);
                this.italicStart = -1;
            }
        } else if (italic) {
            this.italicStart = spannableStringBuilder.length();
        }
        if (this.underlineStart != -1) {
            if (!underline) {
                spannableStringBuilder.setSpan(new UnderlineSpan(), this.underlineStart, spannableStringBuilder.length(), 33);
                this.underlineStart = -1;
                return;
            }
            return;
        }
        if (underline) {
            this.underlineStart = spannableStringBuilder.length();
        }
    }

    /**
     * A foreground span over the old colour is applied only when a span is open and the colour
     * changes. Any colour other than white then reopens the span at the current end, with the new
     * colour. The background follows the same steps, with black as its default.
     */
    public final void updateColors(int foregroundColor, int backgroundColor) {
        int start = this.colorStart;
        SpannableStringBuilder spannableStringBuilder = this.buffer;
        if (start != -1 && this.foreground != foregroundColor) {
            spannableStringBuilder.setSpan(new ForegroundColorSpan(this.foreground), this.colorStart, spannableStringBuilder.length(), 33);
        }
        if (foregroundColor != WHITE) {
            this.colorStart = spannableStringBuilder.length();
            this.foreground = foregroundColor;
        }
        if (this.bgStart != -1 && this.background != backgroundColor) {
            spannableStringBuilder.setSpan(new BackgroundColorSpan(this.background), this.bgStart, spannableStringBuilder.length(), 33);
        }
        if (backgroundColor != BLACK) {
            this.bgStart = spannableStringBuilder.length();
            this.background = backgroundColor;
        }
    }

    static {
        // BLACK is opaque black and transparent has alpha 0; the tables below use only these two
        // as background and default colours.
        BLACK = makeColor(0, 0, 0, 0);
        int transparent = makeColor(0, 0, 0, 3);
        ALIGN_TABLE = new int[]{0, 0, 0, 0, 0, 2, 0};
        DIRECTION_TABLE = new int[]{0, 0, 0, 0, 0, 0, 2};
        SCROLL_TABLE = new int[]{3, 3, 3, 3, 3, 3, 1};
        FLASH_TABLE = new boolean[]{false, false, false, true, true, true, false};
        BG_COLOR_TABLE = new int[]{BLACK, transparent, BLACK, BLACK, transparent, BLACK, BLACK};
        INDENT_TABLE = new int[]{0, 1, 2, 3, 4, 3, 4};
        EDGE_TABLE = new int[]{0, 0, 0, 0, 0, 3, 3};
        DEFAULT_COLOR_TABLE = new int[]{BLACK, BLACK, BLACK, BLACK, BLACK, transparent, transparent};
    }
}
