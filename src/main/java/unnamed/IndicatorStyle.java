/*
 * A value object for an indicator's start colour, end colour, shape and optional scale. Equality
 * and hashing compare the colours by the int that ColorDrawable.getColor returns, not by drawable
 * identity, so two separate drawables of the same colour count as equal.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;

import java.util.Objects;

public final class IndicatorStyle {
    public final ColorDrawable startColor;
    public final ColorDrawable endColor;
    public final rw1 shape;
    public final Double scale;

    public IndicatorStyle(ColorDrawable startColor, ColorDrawable endColor, rw1 shape, Double scale) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.shape = shape;
        this.scale = scale;
    }

    public Float getScale() {
        // A null scale stays null; otherwise the double is narrowed to a float and may lose
        // precision.
        return scale == null ? null : scale.floatValue();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        if (!(o instanceof IndicatorStyle))
            return false;

        IndicatorStyle i = (IndicatorStyle)o;

        // A null colour matches only another null; two non-null drawables match when their
        // getColor values agree.
        return (startColor == null ? i.startColor == null : i.startColor != null && startColor.getColor() == i.startColor.getColor()) &&
                (endColor == null ? i.endColor == null : i.endColor != null && endColor.getColor() == i.endColor.getColor()) &&
                Objects.equals(scale, i.scale) &&
                Objects.equals(shape, i.shape);
    }

    public int hashCode() {
        // The hash is built from the same colour ints that equals compares, so equal styles always
        // hash alike.
        Integer startColorHash = startColor == null ? null : startColor.getColor();
        Integer endColorHash = endColor == null ? null :endColor.getColor();
        return Objects.hash(startColorHash, endColorHash, scale, shape);
    }
}
