/*
 * Measure-phase modifier node that delegates measuring to its MeasureHost and, when a check on the
 * root node passes, shrinks both inset values of the incoming constraints by the gaps between the
 * node and its owner's edges.
 */
package unnamed;

import java.util.List;

public final class NodeMeasureModifier extends NodeModifierBase {
   public final MeasureHost measureNode;

   public NodeMeasureModifier(MeasureHost measureNode) {
      super(1);
      this.measureNode = measureNode;
   }

   @Override
   public final MeasureInput measure(MeasureInput measurable, List list) {
      // The list argument is ignored; only measurable reaches the host.
      return this.measureNode.measure(measurable);
   }

   @Override
   public final TaggedHelper modifyConstraints(MeasureContext scope, TaggedHelper constraints) {
      androidx.compose.ui.node.a node = (androidx.compose.ui.node.a)this.measureNode.holder.nodes.root;
      if (node.M.n) {
         // Distances from the node's edges to the edges of its owner, never negative.
         long topLeft = CommonUtils.round(node.D(0L));
         // Points are packed longs, x in the high 32 bits and y in the low 32, as the shifts and
         // masks here read them.
         int left = (int)(topLeft >> 32);
         if (left < 0) {
            left = 0;
         }

         int top = (int)(topLeft & 0xffffffffL);
         if (top < 0) {
            top = 0;
         }

         long ownerSize = NodeUtils.ownerOf(node).size();
         int ownerHeight = (int)(ownerSize & 0xffffffffL);
         long size = node.c;
         long bottomRight = CommonUtils.round(node.D((long)Float.floatToRawIntBits((int)(size >> 32)) << 32
               | Float.floatToRawIntBits((int)(size & 0xffffffffL)) & 0xffffffffL));
         // Example: owner 1080 x 1920, top-left at (0, 100) and bottom-right at (1080, 1800) give
         // left 0, top 100, right 0, bottom 120.
         int right = (int)(ownerSize >> 32) - (int)(bottomRight >> 32);
         if (right < 0) {
            right = 0;
         }

         int bottom = ownerHeight - (int)(bottomRight & 0xffffffffL);
         if (bottom < 0) {
            bottom = 0;
         }

         // With all four gaps zero the original constraints object is returned unchanged.
         if (left != 0 || top != 0 || right != 0 || bottom != 0) {
            return new TaggedHelper(
                  InsetsUtils.inset((InsetValues)constraints.first, left, top, right, bottom),
                  InsetsUtils.inset((InsetValues)constraints.second, left, top, right, bottom),
                  false,
                  24);
         }
      }

      return constraints;
   }
}
