/*
 * Suppressed-exception helper that uses Throwable's own addSuppressed and getSuppressed when the
 * SDK version is unknown or at least 19, and the superclass implementation below that.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public class ThrowableSuppressor extends
        kotlin.internal.PlatformImplementations {
    public ThrowableSuppressor() {
        super();
    }

    @Override
    public final void addSuppressed(Throwable exception, Throwable exception2) {
        Integer num = AndroidSdk.sdkVersion;
        // A null version counts as 19 or higher, so the built-in call is used.
        if (num == null || num.intValue() >= 19) {
            exception.addSuppressed(exception2);
        } else {

            super.addSuppressed(exception, exception2);
        }
    }

    @Override
    public final List getSuppressed(Throwable exception) {
        Integer num = AndroidSdk.sdkVersion;
        if (num != null && num.intValue() < 19) {

            return super.getSuppressed(exception);

        }
        Throwable[] suppressed = exception.getSuppressed();
        // Arrays.asList wraps the array as a fixed-size list.
        List asList = Arrays.asList(suppressed);
        return asList;
    }

    /**
     * The int argument is ignored.
     */
    public ThrowableSuppressor(int i) {
        super();
    }
}
