package unnamed;

/** The two channels of a service session: the device options and the key. */
public enum ChannelKind {
    /**
     * A session has one channel of each of these two kinds.
     */
    WITH_OPTIONS,
    WITH_KEY
}
