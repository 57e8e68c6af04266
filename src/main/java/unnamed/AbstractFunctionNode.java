/*
 * Base type for nodes that evaluate against a LongRingBuffer stack together with target, slot,
 * temp and context objects. Subclasses implement evaluate and may override createBinding. The
 * inherited toString names the concrete class while position is 0.
 */
package unnamed;

public abstract class AbstractFunctionNode {
    public int position;
    public final int firstArg;
    public final int secondArg;

    /**
     * Bitmask constructor: bit 0 of i3 zeroes firstArg and bit 1 zeroes secondArg, so (5, 7, 2)
     * gives firstArg 5 and secondArg 0. Position always starts at 0.
     */
    public AbstractFunctionNode(int i, int i2, int i3) {
        this((i3 & 1) != 0 ? 0 : i, (i3 & 2) != 0 ? 0 : i2, 0, (byte) 0);
    }

    /**
     * The marker byte only separates this signature from the three-int one and is not stored.
     */
    public AbstractFunctionNode(int firstArg, int secondArg, int position, byte marker) {
        this.position = position;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    public abstract void evaluate(LongRingBuffer stack, OperationTarget filter, OperationSlots clip, OperationTemps temps, OperationContext execContext);

    /**
     * Returns null unless a subclass overrides it.
     */
    public OperationBinding createBinding(LongRingBuffer stack) {
        return null;
    }

    public String toString() {
        String simpleName;
        // Only position 0 yields the simple class name, or an empty string if that name is null;
        // any other position falls back to Object.toString.
        switch (this.position) {
            case 0:
                simpleName = ClassReflection.classOf(getClass()).getSimpleName();
                break;
            default:
                return super.toString();
        }
        return simpleName == null ? "" : simpleName;
    }
}
