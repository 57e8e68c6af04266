package unnamed;

/** What a message from the session core asks CYFWebViewService to do with a channel. */
public enum ServiceCommand {
    /**
     * Declared order sets each ordinal; add new commands at the end to keep existing ordinals.
     */
    CONFIGURE,
    RELEASE,
    RELEASE_CHECKED
}
