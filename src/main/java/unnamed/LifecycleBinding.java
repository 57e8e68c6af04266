/*
 * Observer that copies start and stop lifecycle events into a started flag on a
 * LifecycleAwareState. On destroy it releases the state and unregisters itself; close unregisters
 * without releasing.
 */
package unnamed;

public final class LifecycleBinding implements LifecycleEventListener, AutoCloseable {
    public final LifecycleAwareState state;
    public final ObservedLifecycle registry;

    /**
     * The BindingContext argument is accepted but not stored.
     */
    public LifecycleBinding(LifecycleAwareState state, BindingContext extra, ObservedLifecycle registry) {
        this.state = state;
        this.registry = registry;
    }

    @Override
    public final void close() {
        registry.removeObserver(this);
    }

    @Override
    public final void onStateChanged(LifecycleSource p1, LifecycleEvent p2) {
        LifecycleEvent onStart = LifecycleEvent.ON_START;
        LifecycleAwareState s = this.state;
        if (p2 == onStart) {
            s.setStarted(true);
        } else if (p2 == LifecycleEvent.ON_STOP) {
            s.setStarted(false);
        }
        // Destroy is checked apart from start and stop; release runs before the observer is
        // removed.
        if (p2 == LifecycleEvent.ON_DESTROY) {
            s.release();
            registry.removeObserver(this);
        }
    }
}
