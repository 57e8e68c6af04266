/*
 * Reads the platform API level once, when the class is first initialized, by reflection, so the
 * class also loads where that platform class is absent.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class AndroidSdk {
    @NotNull
    public static final AndroidSdk INSTANCE = new AndroidSdk();
    public static final Integer sdkVersion;

    static {
        Integer v;
        try {
            Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get((Object) null);
            if (value instanceof Integer) {
                v = (Integer) value;
            } else {
                v = null;
            }
        } catch (Throwable e) {
            v = null;
        }

        // Any failure, non-integer value, or level of zero or below leaves sdkVersion null, so
        // callers see either a positive level or null.
        sdkVersion = v != null && v > 0 ? v : null;
    }
}
