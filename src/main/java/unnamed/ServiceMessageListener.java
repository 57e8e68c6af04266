package unnamed;

/** Receives the session core's messages. */
public interface ServiceMessageListener {
    /**
     * Called once per message; its optional fields may be null.
     */
    void onMessage(ServiceMessage message);
}
