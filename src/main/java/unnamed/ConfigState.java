package unnamed;

/** The integration-check mode of IntegrityChecker; DISABLED keeps every check silent. */
public enum ConfigState {
    DISABLED,
    DEBUGGABLE,
    CCA_ENABLED,
    CCA_ENABLED_ALTERNATE
}
