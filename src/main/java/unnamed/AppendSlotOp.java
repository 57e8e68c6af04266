/*
 * Inserts one value into a slot table right after the data of an anchored group, outside any
 * insertion pass, and leaves the writer's current slot range pointing at the same data as before.
 * Values that are RememberedHolder instances are also recorded in both the list and the set of the
 * remember tracker.
 */
package unnamed;

public final class AppendSlotOp extends AbstractFunctionNode {
    public static final AppendSlotOp INSTANCE = new AppendSlotOp(0, 2, 1);

    @Override
    public final void evaluate(LongRingBuffer arguments, NodeApplier applier, SlotTableWriter writer, RememberTracker rememberTracker, OperationErrorContext errorContext) {
        SlotAnchor anchor = (SlotAnchor) arguments.getObject(0);
        Object value = arguments.getObject(1);
        if (value instanceof RememberedHolder) {
            RememberedHolder holder = (RememberedHolder) value;
            ((HolderList) rememberTracker.rememberedList).add(holder);
            ((HolderSet) rememberTracker.rememberedSet).add(holder);
        }
        if (writer.insertCount != 0) {
            RuntimeErrors.report("Can only append a slot if not current inserting");
        }
        int currentSlot = writer.currentSlot;
        int currentSlotEnd = writer.currentSlotEnd;
        int anchorIndex = writer.anchorIndex(anchor);
        int[] groups = writer.groups;
        int slotIndex = writer.dataIndex(writer.groupIndexToAddress(anchorIndex + 1), groups);
        // The cursor is moved to the insertion point before insertSlots runs, and the original
        // range is saved above so it can be restored afterwards.
        writer.currentSlot = slotIndex;
        writer.currentSlotEnd = slotIndex;
        writer.insertSlots(1, anchorIndex);
        // The new slot shifts every slot at or after slotIndex up by one, so a saved cursor at or
        // past it must move too. For example, a saved currentSlot of 7 with slotIndex 5 becomes 8.
        if (currentSlot >= slotIndex) {
            currentSlot++;
            currentSlotEnd++;
        }
        writer.slots[slotIndex] = value;
        writer.currentSlot = currentSlot;
        writer.currentSlotEnd = currentSlotEnd;
    }

    public AppendSlotOp(int intCount, int objectCount, int kind) {
        super(intCount, objectCount, kind);
    }
}
