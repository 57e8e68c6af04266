package unnamed;

/** A receiver action that marks a part of SecurityServiceManager done: 1 the runtime, 2 the listeners. */
public final class ManagerStateAction implements Runnable {
    public final SecurityServiceManager manager;
    public final int kind;

    public ManagerStateAction(SecurityServiceManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Any kind but 1 marks the listeners, not only 2.
        if (kind == 1) {
            manager.runtimeOk.set(true);
        } else {
            manager.listenersOk.set(true);
        }
        // The check runs after either flag is set, so it sees the new value.
        manager.checkRunningState();
    }
}
