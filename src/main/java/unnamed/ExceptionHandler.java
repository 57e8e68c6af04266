/*
 * Coroutine context element that receives an exception raised within a given coroutine context.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface ExceptionHandler extends CoroutineContext.Element
{
    void handleException(CoroutineContext context, Throwable exception) throws Throwable;
}
