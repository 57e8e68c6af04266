/*
 * Holds a two-argument and a one-argument function. apply passes scope and element to the
 * two-argument function and returns its result as is.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FunctionPair implements ValueMapper {
    public final Function2 action;
    public final Function1 mapper;

    public FunctionPair(Function2 function2, Function1 mapper) {
        this.action = function2;
        this.mapper = mapper;
    }

    @Override
    public final Object apply(MappingScope scope, Object element) {
        return this.action.invoke(scope, element);
    }
}
