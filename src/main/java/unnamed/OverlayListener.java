/*
 * Callback pair fired when something starts and when it stops.
 */
package unnamed;

public interface OverlayListener {
    void onStart();

    void onStop();

}
