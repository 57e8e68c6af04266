package unnamed;

/**
 * A receiver action without a value on SecurityServiceManager: 0 start the service, 1 restart it,
 * 2 stop the in-process session, 3 reset, 4 stop the service and fall back, 5 check the running state.
 */
public final class ManagerAction implements Runnable {
    public final SecurityServiceManager manager;
    public final int kind;

    public ManagerAction(SecurityServiceManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Any kind other than 0 to 4 takes the running-state check, so a new kind needs its own
        // case.
        switch (kind) {
            case 0:
                manager.startService();
                break;
            case 1:
                // Kind 1 is kind 3 followed by kind 0, in that order.
                manager.reset();
                manager.startService();
                break;
            case 2:
                manager.stopSession();
                break;
            case 3:
                manager.reset();
                break;
            case 4:
                manager.stop(true);
                break;
            default:
                manager.checkRunningState();
                break;
        }
    }
}
