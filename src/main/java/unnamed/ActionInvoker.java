/*
 * Turns one stored set of values into a single-argument callback that behaves according to kind.
 * Kind 0 takes a drawing scope, lets it draw its content, then calls DrawUtils.drawRect with the
 * stored brush, offset, delta and style. Any other kind takes a placement scope and places the
 * stored node at the sum of two packed offsets plus the node's own position offset. Both branches
 * return Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionInvoker extends LambdaBase implements Function1 {
    public final int kind;
    public final Object target;
    public final long offset;
    public final long delta;
    public final Object extra;

    public ActionInvoker(Object obj, long j, long j2, Object obj2, int i) {
        super(1);
        this.kind = i;
        this.target = obj;
        this.offset = j;
        this.delta = j2;
        this.extra = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.extra;
        Object obj3 = this.target;
        switch (i) {
            case 0:
                DrawingScope drawScope = (DrawingScope)obj;
                drawScope.drawContent();
                PaintBrush brush = (PaintBrush)obj3;
                PreferenceProvider style = (PreferenceProvider)obj2;
                // drawContent runs first, so the rectangle is painted over the existing content
                // rather than under it.
                DrawUtils.drawRect(drawScope, brush, this.offset, this.delta, (float)0, style, 104);
                return Unit.INSTANCE;
            default:
                PlacementScope scope = (PlacementScope)obj;
                LayoutNode2 placeable = (LayoutNode2)obj3;
                // getClass() on a null scope throws a NullPointerException before the scope is
                // used.
                scope.getClass();
                PlacementScope.prepare(scope, placeable);
                // Add both packed offsets component-wise: x in the high 32 bits, y in the low 32 bits
                int x = (int)((int)(this.offset >> 32) + (int)(this.delta >> 32));
                // Example: offset x=10, y=20 and delta x=3, y=-5 give x=13 and y=15; the mask
                // leaves the low half, and the int cast restores its sign.
                int y = (int)((int)(this.offset & 0xFFFFFFFFL) + (int)(this.delta & 0xFFFFFFFFL));
                // The sum is packed again with x in the high 32 bits; masking y with 0xFFFFFFFFL
                // keeps a negative y from sign-extending into the x half.
                placeable.placeAt(IntOffsetMath.plus((long)x << 32 | (long)y & 0xFFFFFFFFL, placeable.positionOffset), (float)0, (LayerConfig)obj2);
                return Unit.INSTANCE;
        }
    }
}
