/*
 * Adds a three-argument invoke returning Object to Kotlin's FunctionBase.
 */
package unnamed;

import kotlin.jvm.internal.FunctionBase;

public interface InvokeHandler extends FunctionBase {
    Object invoke(Object p0, Object p1, Object p2);
}
