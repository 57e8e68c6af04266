/*
 * Keeps a map from alignment lines to integer positions for one layout owner, plus flags saying
 * whether the parent's layout, the owner's placement or the owner's layout depend on those lines.
 * rebuild clears the map, runs an OwnerCallback over each child, then copies in the owner's own
 * coordinator's line map and clears dirty. addAlignmentLine walks a child coordinator up the p
 * links to the owner's coordinator, shifting the position at each step, then rounds it and merges
 * it into the map. notifyChanged pushes dirtiness and the matching layout requests up the parent
 * chain, and refreshActiveOwner picks which owner in that chain is currently using alignment
 * lines.
 */
package unnamed;

import androidx.compose.ui.node.NodeCoordinator;

import java.util.HashMap;
import java.util.Map;

public final class AlignmentLinesOwner {

    public final LayoutOwner owner;

    /**
     * Set on construction and by notifyChanged, cleared only by rebuild once positions have been
     * recomputed.
     */
    public boolean dirty;

    public boolean parentLayoutRequired;

    public boolean placementRequired;

    public boolean layoutRequired;

    /**
     * The owner whose alignment lines are in use for this node: the owner itself, an ancestor's
     * active owner, or null; set by refreshActiveOwner.
     */
    public LayoutOwner activeOwner;

    /**
     * Kind 0 uses the coordinators directly; any other value goes through each coordinator's z0()
     * result.
     */
    public final int kind;

    public final HashMap positions;

    public AlignmentLinesOwner(LayoutOwner owner, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.dirty = true;
        this.positions = new HashMap();
    }

    // Moves the position up the coordinator chain to the owner's coordinator and merges it into positions.
    public static final void addAlignmentLine(AlignmentLinesOwner alignmentLinesOwner, LineMarker line, int value, NodeCoordinator nodeCoordinator) {
        // The offset is carried as two floats in one long, the first in the high 32 bits and the
        // second in the low 32 bits, and both start at the given value.
        HashMap positions = alignmentLinesOwner.positions;
        float start = value;
        long highSource = Float.floatToRawIntBits(start);
        long lowSource = Float.floatToRawIntBits(start);
        long highBits = highSource << 32;
        long lowBits = lowSource & 0xffffffffL;
        while (true) {
            long packed = highBits | lowBits;
            while (true) {
                switch (alignmentLinesOwner.kind) {
                    case 0: {
                        // Kind 0 transforms the packed pair with the current coordinator's V0.
                        CoordinatorDefaults companion = NodeCoordinator.I;
                        packed = nodeCoordinator.V0(packed);
                        break;
                    }
                    default: {
                        MeasureCoordinator measureCoordinator = nodeCoordinator.z0();
                        long position = measureCoordinator.position;
                        // The measure coordinator's position halves are taken as ints, turned into
                        // floats, repacked in the same high/low order and added to the running
                        // pair.
                        long x = Float.floatToRawIntBits((int) (position >> 32));
                        packed = OffsetMath.add(Float.floatToRawIntBits((int) (position & 0xffffffffL)) & 0xffffffffL | x << 32, packed);
                        break;
                    }
                }
                // Moves one step up; the chain must reach the owner's coordinator, since a null p
                // makes the equals call throw.
                nodeCoordinator = nodeCoordinator.p;
                if (!nodeCoordinator.equals(alignmentLinesOwner.owner.getCoordinator())) {
                    // An intermediate coordinator that has its own value for this line restarts
                    // the walk from that value, dropping the offset built so far, and continues
                    // upward from that coordinator.
                    if (alignmentLinesOwner.lineMapOf(nodeCoordinator).containsKey(line)) {
                        float linePosition = alignmentLinesOwner.positionOf(nodeCoordinator, line);
                        long highLine = Float.floatToRawIntBits(linePosition);
                        long lowLine = Float.floatToRawIntBits(linePosition);
                        highBits = highLine << 32;
                        lowBits = lowLine & 0xffffffffL;
                        break;
                    }
                    continue;
                }
                // For any non-null marker the low half is rounded, so a pair whose low float is
                // 12.6 stores 13.
                int round = Math.round(line instanceof LineMarker ? Float.intBitsToFloat((int) (packed & 0xffffffffL)) : Float.intBitsToFloat((int) (packed >> 32)));
                // A second child reporting the same line does not overwrite it: the line's merger
                // combines the stored value with the new one.
                if (positions.containsKey(line)) {
                    int existing = ((Number) MapUtils.getValueOrThrow(line, positions)).intValue();
                    LineMarker defaultMarker = LineMarkers.primary;
                    round = ((Number) line.merger.invoke(existing, round)).intValue();
                }
                positions.put(line, round);
                return;
            }
        }
    }

