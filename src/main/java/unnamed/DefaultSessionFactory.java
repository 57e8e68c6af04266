/*
 * Returns a new success result wrapping the default session state.
 */
package unnamed;

public abstract class DefaultSessionFactory {
    public static SuccessResult2 create() {
        return new SuccessResult2(SessionState.DEFAULT);
    }
}
