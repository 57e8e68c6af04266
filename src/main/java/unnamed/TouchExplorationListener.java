/*
 * Reacts to touch exploration changes by adjusting an icon's accessibility importance; equality
 * and hashing follow the wrapped holder.
 */
package unnamed;

import android.view.accessibility.AccessibilityManager;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final DelegateHolder holder;

    public TouchExplorationListener(DelegateHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TouchExplorationListener)) {
            return false;
        }
        return this.holder.equals(((TouchExplorationListener) obj).holder);
    }

    @Override
    public final int hashCode() {
        return this.holder.hashCode();
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        DelegateHolder holder = this.holder;
        // holder.delegate must be an AnimatedHost, or the cast throws ClassCastException.
        AnimatedHost animatedHost = (AnimatedHost) holder.delegate;
        if (animatedHost.editText != null) {
            if (animatedHost.editText.getInputType() != 0) {
                return;
            }
            animatedHost.iconView.setImportantForAccessibility(enabled ? 2 : 1);
        }
    }
}
