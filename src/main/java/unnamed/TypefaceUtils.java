/*
 * Static helpers that build typefaces with Typeface.create(Typeface, int, boolean) at a given
 * weight and italic flag, wrap a Typeface in a TypefaceSpan and set a window's display cutout
 * mode.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.style.TypefaceSpan;
import android.view.WindowManager;

public abstract class TypefaceUtils {

    /**
     * Always starts from Typeface.DEFAULT and never italic, so only the weight varies.
     */
    public static Typeface createTypeface(int weight) {
        return Typeface.create(Typeface.DEFAULT, weight, false);
    }

    /**
     * The boolean is the italic flag, so passing true gives the italic form at the given weight.
     */
    public static Typeface createTypefaceStyled(int weight, boolean style) {
        return Typeface.create(Typeface.DEFAULT, weight, style);
    }


    /**
     * Keeps the given family and fixes the weight at 400, not italic.
     */
    public static Typeface createRegularTypeface(Typeface typeface) {
        return Typeface.create(typeface, 400, false);
    }

    /**
     * Same as createRegularTypeface but with weight 500.
     */
    public static Typeface createMediumTypeface(Typeface typeface) {
        return Typeface.create(typeface, 500, false);
    }

    public static TypefaceSpan createTypefaceSpan(Typeface typeface) {
        return new TypefaceSpan(typeface);
    }

    /**
     * Changes the given params object in place and returns nothing.
     */
    public static void enableCutoutMode(WindowManager.LayoutParams params) {
        params.layoutInDisplayCutoutMode = 3;
    }
}
