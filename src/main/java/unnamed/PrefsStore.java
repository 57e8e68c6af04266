package unnamed;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.atomic.AtomicReference;

/** The module's stored values: the session token, the extracted id, the device id and host, the secret. */
public final class PrefsStore {
    public static final PrefsStore instance = new PrefsStore();
    public static final String prefsName = "cyf_security";
    public static final String prefKey = "secret";
    public static final String deviceIdKey = "device_id";
    public static final String hostKey = "host";
    public static final String extractedIdKey = "extracted_id";
    public static final String prefTag = PrefsStore.class.getSimpleName();
    public static final String prefMsg = "Unable to store the value";

    // The session token the module got last; sent to the service with each start.
    public final AtomicReference<String> sessionRef = new AtomicReference<>(null);

    /** The application the module runs in, or null before it is created. */
    public static Context context() {
        return ActivityThread.currentApplication();
    }

    public synchronized SharedPreferences prefs() {
        Context context = context();
        // Null when there is no application yet; put then writes nothing and get returns empty
        // text.
        return context == null ? null : context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public synchronized void put(String key, String value) {
        try {
            SharedPreferences prefs = prefs();
            if (prefs != null) {
                // apply writes to disk in the background, so a failed disk write never reaches
                // this catch; only errors in getting or editing are logged.
                prefs.edit().putString(key, value).apply();
            }
        } catch (Exception e) {
            Logger2.error(prefTag, prefMsg, e);
        }
    }

    public synchronized String get(String key) {
        SharedPreferences prefs = prefs();
        String value = prefs == null ? null : prefs.getString(key, null);
        // A missing key and a missing application both read as empty text, so an unset value looks
        // like an empty one.
        return value == null ? "" : value;
    }

    public void saveExtractedId(String id) {
        put(extractedIdKey, id);
    }

    public void saveConfig(String deviceId, String host) {
        // Two separate locked writes: a get between them can see the new device id with the old
        // host.
        put(deviceIdKey, deviceId);
        put(hostKey, host);
    }

    public String getStoredDeviceId() {
        return get(deviceIdKey);
    }

    public String getStoredHost() {
        return get(hostKey);
    }
}
