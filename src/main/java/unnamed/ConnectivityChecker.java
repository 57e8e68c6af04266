/*
 * Reports whether a connected network exists, using the context PrefsStore holds and the system
 * connectivity service.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Whether the device has a connected network. */
public final class ConnectivityChecker {
    public static boolean hasInternet() {
        Context context = PrefsStore.context();
        if (context == null) {
            return false;
        }
        // A missing context, service or active network, or a network that is not yet connected,
        // each give false.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
