/*
 * Measures a child inside padding. Start and end are mapped to left and right by layout direction,
 * and all four sides must be non-negative. The child is measured with constraints shrunk by the
 * padding totals. The result is the child's size plus the padding, clamped to the original
 * constraints.
 */
package unnamed;

public final class PaddingModifier extends NodeLink implements MeasuringNode {
    public PaddingValuesSpec padding;

    @Override
    public final MeasureOutcome measure(LayoutInfo scope, MeasureTarget measurable, long constraints) {
        PaddingValuesSpec values = this.padding;
        LayoutDir direction = scope.getLayoutDirection();
        values.getClass();
        // Checks the left side (start in Ltr, end otherwise) and the top; a negative value throws
        // IllegalArgumentException.
        if (Float.compare(direction == LayoutDir.Ltr ? values.start : values.end, 0.0F) >= 0 && Float.compare(this.padding.top, 0.0F) >= 0) {
            values = this.padding;
            direction = scope.getLayoutDirection();
            values.getClass();
            if (Float.compare(direction == LayoutDir.Ltr ? values.end : values.start, 0.0F) >= 0 && Float.compare(this.padding.bottom, 0.0F) >= 0) {
                PaddingValuesSpec current = this.padding;
                direction = scope.getLayoutDirection();
                current.getClass();
                int startPx = scope.roundToPx(direction == LayoutDir.Ltr ? current.start : current.end);
                values = this.padding;
                direction = scope.getLayoutDirection();
                values.getClass();
                // Example: start 8 px, end 4 px, and top and bottom 2 px give horizontal 12 and
                // vertical 4, so a 100 by 50 child yields 112 by 54 if the constraints allow.
                int endPx = scope.roundToPx(direction == LayoutDir.Ltr ? values.end : values.start);
                int horizontal = startPx + endPx;
                int topPx = scope.roundToPx(this.padding.top);
                int bottomPx = scope.roundToPx(this.padding.bottom);
                int vertical = topPx + bottomPx;
                // Negative offsets shrink the constraints so the child leaves room for the
                // padding.
                MeasuredChild placeable = measurable.measure(ConstraintsMath.offset(-horizontal, -vertical, constraints));
                int width = ConstraintsMath.constrainWidth(placeable.measuredWidth + horizontal, constraints);
                int height = ConstraintsMath.constrainHeight(placeable.measuredHeight + vertical, constraints);
                IndexedCallback placement = new IndexedCallback(7, placeable, scope, this);
                return LayoutInfo.layout(scope, width, height, placement);
            } else {
                DispatchHelper.throwIllegalArgument("Padding must be non-negative");
                return null;
            }
        } else {
            DispatchHelper.throwIllegalArgument("Padding must be non-negative");
            return null;
        }
    }
}
