/*
 * Decides once, at class load, whether the device reports manufacturer Amazon with model exactly
 * AFTM or AFTB; any other combination gives false.
 */
package unnamed;

public abstract class FireTvDetector {
    public static final boolean isFireTv;

    static {
        boolean fireTv;
        if ("Amazon".equals(android.os.Build.MANUFACTURER)) {
            String model = android.os.Build.MODEL;
            if ("AFTM".equals(model) || "AFTB".equals(model)) {
                fireTv = true;
            } else {
                fireTv = false;
            }
        } else {
            fireTv = false;
        }
        isFireTv = fireTv;
    }
}
