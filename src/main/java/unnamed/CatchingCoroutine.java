/*
 * A scoped coroutine whose exception handling depends on kind. Kind 0 reports job cancellation
 * exceptions as handled and passes any other exception to cancelImpl, returning its result. Every
 * other kind returns false.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class CatchingCoroutine extends ScopedCoroutine {
    public final int kind;

    public CatchingCoroutine(CoroutineContext parentContext, Continuation2 uCont, int kind) {
        super(uCont, parentContext);

        this.kind = kind;
    }

    @Override
    public final boolean handleException(Throwable exception) {
        switch (kind) {
            case 0:
                if (exception instanceof JobCancellationException) {
                    return true;
                } else {
                    return this.cancelImpl(exception);
                }

            default:
                return false;

        }
    }


}
