/*
 * Watches content changes and reacts according to kind. Kind 0 also receives notifications it
 * caused itself, and on each change it refreshes the overlay container if a view is attached. Kind
 * 1 offers Unit to a flow source when a change arrives with a URI. All other cases defer to
 * ContentObserver.
 */
package unnamed;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import kotlin.Unit;

public final class ContentChangeObserver extends ContentObserver {
    public final int kind;
    public final Object target;

    public ContentChangeObserver(Object obj, Handler handler, int i) {
        super(handler);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public boolean deliverSelfNotifications() {
        switch (this.kind) {
            case 0:
                return true;
            default:
                return super.deliverSelfNotifications();
        }
    }

    @Override
    public void onChange(boolean z) {
        switch (this.kind) {
            case 0:
                super.onChange(z);
                FlutterOverlayContainer overlayContainer = (FlutterOverlayContainer) this.target;
                // With no attached view the refresh is skipped, so changes made before attachment
                // are ignored.
                if (overlayContainer.attachedView != null) {
                    overlayContainer.refresh();
                }
                return;
            default:
                super.onChange(z);
                return;
        }
    }

    @Override
    public void onChange(boolean z, Uri uri) {
        switch (this.kind) {
            // For kind 1, target must be a FlowSource2, or the cast throws ClassCastException.
            case 1:
                ((FlowSource2) this.target).offer(Unit.INSTANCE);
                return;
            default:
                // For kind 0 the base implementation passes this call on to onChange(boolean),
                // which is how URI-carrying changes also reach the refresh above.
                super.onChange(z, uri);
                return;
        }
    }
}
