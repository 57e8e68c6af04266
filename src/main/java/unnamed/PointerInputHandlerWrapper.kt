/*
 * Adapts a suspend pointer-scope lambda into a PointerInputEventHandler whose equality and hash
 * come from the wrapped function, and invoking it just runs that lambda.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler

class PointerInputHandlerWrapper(
    @JvmField val function: suspend PointerScope.() -> Unit
): PointerInputEventHandler,
    BaseInterface {
    override val functionDelegate: Readable get() = function as Readable

    /**
     * Any handler that also implements BaseInterface with an equal delegate counts as equal.
     */
    override fun equals(other: Any?): Boolean =
        other is PointerInputEventHandler && other is BaseInterface &&
                functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()

    override suspend operator fun PointerScope.invoke() =
        function.invoke(this)
}
