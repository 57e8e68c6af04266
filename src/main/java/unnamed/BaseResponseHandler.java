/*
 * Abstract base for callback handlers; it hands null to its parent constructor and fixes the
 * default flags at zero.
 */
package unnamed;

public abstract class BaseResponseHandler extends BaseHandler implements Callback {

    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    protected BaseResponseHandler() {
        super(null);
    }
}
