/*
 * Holds an already loaded Typeface and returns it from getValue. The only constructor sets
 * isLoaded to true.
 */
package unnamed;

import android.graphics.Typeface;

public final class TypefaceValue implements ValueSupplier {
    public final Object higherPrecedenceExtractedFont;
    public final boolean isLoaded;

    public TypefaceValue(Typeface typeface) {
        this.higherPrecedenceExtractedFont = typeface;
        this.isLoaded = true;
    }

    @Override
    public final Object getValue() {
        return this.higherPrecedenceExtractedFont;
    }
}
