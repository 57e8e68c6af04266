/*
 * Adapts one of two sources to a PlacementScope. With kind 0 the source is a LayoutInfo, and
 * otherwise an AndroidComposeView, and each getter casts and reads from it to match. Only the
 * LayoutInfo form resolves ruler lines itself, by walking up its parents to the nearest one
 * holding a value and converting that value into its own coordinates. The other form leaves ruler
 * lines to the superclass.
 */
package unnamed;

import androidx.compose.ui.platform.AndroidComposeView;

import kotlin.jvm.functions.Function2;

public final class DensityAdapter extends PlacementScope {
    /**
     * kind picks the cast in each getter, so a source of the wrong type throws ClassCastException
     * on first use.
     */
    public final int kind;
    public final Object source;

    public DensityAdapter(Object source, int kind) {
        super();
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final float getDensity2() {
        int kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0:
                return ((LayoutInfo) source).getDensity();
            default:
                return ((AndroidComposeView) source).getDensity().getDensity();
        }
    }

    @Override
    public float getAlignmentLine(RulerLine line) {
        switch (this.kind) {
            case 0:
                // A line with its own calculation is evaluated against this scope with NaN as the
                // default, and the result is returned without walking any parents.
                Function2 function = line.calculation;
                float nan = Float.NaN;
                if (function != null) {
                    nan = ((Number) function.invoke(this, Float.NaN)).floatValue();
                } else {
                    LayoutInfo layoutInfo = (LayoutInfo) this.source;
                    if (layoutInfo.isPlacingForAlignment) {
                        // While placing for alignment the lookup is skipped and NaN is returned,
                        // and no reader is registered.
                        return nan;
                    }
                    // Walk up the parents until one of them provides a value for this line.
                    LayoutInfo current = layoutInfo;
                    while (true) {
                        ObjectFloatTable table = current.rulerValues;
                        int n;
                        float value;
                        // rulerValues holds parallel arrays, so the key's index in keys is also
                        // its index in values. A missing table or key counts as NaN.
                        if (table != null && (n = ArrayLookup.indexOf(line, (RulerLine[]) table.keys)) >= 0) {
                            value = ((float[]) table.values)[n];
                        } else {
                            value = Float.NaN;
                        }
                        if (!Float.isNaN(value)) {
                            // Records this node as a reader of the line on the ancestor that
                            // supplies the value.
                            current.addRulerReader(layoutInfo.getLayoutNode(), line);
                            final Coordinates currentCoords = current.getCoordinates();
                            final Coordinates ownCoords = layoutInfo.getCoordinates();
                            // Positions are packed with x in the high 32 bits and y in the low 32.
                            // Orientation 0 puts the value in y with x at half the ancestor's
                            // width and returns the converted y. Otherwise the value is x, y is
                            // half the height, and the converted x is returned. For example, value
                            // 40 in an ancestor 200 wide converts the point (100, 40).
                            switch (line.orientation) {
                                case 0:
                                    return Float.intBitsToFloat((int) (0xFFFFFFFFL & ownCoords.localPositionOf(currentCoords, (Float.floatToRawIntBits(value) & 0xFFFFFFFFL) | ((long) Float.floatToRawIntBits(((int) (currentCoords.getSize() >> 32)) / 2.0f) << 32))));
                                default:
                                    return Float.intBitsToFloat((int) (ownCoords.localPositionOf(currentCoords, ((long) Float.floatToRawIntBits(value) << 32) | (0xFFFFFFFFL & Float.floatToRawIntBits(((int) (0xFFFFFFFFL & currentCoords.getSize())) / 2.0f))) >> 32));
                            }
                        }
                        LayoutInfo parent = current.getParent();
                        if (parent == null) {
                            break;
                        }
                        current = parent;
                    }
                    // No ancestor had a value, so current is the topmost LayoutInfo reached, and
                    // the reader is registered there before NaN is returned.
                    current.addRulerReader(layoutInfo.getLayoutNode(), line);
                }
                return nan;
            default:
                return super.getAlignmentLine(line);
        }
    }

    @Override
    public final ReadingDirection getLayoutDirection2() {
        int kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0:
                return ((LayoutInfo) source).getLayoutDirection();
            default:
                return ((AndroidComposeView) source).getLayoutDirection_2();
        }
    }

    @Override
    public final int getWidth() {
        int kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0:
                return ((LayoutInfo) source).getMeasuredWidth();
            default:
                return ((AndroidComposeView) source).getRoot().t();
        }
    }

    @Override
    public final float getFontScale() {
        int kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0:
                return ((LayoutInfo) source).getFontScale();
            default:
                return ((AndroidComposeView) source).getDensity().getFontScale();
        }
    }
}
