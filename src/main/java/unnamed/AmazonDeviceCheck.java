package unnamed;

/**
 *    Checks whether the app runs on particular Amazon devices
 *
 */
public abstract class AmazonDeviceCheck {

    /**
     * true if the manufacturer is "Amazon" and the model matches one of the known values
     */
    public static final boolean isAmazonDevice;

    static {
        isAmazonDevice = "Amazon".equals(android.os.Build.MANUFACTURER)
            && ("".equals(android.os.Build.MODEL) || "".equals(android.os.Build.MODEL));
    }

}
