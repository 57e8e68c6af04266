/*
 * Forwards window focus changes to the owner's delegate, but only while the owner's checkActive
 * test passes for "onWindowFocusChanged".
 */
package unnamed;

import android.view.ViewTreeObserver;

public final class WindowFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {
    public final WindowHost owner;

    public WindowFocusListener(WindowHost windowHost) {
        this.owner = windowHost;
    }

    @Override
    public final void onWindowFocusChanged(boolean z) {
        int state = WindowHost.state;
        WindowHost owner = this.owner;
        if (owner.checkActive("onWindowFocusChanged")) {
            owner.delegate.onWindowFocusChanged(z);
        }
    }
}
