/*
 * Base for a placeable node whose size is packed into a long, with width in the high 32 bits and
 * height in the low 32. Changing the packed size or the constraints through the setters coerces
 * the size into the constraint bounds and recomputes a centring offset. The setters skip the work
 * when the new value equals the old one, so the measured fields stay unset until a setter changes
 * something.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class LayoutNode2 {
    public int measuredWidth;
    public int measuredHeight;
    public long packedSize = 0L;
    public long constraints = PlacementDefaults.DEFAULT_CONSTRAINTS;
    public long offset = 0L;

    public abstract Object getParentData();

    public abstract void placeAt(long position, float zIndex, Function1 layerBlock);

    public int getPackedHeight() {
        // The mask keeps only the low 32 bits, which hold the height.
        return (int) (packedSize & 4294967295L);
    }

    public int getPackedWidth() {
        return (int) (packedSize >> 32);
    }

    public final void recomputeOffset() {
        // For example, a packed width of 100 with a maximum of 80 gives measuredWidth 80 and an x
        // offset of (80-100)/2 = -10.
        this.measuredWidth = Ranges.coerceIn((int) (packedSize >> 32), ConstraintsHelper.getMinWidth(constraints), ConstraintsHelper.getMaxWidth(constraints));
        this.measuredHeight = Ranges.coerceIn((int) (packedSize & 4294967295L), ConstraintsHelper.getMinHeight(constraints), ConstraintsHelper.getMaxHeight(constraints));
        // half the difference between the coerced and the packed size, packed as x in the high and y in the low half
        offset = (long)((measuredWidth - (int)(packedSize >> 32)) / 2) << 32 | (4294967295L & (measuredHeight - (int)(packedSize & 4294967295L)) / 2);
    }

    public final void setPackedSize(long value) {
        if (!IntSizeHelper.areEqual(packedSize, value)) {
            packedSize = value;
            recomputeOffset();
        }
    }

    public final void setConstraints(long value) {
        if (!ConstraintsHelper.areEqual(constraints, value)) {
            constraints = value;
            recomputeOffset();
        }
    }
}
