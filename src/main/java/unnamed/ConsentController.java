/*
 * Holds a config, a mode and an active flag, and builds its own OwnerState pointing back to it
 * with status Unknown.
 */
package unnamed;

public final class ConsentController implements StateOwner {
    public ControllerConfig config;
    public ControllerMode mode;
    public boolean isActive;
    public final OwnerState state;

    public ConsentController() {
        OwnerState state = new OwnerState();
        state.owner = this;
        state.status = OwnerStatus.Unknown;
        this.state = state;
    }

}
