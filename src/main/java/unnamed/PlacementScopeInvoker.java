/*
 * Deferred action, run as a no-argument Kotlin function, that places the coordinator obtained from
 * the holder's node at the stored offset and returns Unit. The placement scope comes from the
 * node's coordinator chain when one is found there, otherwise from the owning AndroidComposeView.
 */
package unnamed;

import androidx.compose.ui.node.NodeCoordinator;
import androidx.compose.ui.platform.AndroidComposeView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlacementScopeInvoker extends LambdaBase implements Function0 {
    public final PlatformHolder holder;
    public final AndroidComposeView view;
    public final long offset;

    public PlacementScopeInvoker(PlatformHolder holder, AndroidComposeView view, long offset) {
        super(0);
        this.holder = holder;
        this.view = view;
        this.offset = offset;
    }

    @Override
    public final Object invoke() {
        ModifierNodeHolder delegatableNode = this.holder.nodeHolder;
        PlacementScope placementScope = null;

        boolean isReusable = ComposeUtils.isReusable(delegatableNode.layoutNode);
        boolean updateOld = delegatableNode.useOuterScope;
        // A node that is neither reusable nor flagged useOuterScope takes the scope from the outer
        // coordinator's lookahead info; a null at either step leaves the scope unset.
        if (!isReusable && !updateOld) {
            NodeCoordinator outer = delegatableNode.getNode().p;
            if (outer != null) {
                LayoutInfo lookahead = outer.z0();
                if (lookahead != null) {
                    placementScope = lookahead.placementScope;
                }
            }
        } else {
            LayoutInfo root = delegatableNode.getNode().p;
            if (root != null) {
                placementScope = root.placementScope;
            }
        }

        // A scope still unset at this point falls back to the view's own placement scope.
        PlacementScope scope = placementScope == null ? this.view.getPlacementScope() : placementScope;
        MeasureCoordinator layoutNode = delegatableNode.getNode().z0();
        long pos = this.offset;

        PlacementScope.place(scope, layoutNode, pos);
        return Unit.INSTANCE;
    }
}
