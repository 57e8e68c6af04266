/*
 * Three shared key instances, each owning its own slot list that starts with a 16-entry array.
 */
package unnamed;

public final class SlotKeys {
    public static final SlotKeys FIRST_SLOT = new SlotKeys();
    public static final SlotKeys SECOND_SLOT = new SlotKeys();
    public static final SlotKeys THIRD_SLOT = new SlotKeys();
    public final ObjectArrayList slots = new ObjectArrayList(new SlotEntry[16]);

}
