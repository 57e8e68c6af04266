/*
 * Puts a service in the foreground with the given id, notification and service type. If Android
 * refuses with ForegroundServiceStartNotAllowedException, it writes a warning instead of letting
 * the exception escape.
 */
package unnamed;

import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.app.Service;
import android.util.Log;

import androidx.work.impl.foreground.SystemForegroundService;

public abstract class ForegroundServiceHelper {

    public static void startForegroundSafely(Service service, int id, Notification notification, int foregroundServiceType) {
        try {
            service.startForeground(id, notification, foregroundServiceType);
        } catch (ForegroundServiceStartNotAllowedException e) {
            Logger3 logger = Logger3.e();
            String tag = SystemForegroundService.f;
            // 5 is Log.WARN, so the warning is written only when the logger's minimum level is
            // WARN or lower.
            if (logger.b <= 5) {
                Log.w(tag, "Unable to start foreground service", e);
            }
        }
    }
}
