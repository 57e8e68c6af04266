package unnamed;

/** Whether the device can reach the network, which sets the state a failed step records. */
public final class DeviceCheck {
    public static boolean check() {
        // Only connectivity is checked, so no context also gives false.
        return ConnectivityChecker.hasInternet();
    }
}
