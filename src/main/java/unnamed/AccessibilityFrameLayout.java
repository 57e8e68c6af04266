/*
 * A FrameLayout that hands its children's accessibility event requests to the bridge kept in a
 * shared AccessibilityHolder, passing along the fixed anchor view together with the child that
 * raised the event.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;

public final class AccessibilityFrameLayout extends FrameLayout {
    public final AccessibilityHolder accessibilityHolder;
    public final View anchorView;

    public AccessibilityFrameLayout(Context context, AccessibilityHolder accessibilityHolder, View view) {
        super(context);
        this.accessibilityHolder = accessibilityHolder;
        this.anchorView = view;
    }

    @Override
    public final boolean requestSendAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        io.flutter.view.b bridge = this.accessibilityHolder.accessibilityBridge;
        // The bridge is read from the holder on every call; while it is null the event is dropped
        // by returning false, and super is never called.
        return bridge == null ? false : bridge.a(this.anchorView, view, accessibilityEvent);
    }
}
