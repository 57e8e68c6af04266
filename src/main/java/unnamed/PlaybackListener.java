/*
 * Start and stop callbacks, with a shared stub instance as EMPTY_LISTENER.
 */
package unnamed;

public interface PlaybackListener {
    PlaybackListenerStub EMPTY_LISTENER = new PlaybackListenerStub();

    void onStarted();

    void onStopped();
}
