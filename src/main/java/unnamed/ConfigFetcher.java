/*
 * Singleton holding fetch configuration parsed from JSON and the payload string built from it.
 * parseConfig fills the timing and key fields, builds cachedPrefix and starts delayed FetchTask
 * runs on Timer threads through scheduleLoad (mode 1) and scheduleRefresh (mode 0). buildPayload
 * joins the prefix with three parallel pending lists into cachedPayload, which getPayload serves
 * while counting uses and asking for a refresh near the limit; saveState persists it in
 * PrefsStore. cachedPayload, useCounter and state are written under the instance lock that
 * getPayload also holds.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;

import org.json.JSONObject;

public class ConfigFetcher {
    public static int versionMarkerA = 1061;
    public static int versionMarkerB = 5546;
    public static final String TEXT_D1D;
    public static final String TEXT_507;
    public static final String TEXT_9DD4;
    public static final String TEXT_5B9B;
    public static final String KEY_SUFFIX;
    public static final String RESET_MESSAGE;
    public static final String TEXT_38E7;
    public static final String INACTIVE_STATUS;
    public static final String ACTIVE_STATUS;
    public static final String LOG_MESSAGE_PREFIX;
    public static final String ERROR_PREFIX;
    public static final String TEXT_3A3E;
    public static final String TEXT_2FA;
    public static final String TEXT_130;
    public static final String TEXT_0;
    public static final String TAG;
    public static final String PAYLOAD_LOG_PREFIX;
    public static final String TEXT_701F;
    public static final String ELAPSED_STATUS_PREFIX;
    public static final String TEXT_3B1;
    public static final String ELAPSED_LOG_PREFIX;
    public static final String TEXT_4FBF;
    public static final String FIELD_TAG;
    public static final String TEXT_386;
    public static final String TEXT_98B6;
    public static final String FIELD_TIMEOUT;
    public static final String FIELD_STATUS;
    public static final String ELAPSED_SUFFIX;
    public static final String FIELD_SUFFIX;
    public static final String FIELD_EXPIRES;
    public static final String FIELD_DELAY;
    public static final String FIELD_REFRESH;
    public static final Locale LOCALE;
    public static final ConfigFetcher INSTANCE;
    /**
     * Set from the JSON only for request type 0; getPayload compares it against useCounter, so it
     * acts as a use limit rather than a time.
     */
    public long expiryMillis;
    public long delaySeconds;
    public int loadCount;
    public String keyPrefix;
    public long refreshSeconds;
    public String baseKey;
    public long expiresAt;
    public String fetchSuffix;
    public long timeoutSeconds;
    public String fetchTag;
    public long requestTime;
    public int pendingCount;
    public long startTime;
    public String fullKey;
    /**
     * Starts at -1, so getPayload serves cached or stored data before any parse; a parsed value of
     * 0 marks the config inactive and makes getPayload return an empty string.
     */
    public int statusCode = -1;
    /**
     * Parallel lists that buildPayload writes out in this order; reset swaps in new lists instead
     * of clearing the old ones.
     */
    public ArrayList pendingSpecIds = new ArrayList<>();
    public ArrayList pendingTimestamps = new ArrayList<>();
    public ArrayList pendingRetryCounts = new ArrayList<>();
    public String cachedPrefix = "";
    public String cachedPayload = "";
    /**
     * Counts getPayload calls since the last buildPayload, which sets it back to 0.
     */
    public int useCounter = 0;
    public String statusMessage = "";
    /**
     * A value of 2 makes an active parseConfig call onReset and return before any load or refresh
     * is scheduled.
     */
    public int state = 0;
    public int retryCount = 0;

    static {
        // Each text constant is derived at class load from a ConfigConstants seed passed through
        // one of four StringDecoder methods. INSTANCE is created last, after every constant has
        // been assigned.
        int cv = ConfigConstants.seedD1D >>> 16 & 0xffff;
        TEXT_D1D = StringDecoder.unmask(0 - (cv | 0xfffff2e2) + (~cv | 0xd1d) - ~(cv | 0xd1d) * 2 - 6716, "");
        TEXT_507 = StringDecoder.decode(507, "");
        TEXT_9DD4 = StringDecoder.unscramble(ConfigConstants.seed9DD4 & 0xffff ^ 0x9dd4, "");
        StringDecoder.reveal(ConfigConstants.seedBFFB & 0xffff ^ 0xbffb, "");
        TEXT_5B9B = StringDecoder.unmask(ConfigConstants.seed5B9B & 0xffff ^ 0x5b9b, "");
        int keySeed = ConfigConstants.keySuffixSeed;
        KEY_SUFFIX = StringDecoder.decode(keySeed >>> 16 & 0xffff ^ 0x430b, "");
        RESET_MESSAGE = StringDecoder.unscramble(94, "");
        int textSeed = ConfigConstants.seed38E7;
        TEXT_38E7 = StringDecoder.reveal(textSeed & 0xffff ^ 0x38e7, "");
        INACTIVE_STATUS = StringDecoder.unmask(keySeed & 0xffff ^ 0x32b7, "");
        ACTIVE_STATUS = StringDecoder.decode(ConfigConstants.activeStatusSeed >>> 16 & 0xffff ^ 0x6b57, "");
        LOG_MESSAGE_PREFIX = StringDecoder.unscramble(114, "");
        ERROR_PREFIX = StringDecoder.reveal(ConfigConstants.errorPrefixSeed >>> 16 & 0xffff ^ 0x593f, "");
        int suffixSeed = ConfigConstants.elapsedSuffixSeed & 0xffff;
        TEXT_3A3E = StringDecoder.unmask(suffixSeed ^ 0x3a3e, "");
        TEXT_2FA = StringDecoder.decode(ConfigConstants.seed2FA >>> 16 & 0xffff ^ 0x2fa, "");
        TEXT_130 = StringDecoder.unscramble(130, "");
        TEXT_0 = StringDecoder.reveal(0, "");
        TAG = StringDecoder.unmask(ConfigConstants.tagSeed & 0xffff ^ 0x1db8, "");
        int payloadSeed = ConfigConstants.payloadLogSeed >>> 16 & 0xffff;
        PAYLOAD_LOG_PREFIX = StringDecoder.decode(0x836a ^ payloadSeed, "");
        int elapsedSeed = ConfigConstants.elapsedLogSeed & 0xffff;
        TEXT_701F = StringDecoder.unscramble(elapsedSeed ^ 0x701f, "");
        ELAPSED_STATUS_PREFIX = StringDecoder.reveal(19, "");
        TEXT_3B1 = StringDecoder.unmask(ConfigConstants.seed3B1 & 0xffff ^ 0x3b1, "");
        ELAPSED_LOG_PREFIX = StringDecoder.decode(elapsedSeed ^ 0x72cd, "");
        TEXT_4FBF = StringDecoder.unscramble(ConfigConstants.seed4FBF & 0xffff ^ 0x4fbf, "");
        FIELD_TAG = StringDecoder.reveal(29, "");
        TEXT_386 = StringDecoder.unmask(386, "");
        TEXT_98B6 = StringDecoder.decode(textSeed >>> 16 & 0xffff ^ 0x98b6, "");
        FIELD_TIMEOUT = StringDecoder.unscramble(195, "");
        FIELD_STATUS = StringDecoder.reveal(ConfigConstants.statusFieldSeed & 0xffff ^ 0x1e2c, "");
        ELAPSED_SUFFIX = StringDecoder.unmask(suffixSeed ^ 0x3af7, "");
        FIELD_SUFFIX = StringDecoder.decode(0x83a6 ^ payloadSeed, "");
        FIELD_EXPIRES = StringDecoder.unscramble(208, "");
        FIELD_DELAY = StringDecoder.reveal(46, "");
        FIELD_REFRESH = StringDecoder.unmask(ConfigConstants.refreshFieldSeed >>> 16 & 0xffff ^ 0xa36b, "");
        LOCALE = Locale.US;
        INSTANCE = new ConfigFetcher();
    }

    public static ConfigFetcher getInstance() {
        return INSTANCE;
    }

    /**
     * Runs a FetchTask in mode 1 after delayMillis on a new Timer, so each call starts its own
     * timer thread. A delay of zero or less schedules nothing, and an IllegalArgumentException
     * from Timer.schedule is logged rather than thrown.
     */
    public final void scheduleLoad(int requestType, long delayMillis) {
        if (delayMillis > 0L) {
            try {
                new Timer().schedule(new FetchTask(this, requestType, 1), delayMillis);
            } catch (IllegalArgumentException e) {
                Logger.error(TAG, ERROR_PREFIX + e, new Throwable[0]);
            }
        }
    }

    /**
     * Resets counters and pending lists, then calls the onReset hook, which is empty here and only
     * does work when overridden.
     */
    public final void reset() {
        loadCount = 0;
        pendingCount = 0;
        pendingSpecIds = new ArrayList<>();
        pendingTimestamps = new ArrayList<>();
        pendingRetryCounts = new ArrayList<>();
        onReset();
    }

    /**
     * String concatenation turns a null keyPrefix into the text "null" rather than throwing.
     */
    public String getKey() {
        return keyPrefix + KEY_SUFFIX;
    }

    /**
     * Same as scheduleLoad but queues the FetchTask in mode 0.
     */
    public final void scheduleRefresh(int requestType, long delayMillis) {
        if (delayMillis > 0L) {
            try {
                new Timer().schedule(new FetchTask(this, requestType, 0), delayMillis);
            } catch (IllegalArgumentException e) {
                Logger.error(TAG, ERROR_PREFIX + e, new Throwable[0]);
            }
        }
    }

    /**
     * Synchronized so the counter update and the payload read happen together with buildPayload's
     * write of both.
     */
    public final synchronized String getPayload() {
        if (statusCode == 0) {
            return "";
        }
        // With no built payload it falls back to the prefix from the last active parse; with no
        // prefix either, to the payload saved in preferences, or an empty string when none is
        // saved or the read fails.
        if (cachedPayload.length() == 0) {
            if (cachedPrefix.length() == 0) {
                PrefsStore store = PrefsStore.instance;
                String stored = "";
                try {
                    SharedPreferences preferences = store.getPreferences();
                    if (preferences != null) {
                        String string = preferences.getString(PrefsStore.KEY_PAYLOAD, null);
                        if (string != null) {
                            stored = string;
                        }
                    }
                } catch (Exception e) {
                    Logger.error(PrefsStore.TAG, PrefsStore.READ_ERROR, e);
                }
                return stored;
            }
            return cachedPrefix;
        }
        int count = useCounter;
        // refresh once 90% of the allowed uses are spent
        if ((useCounter = (count | 1) + (count & 1)) >= expiryMillis * 0.9) {
            scheduleRefresh(0, 100L);
        }
        return cachedPayload;
    }

    public void logError(String error) {
        Logger.error(TAG, LogFormatter.concat(LOG_MESSAGE_PREFIX, error, new StringBuilder()), new Throwable[0]);
    }

    /**
     * Empty hook called by reset and by parseConfig in state 2; subclasses supply the behaviour.
     */
    public void onReset() {}

    /**
     * Locks the PrefsStore instance while editing; apply() queues the write in the background
     * instead of waiting for it, and write errors are only logged.
     */
    public void saveState() {
        PrefsStore store = PrefsStore.instance;
        String payload = cachedPayload;
        synchronized (store) {
            SharedPreferences preferences = store.getPreferences();
            if (preferences != null) {
                try {
                    preferences.edit().putString(PrefsStore.KEY_PAYLOAD, payload).apply();
                } catch (Exception e) {
                    Logger.error(PrefsStore.TAG, PrefsStore.WRITE_ERROR, e);
                }
            }
        }
    }

    /**
     * Empty hook with no behaviour in this class.
     */
    public void onStateChanged(int state) {}

    /**
     * Each deleteCharAt removes the last character appended before it. If the builder is empty at
     * that point, StringIndexOutOfBoundsException goes to ErrorReporter and cachedPayload keeps
     * its old value.
     */
    public final void buildPayload() {
        try {
            StringBuilder builder = new StringBuilder();
            builder.append(cachedPrefix);
            builder.append("");
            for (String specId : (ArrayList<String>) pendingSpecIds) {
                builder.append(specId);
                builder.append("");
            }
            builder.deleteCharAt(builder.length() - 1);
            builder.append("");
            for (Long timestamp : (ArrayList<Long>) pendingTimestamps) {
                builder.append(timestamp);
                builder.append("");
            }
            builder.deleteCharAt(builder.length() - 1);
            builder.append("");
            for (Integer retries : (ArrayList<Integer>) pendingRetryCounts) {
                builder.append(retries);
                builder.append("");
            }
            builder.deleteCharAt(builder.length() - 1);
            // Payload and counter change together under the lock getPayload holds, so a reader
            // never pairs the new payload with the old count.
            synchronized (this) {
                cachedPayload = builder.toString();
                useCounter = 0;
            }
            Logger.debug(TAG, PAYLOAD_LOG_PREFIX + cachedPayload);
            // Measured from startTime, which the last active parseConfig set from the same uptime
            // clock.
            long elapsed = SystemClock.uptimeMillis() - startTime;
            Logger.debug(TAG, ELAPSED_LOG_PREFIX + elapsed + ELAPSED_SUFFIX);
            statusMessage = ELAPSED_STATUS_PREFIX + elapsed + ELAPSED_SUFFIX;
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }

    public final void setState(int newState) {
        synchronized (this) {
            this.state = newState;
        }
    }

    /**
     * A missing or mistyped key throws, logs, and returns FALSE. Fields assigned before the
     * failing key stay changed, and nothing is scheduled.
     */
    public final Boolean parseConfig(JSONObject object, int requestType) {
        String tag = TAG;
        try {
            statusCode = object.getInt(FIELD_STATUS);
            fetchSuffix = object.getString(FIELD_SUFFIX);
            refreshSeconds = object.getLong(FIELD_REFRESH);
            timeoutSeconds = object.getLong(FIELD_TIMEOUT);
            delaySeconds = object.getLong(FIELD_DELAY);
            if (requestType == 0) {
                // Only request type 0 updates expiryMillis; other types keep the previous value.
                expiryMillis = object.getLong("");
            }
            expiresAt = object.getLong(FIELD_EXPIRES);
            fetchTag = object.getString(FIELD_TAG);
            if (statusCode != 0) {
                statusMessage = ACTIVE_STATUS;
                retryCount = 0;
                startTime = SystemClock.uptimeMillis();
                // Both keys embed startTime, so every active parse produces new key strings.
                fullKey = baseKey + startTime + fetchSuffix;
                cachedPrefix = baseKey + "" + startTime + "" + fetchSuffix + "" + timeoutSeconds + "" + fetchTag;
                requestTime = SystemClock.uptimeMillis();
                loadCount = 0;
                // In state 2 the method returns TRUE at once, so neither the load nor the refresh
                // below is scheduled.
                if (this.state == 2) {
                    Logger.warn(tag, RESET_MESSAGE);
                    onReset();
                    return Boolean.TRUE;
                }
                scheduleLoad(requestType, 100L);
            } else {
                setState(0);
                statusMessage = INACTIVE_STATUS;
            }
            if (requestType == 0) {
                // refreshSeconds is converted to milliseconds: 3600 becomes 3,600,000 ms. A value
                // of zero or less schedules no refresh.
                scheduleRefresh(requestType, refreshSeconds * 1000L);
            }
            return Boolean.TRUE;
        } catch (Exception e) {
            Logger.error(tag, ERROR_PREFIX + e);
            e.printStackTrace();
            return Boolean.FALSE;
        }
    }
}
