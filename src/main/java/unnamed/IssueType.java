package unnamed;

/** The issues IntegrityChecker records; each ordinal picks its text in reportIssue. */
public enum IssueType {
    /**
     * reportIssue picks text by ordinal, so new issues go at the end to keep the others' text.
     */
    MAIN_THREAD,
    INVALID_URL,
    DEPRECATED_INIT_METHOD,
    NO_INTERNET,
    CONFIG_FETCH_FAILED,
    CONFIG_FETCH_INCOMPLETE,
    CPR_CONFIG_FETCH,
    CCA_NOT_ENABLED,
    DEVICE_MOTION,
    DEVICE_ORIENTATION,
    LISTENER_REGISTRATION
}
