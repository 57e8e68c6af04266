package unnamed;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The service session's tracker. The core that would talk to the server is not here: start and
 * finish keep the session's state, and the core's messages reach the service through callback.
 */
public final class WebTracker {
    public final Context context;
    public final String host;
    public final String deviceId;
    public final String apiKey;
    public final String sessionKey;
    public final String configValue;
    public final String secret;
    public final ServiceCallback callback;
    public final AtomicBoolean started = new AtomicBoolean(false);
    public final AtomicBoolean finished = new AtomicBoolean(false);

    public WebTracker(Context context, String host, String deviceId, String apiKey, String sessionKey,
            String configValue, String secret, ServiceCallback callback) {
        this.context = context;
        this.host = host;
        this.deviceId = deviceId;
        this.apiKey = apiKey;
        this.sessionKey = sessionKey;
        this.configValue = configValue;
        this.secret = secret;
        this.callback = callback;
    }

    public void start() {
        // A finished tracker does not start again.
        if (!finished.get()) {
            started.set(true);
        }
    }

    public void finish() {
        // finished is set first, so a start that begins after this line leaves started false; a
        // start already past its check can still set it true.
        finished.set(true);
        started.set(false);
    }
}
