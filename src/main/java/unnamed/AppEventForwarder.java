/*
 * Passes each app event's name and value on to the owning dispatcher's handler, together with that
 * dispatcher's source, read fresh on every call.
 */
package unnamed;

import com.google.android.gms.ads.admanager.AppEventListener;

public final class AppEventForwarder implements AppEventListener {
	public final AdEventDispatcher owner;

	public AppEventForwarder(final AdEventDispatcher playerEventListener) {
		this.owner = playerEventListener;
	}

	@Override
	public final void onAppEvent(final String str,final String val) {
		final AdEventDispatcher outer = this.owner;
		outer.handler.dispatchAppEvent(outer.source, str, val);
	}
}
