package unnamed;

/** The session events CYFWebViewService broadcasts when a channel is released. */
public enum EventType {
    CLEAR,
    STOP
}
