package unnamed;

/**
 * isFireTv is computed once, when the class loads, and never changes afterwards.
 */
public abstract class FireTvDetector {
    public static final boolean isFireTv;

    static {
        boolean fireTv;
        // Both the manufacturer and one of the two listed models must match.
        if ("Amazon".equals(DeviceInfo.MANUFACTURER)) {
            String model = DeviceInfo.MODEL;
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
