/*
 * Places every measured child of a box layout once measuring is done, as a Function1 that receives
 * the PlacementScope. Each entry of placeables is paired with the measurable at the same index in
 * measurables, so the list needs at least as many entries as the array. Width and height are read
 * from the two CounterHolder objects each time invoke runs, so values stored there after
 * construction are the ones used.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LayoutApplier extends AbstractLambda implements Function1 {
    public final LayoutNode2[] placeables;
    public final List measurables;
    public final LayoutInfo measureScope;
    public final CounterHolder boxWidth;
    public final CounterHolder boxHeight;
    public final BoxPolicy boxPolicy;

    public LayoutApplier(LayoutNode2[] placeables, List list, LayoutInfo layoutInfo, CounterHolder counterHolder, CounterHolder counterHolder2, BoxPolicy boxPolicy) {
        super(1);
        this.placeables = placeables;
        this.measurables = list;
        this.measureScope = layoutInfo;
        this.boxWidth = counterHolder;
        this.boxHeight = counterHolder2;
        this.boxPolicy = boxPolicy;
    }

    @Override
    public final Object invoke(Object obj) {
        PlacementScope placementScope = (PlacementScope) obj;
        LayoutNode2[] nodes = this.placeables;
        int length = nodes.length;
        for (int i = 0; i < length; i = (i + 1) ^ 0) {
            LayoutNode2 node = nodes[i];
            node.getClass();
            // Each child gets the scope's current layout direction, the shared box size and the
            // policy's alignment, and BoxLayout.placeInBox decides its position.
            BoxLayout.placeInBox(placementScope, node, (Measurable) this.measurables.get(i), this.measureScope.getLayoutDirection(), this.boxWidth.value, this.boxHeight.value, this.boxPolicy.alignment);
        }
        // Unit is returned because the Kotlin Function1 contract needs a value.
        return Unit.INSTANCE;
    }
}
