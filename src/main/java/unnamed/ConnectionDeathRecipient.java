/*
 * Cleans up after a client's binder dies. It finds the binder behind the stored callback and,
 * holding the lock of the service's binder map, unlinks the recipient recorded for that binder and
 * removes its entry. kind picks how session is cast: 0 means SessionHandle and any other value
 * means CallbackHandle. Apart from that cast, both branches do the same work.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

import androidx.browser.customtabs.CustomTabsService;

import java.util.NoSuchElementException;

public final class ConnectionDeathRecipient implements IBinder.DeathRecipient {
    public final int kind;
    public final ServiceStub connection;
    /**
     * Must be a SessionHandle when kind is 0 and a CallbackHandle otherwise, or the cast in
     * binderDied throws ClassCastException.
     */
    public final Object session;

    public ConnectionDeathRecipient(ServiceStub connection, Object session, int kind) {
        this.kind = kind;
        this.connection = connection;
        this.session = session;
    }

    @Override
    public final void binderDied() {
        int kind = this.kind;
        IBinder binder = null;
        switch (kind) {
            case 0: {
                ServiceStub connection = this.connection;
                SessionHandle session = (SessionHandle) this.session;
                CustomTabsService service = connection.service;

                try {
                    BinderMap recipients = service.a;
                    // Holding the map's lock keeps the lookup, the unlink and the removal
                    // together, with respect to other code that locks the same map.
                    synchronized (recipients) {
                        IInterface callback = session.callback;
                        if (callback != null) {
                            binder = callback.asBinder();
                        }

                        // A null callback, or a null binder, leaves the map untouched.
                        if (binder != null) {
                            // If unlinkToDeath throws, the remove below is skipped and the entry
                            // stays in the map.
                            binder.unlinkToDeath((IBinder.DeathRecipient) service.a.get(binder), 0);
                            service.a.remove(binder);
                        }
                    }
                } catch (NoSuchElementException e) {
                    // The binder was not linked; nothing to unlink.
                }
                return;
            }
            default: {
                ServiceStub connection = this.connection;
                CallbackHandle session = (CallbackHandle) this.session;
                CustomTabsService service = connection.service;

                try {
                    BinderMap recipients = service.a;
                    synchronized (recipients) {
                        IInterface callback = session.callback;
                        if (callback != null) {
                            binder = callback.asBinder();
                        }

                        if (binder != null) {
                            binder.unlinkToDeath((IBinder.DeathRecipient) service.a.get(binder), 0);
                            service.a.remove(binder);
                        }
                    }
                } catch (NoSuchElementException e) {
                    // The binder was not linked; nothing to unlink.
                }
                return;
            }
        }
    }
}
