/*
 * Acts as the lookahead-pass placeable for one NodeCoordinator, taking density, font scale, layout
 * direction, layout node and parent data from that coordinator. applyMeasureResult brings in a
 * measurement: it packs the size, copies alignment lines when they change, and then stores the
 * result. placeAt records the position and places children at most once per measure result, so a
 * result must be applied before placement. Neighbouring delegates are reached through the
 * coordinator's wrapped and wrappedBy links.
 */
package unnamed

import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.NodeCoordinator

public abstract class MeasureCoordinator(public val coordinator: NodeCoordinator) : LookaheadPlaceable(), PlacementProvode {
    public val observer = ObservableHashMap()
    public override val density: Float get() = coordinator.density
    public val placementScope = LookaheadCoordinates(this)
    public var alignmentLines: LinkedHashMap<Any?, Any?>? = null
    public var measureResult: MeasureResult? = null
    public override var position: Long = 0L
    /**
     * This remembers which measure result the children were last placed for.
     */
    private var placedMeasureResult: MeasureResult? = null

    public override final fun placeAt(position: Long, zIndex: Float, layerBlock: Function1<*, *>?) {
        updatePosition(position)
        // The position is recorded even when already placed. Children are placed unless they
        // were already placed for the current measure result.
        if (isPlaced && placedMeasureResult === measureResult) return
        placedMeasureResult = measureResult
        placeContent()
    }

    /**
     * This is null when the coordinator wraps nothing or the wrapped coordinator has no lookahead
     * delegate.
     */
    public override val previous: LookaheadPlaceable? get() = coordinator.wrapped?.lookaheadDelegate
    public override val lookaheadScope: NodeCoordinates get() = placementScope

    public override val hasMeasureResult: Boolean get() = measureResult != null
    public override val layoutNode: LayoutNode get() = coordinator.layoutNode
    public override val parentData: Any? get() = coordinator.parentData

    /**
     * Reading this before applyMeasureResult has stored a non-null result throws.
     */
    public override val getMeasureResult: MeasureResult get() = measureResult
        ?: throw IllegalStateException("LookaheadDelegate has not been measured yet when measureResult is requested.")

    public override val fontScale: Float get() = coordinator.fontScale
    public override val layoutDirection: LayoutDirection
        get() = coordinator.layoutNode.layoutDirection

    public override fun getNext(): LookaheadPlaceable? {
        return coordinator.wrappedBy?.lookaheadDelegate
    }

    public override val isLookingAhead: Boolean get() = true

    /**
     * Re-placing at the stored position changes nothing in updatePosition except the placement
     * update.
     */
    final override fun placeSelf() = placeAt(position, 0f, null)

    public open fun placeContent() = getMeasureResult.placeChildren()

    /**
     * Listeners are notified and the layer invalidated only when the position really changes;
     * updatePlacement still runs on every call unless placing for alignment, and it needs a
     * measure result.
     */
    fun updatePosition(newPosition: Long) {
        if (position != newPosition) {
            position = newPosition
            coordinator.layoutNode.layoutDelegate.lookaheadPassDelegate?.notifyPositionChanged()
            invalidateLayer(coordinator)
        }
        if (!isPlacingForAlignment) updatePlacement(getMeasureResult)
    }

    /**
     * Offsets of each delegate from this one up to the ancestor are summed, with the ancestor's
     * own offset left out. For example, offsets (3,4) and (10,0) below the ancestor give (13,4).
     * The ancestor must lie on the wrappedBy chain, or the non-null assertions throw at the top.
     */
    fun distanceTo(ancestor: MeasureCoordinator, includeSelf: Boolean): Long {
        var current = this
        var totalOffset = 0L

        while (current != ancestor) {
            totalOffset = IntOffsets.offsetAdd(totalOffset, current.position)
            current = current.coordinator.wrappedBy!!.lookaheadDelegate!!
        }
        return totalOffset
    }

    companion object {
        @JvmStatic
        fun applyMeasureResult(measureCoordinator: MeasureCoordinator, measureResult: MeasureResult?) {
            // Width goes into the high 32 bits, height into the low 32 bits.
            val size = measureResult?.let { result ->
                (result.width.toLong() shl 32) or (result.height.toLong() and 0xFFFFFFFFL)
            } ?: 0L
            // For width 100 and height 50 the packed value is 100 shl 32 or 50; a null result
            // gives 0.
            measureCoordinator.measuredSize = size

            // A null result skips the alignment work but still replaces the stored result below.
            if (measureCoordinator.measureResult != measureResult && measureResult != null) {
                val oldLines = measureCoordinator.alignmentLines
                // Both sides empty, or equal maps, means the alignment lines did not change.
                if ((oldLines.isNullOrEmpty() && measureResult.alignmentLines.isEmpty()) ||
                    measureResult.alignmentLines == measureCoordinator.alignmentLines
                ) {
                    // We didn't update, nothing to do.
                } else {
                    // This needs a lookahead pass delegate on the layout node, or the assertion
                    // throws.
                    measureCoordinator.coordinator.layoutNode.layoutDelegate.lookaheadPassDelegate!!
                        .alignmentLines.onAlignmentsChanged()

                    // The map is created on first use and reused after that, so it is cleared
                    // before the new lines are copied in.
                    val alignmentLines = measureCoordinator.alignmentLines ?: LinkedHashMap<Any?, Any?>().also {
                        measureCoordinator.alignmentLines = it
                    }
                    alignmentLines.clear()
                    alignmentLines.putAll(measureResult.alignmentLines)
                }
            }
            // The result is stored last, so the comparison above sees the previous one.
            measureCoordinator.measureResult = measureResult
        }
    }
}
