/*
 * Collector whose behaviour depends on index. Modes 0 and 1 store the element and abort the flow
 * by throwing. Any other mode stores one element and fails if a second arrives.
 */
package unnamed;

import kotlin.Unit;

public final class SingleElementCollector implements FlowCollector {
    public final int index;
    public final ValueRef holder;

    public SingleElementCollector(ValueRef holder, int index) {
        this.index = index;
        this.holder = holder;
    }



    @Override
    public final Object emit(Object element, Continuation frame) {
        int index = this.index;
        ValueRef holder = this.holder;
        switch (index) {
            case 0: {
                holder.value = element;
                // Throwing a FlowAbortException that carries this collector stops collection after
                // one element.
                throw new FlowAbortException(this);
            }
            case 1: {
                holder.value = element;
                throw new FlowAbortException(this);
            }
            default: {
                // Sentinels.UNSET marks an empty holder, so a second element finds it set and
                // raises the "Flow has more than one element" error.
                if (holder.value == Sentinels.UNSET) {
                    holder.value = element;
                    return Unit.INSTANCE;
                }
                DispatchHelper.throwIllegalArgument("Flow has more than one element");
                // Reached only if the helper returns instead of throwing.
                return null;
            }
        }
    }
}
