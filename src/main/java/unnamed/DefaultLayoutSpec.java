/*
 * A node built with zero ints, zero objects and flags 3, shared as DEFAULT. Its evaluate resets
 * the SlotWriter passed as measure and ignores its other arguments.
 */
package unnamed;

public final class DefaultLayoutSpec extends AbstractFunctionNode {
    public static final DefaultLayoutSpec DEFAULT = new DefaultLayoutSpec(0, 0, 3);

    public DefaultLayoutSpec(int ints, int objects, int flags) {
        super(ints, objects, flags);
    }

    @Override
    public final void evaluate(LongRingBuffer sum, NodeApplier source, SlotWriter measure, RememberManager layout, IntegerListSource parent) {
        measure.reset();
    }
}
