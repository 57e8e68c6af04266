/*
 * Function node that calls the Function1 in buffer slot 0 with the OperationValue in slot 1.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class InvokeFunction extends AbstractFunctionNode {
    /**
     * Mask 1 zeroes the first argument, so DEFAULT has firstArg 0 and secondArg 2.
     */
    public static final InvokeFunction DEFAULT = new InvokeFunction(0, 2, 1);

    public InvokeFunction(int i, int i2, int i3) {
        super(i, i2, i3);
    }


    @Override
    public final void evaluate(LongRingBuffer target, OperationTarget filter, OperationSlots clip, OperationTemps temps, OperationContext execContext) {
        ((Function1) target.getObject(0)).invoke((OperationValue) target.getObject(1));
    }
}