    public final Map lineMapOf(NodeCoordinator nodeCoordinator) {
        switch (this.kind) {
            case 0:
                // Kind 0 reads the line map straight from the coordinator; other kinds read it
                // from the coordinator's z0() result.
                return nodeCoordinator.g0().a();
            default:
                MeasureCoordinator measureCoordinator = nodeCoordinator.z0();
                return measureCoordinator.g0().a();
        }
    }

    public final int positionOf(NodeCoordinator nodeCoordinator, LineMarker line) {
        switch (this.kind) {
            case 0:
                return nodeCoordinator.b0(line);
            default:
                LayoutInfo layoutInfo = nodeCoordinator.z0();
                return layoutInfo.b0(line);
        }
    }

    /**
     * True when any one of the three dependency flags is set.
     */
    public final boolean isUsed() {
        return this.parentLayoutRequired || this.placementRequired || this.layoutRequired;
    }

    /**
     * Refreshes activeOwner first so the answer reflects the current flags of this owner and its
     * ancestors.
     */
    public final boolean hasActiveOwner() {
        refreshActiveOwner();
        return this.activeOwner != null;
    }

    /**
     * Recurses toward the root, marking each ancestor's tracker dirty; at the root, where there is
     * no parent, only dirty is set and no requests are made.
     */
    public final void notifyChanged() {
        this.dirty = true;
        LayoutOwner layoutOwner = this.owner;
        LayoutOwner parent = layoutOwner.getParentOwner();
        if (parent == null) {
            return;
        }
        // parentLayoutRequired asks the parent to lay out again, while the other two flags ask
        // this owner for placement or layout.
        if (this.parentLayoutRequired) {
            parent.requestLayout();
        }
        if (this.placementRequired) {
            layoutOwner.requestPlacement();
        }
        if (this.layoutRequired) {
            layoutOwner.requestLayout();
        }
        parent.getAlignmentLinesOwner().notifyChanged();
    }

    public final void rebuild() {
        HashMap map = this.positions;
        map.clear();
        OwnerCallback callback = new OwnerCallback(this, 0);
        LayoutOwner layoutOwner = this.owner;
        layoutOwner.forEachChild(callback);
        // Copied after the children run, so the owner's own value for a line replaces any merged
        // child value for the same line.
        map.putAll(lineMapOf(layoutOwner.getCoordinator()));
        this.dirty = false;
    }

    /**
     * Chooses the owner as active when it is used. Otherwise it takes the parent's active owner if
     * that one is used. Failing that, it keeps the previous active owner while it is still used,
     * or else refreshes that owner's parent and takes its active owner. A root that is not used
     * leaves activeOwner unchanged.
     */
    public final void refreshActiveOwner() {
        boolean used = isUsed();
        LayoutOwner candidate = this.owner;
        if (!used) {
            LayoutOwner parent = candidate.getParentOwner();
            if (parent == null) {
                return;
            }
            candidate = parent.getAlignmentLinesOwner().activeOwner;
            // The parent's choice counts only while the chosen owner still reports isUsed.
            if (candidate == null || !candidate.getAlignmentLinesOwner().isUsed()) {
                LayoutOwner previous = this.activeOwner;
                if (previous == null || previous.getAlignmentLinesOwner().isUsed()) {
                    return;
                }
                LayoutOwner previousParent = previous.getParentOwner();
                if (previousParent != null) {
                    AlignmentLinesOwner parentLines = previousParent.getAlignmentLinesOwner();
                    if (parentLines != null) {
                        parentLines.refreshActiveOwner();
                    }
                }
                LayoutOwner refreshedParent = previous.getParentOwner();
                if (refreshedParent != null) {
                    AlignmentLinesOwner parentLines = refreshedParent.getAlignmentLinesOwner();
                    if (parentLines != null) {
                        candidate = parentLines.activeOwner;
                    } else {
                        candidate = null;
                    }
                } else {
                    candidate = null;
                }
            }
        }
        this.activeOwner = candidate;
    }
}
