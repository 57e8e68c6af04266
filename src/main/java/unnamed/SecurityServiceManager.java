package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.lormeto.cyfsecurity.CYFWebViewService;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class SecurityServiceManager {
    public static final String blockedTokenA = StringDecoder.decodeB(540, "");
    public Application application = null;
    public volatile String apiKey;
    public volatile String cachedParts[];
    public volatile String cfgDeviceId;
    public volatile String cfgHost;
    public volatile String cfgUrl;
    public volatile boolean configured = false;
    public volatile String deviceId;
    public volatile String extractedId;
    public volatile int retryCount = 0;
    public volatile String savedSecret;
    public volatile String secret;
    public volatile String sessionToken;
    public volatile String sessionTokenValue;
    public volatile boolean tokenValid = true;
    public final AtomicBoolean processing = new AtomicBoolean(false);
    public final AtomicBoolean ready = new AtomicBoolean(false);
    public final AtomicBoolean setupDone = new AtomicBoolean(false);
    public final AtomicBoolean stoppedFlag = new AtomicBoolean(false);
    public final AtomicBoolean destroyed = new AtomicBoolean(false);
    public final AtomicBoolean cancelFlag = new AtomicBoolean(false);
    public final AtomicBoolean checkRunning = new AtomicBoolean(false);
    public final AtomicBoolean runtimeOk = new AtomicBoolean(false);
    public final AtomicBoolean listenersOk = new AtomicBoolean(false);
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final AtomicReference pendingTask = new AtomicReference<>(null);
    public ServiceSession serviceSession = null;
    public final Object lock = new Object();
    public StartTimeoutTask startTimeout;
    public volatile String initApiKey;
    public volatile String initSecret;
    public volatile String initDeviceId;
    public volatile String initSessionToken;

    public static final String appNullMsg = StringDecoder.decodeC((-1 - ~(0x832d ^ ((ConfigConstants.codeFlag16 >>> 16) & 0xFFFF))), "");
    public static final String contextNullMsg = StringDecoder.decodeD(500, "");
    public static final String constructNullMsg = StringDecoder.decodeA(17161 ^ ((ConfigConstants.codeFlag03 >>> 16) & 0xFFFF), "");
    public static final String invalidUrlMsg = StringDecoder.decodeB(10243 ^ (ConfigConstants.codeFlag06 & 0xFFFF), "");
    public static final String emptyUrlMsg = StringDecoder.decodeD((ConfigConstants.codeFlag19 & 0xFFFF) ^ 0x1efd, "");
    public static final String emptyDeviceMsg = StringDecoder.decodeC((ConfigConstants.codeFlag05 & 0xFFFF) ^ 0x729c, "");
    public static final String missingApiKeyMsg = StringDecoder.decodeA(41450 ^ ((ConfigConstants.codeFlag17 >>> 16) & 0xFFFF), "");
    public static final String stopErr = StringDecoder.decodeB(((ConfigConstants.codeFlag22 & 0xFFFF) ^ 48849), "");
    public static final String blockedTokenD = StringDecoder.decodeD(624, "");
    public static final String resetStateErr = StringDecoder.decodeC(33600 ^ ((ConfigConstants.codeFlag16 >>> 16) & 0xFFFF), "");
    public static final String setStateErr = StringDecoder.decodeA(636, "");
    public static final String checkErr = StringDecoder.decodeB(0, "");
    public static final String startErr = StringDecoder.decodeD(40163 ^ ((ConfigConstants.codeFlag21 >>> 16) & 0xFFFF), "");
    public static final String deviceStateErr = StringDecoder.decodeC(56255 ^ ((ConfigConstants.codeFlag12 >>> 16) & 0xFFFF), "");
    public static final String fieldSeparator = StringDecoder.decodeA(43243 ^ (ConfigConstants.codeFlag02 & 0xFFFF), "");
    public static final String activityService = StringDecoder.decodeB(38, "");
    public static final String checkStateErr = StringDecoder.decodeD((ConfigConstants.codeFlag17 & 0xFFFF) ^ 0x39c7, "");
    public static final String secondExtra = StringDecoder.decodeC(36371 ^ ((ConfigConstants.codeFlag10 >>> 16) & 0xFFFF), "");
    public static final String cancelErr = StringDecoder.decodeA((ConfigConstants.codeFlag06 >>> 16) ^ 0xda0, "");
    public static final String cancelStartErr = StringDecoder.decodeB(47, "");
    public static final String cancelTimeoutErr = StringDecoder.decodeD(7804 ^ ((ConfigConstants.codeFlag18 >>> 16) & 0xFFFF), "");
    public static final String resetAllErr = StringDecoder.decodeC(0, "");
    public static final String finishErr = StringDecoder.decodeA(14990 ^ ((ConfigConstants.codeFlag14 >>> 16) & 0xFFFF), "");
    public static final String sessionTokenExtra = StringDecoder.decodeB(46196 ^ ((ConfigConstants.codeFlag07 >>> 16) & 0xFFFF), "");
    public static final String deviceExtra = StringDecoder.decodeD(46836 ^ ((ConfigConstants.codeFlag07 >>> 16) & 0xFFFF), "");
    public static final String blockedTokenC = StringDecoder.decodeC(44, "");
    public static final String splitErr = StringDecoder.decodeA(752, "");
    public static final String constructErr = StringDecoder.decodeB(100, "");
    public static final String runningErr = StringDecoder.decodeD((ConfigConstants.codeFlag07 & 0xFFFF) ^ 31, "");
    public static final String spareText = StringDecoder.decodeC(49, "");
    public static final String serviceErr = StringDecoder.decodeA(((ConfigConstants.codeFlag23 >>> 16) & 0xFFFF) ^ 3917, "");
    public static final String blockedTokenB = StringDecoder.decodeB(124, "");
    public static final String flagErr = StringDecoder.decodeD(40336 ^ ((ConfigConstants.codeFlag21 >>> 16) & 0xFFFF), "");
    public static final String prefErr = StringDecoder.decodeC(7299 ^ (ConfigConstants.codeFlag19 & 0xFFFF), "");
    public static final String hashErrPrefix = StringDecoder.decodeA(0, "");
    public static final String setKeyErr = StringDecoder.decodeB(144, "");
    public static final String resetFlagsErr = StringDecoder.decodeD(23696 ^ (ConfigConstants.codeFlag12 & 0xFFFF), "");
    public static final String setUrlErr = StringDecoder.decodeC(122, "");
    public static final String unusedText = StringDecoder.decodeA(32, "");
    public static final String timestampExtra = StringDecoder.decodeB(((ConfigConstants.codeFlag22 >>> 16) & 0xFFFF) ^ 39744, "");
    public static final String startServiceErr = StringDecoder.decodeD(0x7d43 ^ ((ConfigConstants.codeFlag13 & 0xFFFF)), "");
    public static final String startTaskErr = StringDecoder.decodeC(43734 ^ (ConfigConstants.codeFlag02 & 0xFFFF), "");
    public static final String joinErr = StringDecoder.decodeA(61, "");
    public static final String sessionExtra = StringDecoder.decodeB(((ConfigConstants.codeFlag17 >>> 16) & 0xFFFF) ^ 41838, "");
    public static final String keyExtra = StringDecoder.decodeD(0x73c6 ^ (ConfigConstants.codeFlag05 & 0xFFFF), "");
    public static final String blockedErr = StringDecoder.decodeC(48169 ^ ((ConfigConstants.codeFlag22 & 0xFFFF)), "");
    public static final String logTag = SecurityServiceManager.class.toString();

    public SecurityServiceManager(Application application, String apiKey, String secret, String deviceId, String sessionToken) {
        try {
            if (application == null) {
                Logger2.error(logTag, constructNullMsg);
                return;
            }
            this.application = application;
            this.apiKey = apiKey;
            this.secret = secret;
            this.deviceId = deviceId;
            this.sessionToken = sessionToken;
            this.initApiKey = apiKey;
            this.initSecret = secret;
            this.initDeviceId = deviceId;
            this.initSessionToken = sessionToken;
            resetFlags();
            ready.set(false);
            listenersOk.set(false);
            startService();
        } catch (Exception e) {
            String msg = LogFormatter.format(new StringBuilder(), constructErr, e);
            Logger2.error(logTag, msg);
            ErrorReporter.report(e);
        }
    }

    public final void startService() {
        try {
            if (application == null) {
                Logger2.error(logTag, contextNullMsg);
                stop(true);
                return;
            }
            if (isForeground() && !isServiceRunning()) {
                Intent intent = buildServiceIntent();
                application.startService(intent);
                cancelPendingStart();
                startTimeout = new StartTimeoutTask(this);
                mainHandler.postDelayed(startTimeout, 10000L);
                if (isServiceRunning()) {
                    markStopped();
                }
            }
        } catch (Exception e) {
            String msg = LogFormatter.format(new StringBuilder(), startServiceErr, e);
            Logger2.error(logTag, msg);
            ErrorReporter.report(e);
            stop(true);
        }
    }

    public final boolean hasCredentials() {
        boolean hasDeviceId = deviceId != null && !deviceId.trim().isEmpty();
        boolean hasSessionToken = sessionToken != null && !sessionToken.trim().isEmpty();
        return hasDeviceId && hasSessionToken;
    }

    public final boolean hasKeyAndSecret() {
        if (apiKey == null || apiKey.trim().isEmpty()) {
            return false;
        }
        return secret != null && !secret.trim().isEmpty();
    }

    public final void activate() {
        processing.set(true);
        try {
            ConfigConstants.getInstance().onConfigFetchCompleted(Boolean.TRUE);
        } catch (Exception e) {
        }
        persistSecret();
        try {
            com.lormeto.cyfsecurity.d state = com.lormeto.cyfsecurity.e.g0;
            if (state.g == 3) {
                state.g = 0xCF ^ ((ConfigConstants.codeFlag02 >>> 24) & 0xFF);
                return;
            }
            if (state.g == 2) {
                state.g = 0x41 ^ (((ConfigConstants.codeFlag04 >>> 16) + 255) - ((ConfigConstants.codeFlag04 >>> 16) | 255));
                return;
            }
            if (secret == null) {
                state.g = (((ConfigConstants.codeFlag02 >>> 24) & 0xFF) ^ 0xCD);
                return;
            }
            state.g = 1;
            try {
                state.J();
            } catch (Exception e2) {
            }
        } catch (Exception e3) {
            String msg = LogFormatter.format(new StringBuilder(), setStateErr, e3);
            Logger2.error(logTag, msg);
        }
    }

    public final void markReady() {
        setupDone.set(true);
        try {
            ConfigConstants.getInstance().onCprFetchResult(Boolean.TRUE);
        } catch (Exception e) {
        }
        try {
            com.lormeto.cyfsecurity.d state = com.lormeto.cyfsecurity.e.g0;
            state.e_3 = 1;
            state.J();
        } catch (Exception e2) {
            String msg = LogFormatter.format(new StringBuilder(), startErr, e2);
            Logger2.error(logTag, msg);
        }
    }

    public final void deactivate() {
        processing.set(true);
        try {
            ConfigConstants.getInstance().onConfigFetchCompleted(Boolean.FALSE);
        } catch (Exception e) {
        }
        persistSecret();
        com.lormeto.cyfsecurity.d state;
        try {
            if (DeviceCheck.check()) {
                state = com.lormeto.cyfsecurity.e.g0;
                int i = state.g;
                if (i == 2) {
                    state.g = 5;
                } else if (i == 4) {
                    state.g = 7;
                } else {
                    state.g = 8;
                }
            } else {
                state = com.lormeto.cyfsecurity.e.g0;
                state.g = 6;
            }
        } catch (Exception e2) {
            String msg = LogFormatter.format(new StringBuilder(), resetStateErr, e2);
            Logger2.error(logTag, msg);
        }
    }

    public final void finishSetup() {
        setupDone.set(true);
        try {
            ConfigConstants.getInstance().onCprFetchResult(Boolean.FALSE);
        } catch (Exception e) {
        }
        try {
            com.lormeto.cyfsecurity.d state = com.lormeto.cyfsecurity.e.g0;
            if (DeviceCheck.check()) {
                state.e_3 = 8;
            } else {
                state.e_3 = 6;
            }
        } catch (Exception e2) {
            String msg = LogFormatter.format(new StringBuilder(), checkErr, e2);
            Logger2.error(logTag, msg);
        }
    }

    public final boolean isForeground() {
        try {
            Context ctx = application;
            if (ctx == null) {
                return false;
            }
            ActivityManager am = (ActivityManager) ctx.getSystemService(activityService);
            if (am == null) {
                return false;
            }
            List<ActivityManager.RunningAppProcessInfo> procs = am.getRunningAppProcesses();
            if (procs == null) {
                return false;
            }
            String pkg = application.getPackageName();
            for (ActivityManager.RunningAppProcessInfo info : procs) {
                if (info.processName.equals(pkg)) {
                    return info.importance <= 200;
                }
            }
            return false;
        } catch (Exception e) {
            String msg = LogFormatter.format(new StringBuilder(), runningErr, e);
            Logger2.error(logTag, msg);
            return true;
        }
    }

    public final void checkRunningState() {
        try {
            boolean checking = checkRunning.get();
            boolean keySettled = checking || runtimeOk.get() || !hasKeyAndSecret();
            boolean readyFlag = ready.get();
            boolean credentialsSettled = readyFlag || listenersOk.get() || !hasCredentials();
            if (keySettled && credentialsSettled) {
                if (hasKeyAndSecret() && runtimeOk.get() || hasCredentials() && listenersOk.get()) {
                    if (!destroyed.get()) {
                        stop(false);
                    }
                } else {
                    com.lormeto.cyfsecurity.e.d();
                }
            }
        } catch (Exception e) {
            String msg = LogFormatter.format(new StringBuilder(), checkStateErr, e);
            Logger2.error(logTag, msg);
        }
    }

    public final void stop(boolean markAborted) {
        if (destroyed.compareAndSet(false, true)) {
            cancelPendingStart();
            cancelFlag.compareAndSet(false, true);
            try {
                if (!stoppedFlag.get()) {
                    boolean running = isServiceRunning();
                    if (running) {
                        Context ctx = application;
                        if (ctx != null) {
                            Intent intent = buildServiceIntent();
                            ctx.stopService(intent);
                        }
                    }
                }
            } catch (Exception e) {
                String msg = LogFormatter.format(new StringBuilder(), stopErr, e);
                Logger2.error(logTag, msg);
            }
            if (markAborted) {
                try {
                    if (hasKeyAndSecret()) {
                        com.lormeto.cyfsecurity.d state = com.lormeto.cyfsecurity.e.g0;
                        if (15 != state.g && 16 != state.g) {
                            state.g = 16;
                        }
                    }
                    if (hasCredentials()) {
                        com.lormeto.cyfsecurity.d state2 = com.lormeto.cyfsecurity.e.g0;
                        if (15 != state2.e_3 && 16 != state2.e_3) {
                            state2.e_3 = 16;
                        }
                    }
                } catch (Exception e2) {
                    String msg2 = LogFormatter.format(new StringBuilder(), deviceStateErr, e2);
                    Logger2.error(logTag, msg2);
                }
            }
            try {
                cancelPendingStart();
                cancelTimeout();
                Context ctx2 = application;
                if (ctx2 != null && apiKey != null && !apiKey.trim().isEmpty()) {
                    processing.set(false);
                    setupDone.set(false);
                    stopSession();
                    StartTask task = new StartTask(this);
                    boolean set = false;
                    while (!set && pendingTask.get() == null) {
                        boolean casSuccess = pendingTask.compareAndSet(null, task);
                        if (casSuccess) {
                            mainHandler.post(task);
                            set = true;
                        }
                    }
                } else {
                    String msg3 = missingApiKeyMsg;
                    Logger2.error(logTag, msg3);
                }
            } catch (Exception e3) {
                String msg4 = LogFormatter.format(new StringBuilder(), startTaskErr, e3);
                Logger2.error(logTag, msg4);
            }
        }
    }

    public final void stopSession() {
        try {
            synchronized (lock) {
                ServiceSession sessionCopy = serviceSession;
                if (sessionCopy != null) {
                    sessionCopy.shutdown();
                    serviceSession = null;
                }
            }
        } catch (Exception e) {
            String msg = LogFormatter.format(new StringBuilder(), resetAllErr, e);
            Logger2.error(logTag, msg);
        }
    }

    public final void cancelPendingStart() {
        try {
            if (startTimeout != null) {
                mainHandler.removeCallbacks(startTimeout);
                startTimeout = null;
            }
        } catch (Exception e) {
            String msg = LogFormatter.format(new StringBuilder(), cancelStartErr, e);
            Logger2.error(logTag, msg);
        }
    }

    public final void cancelTimeout() {
        try {
            Runnable task = (Runnable) pendingTask.getAndSet(null);
            if (task != null) {
                mainHandler.removeCallbacks(task);
            }
        } catch (Exception e) {
            String msg = LogFormatter.format(new StringBuilder(), cancelErr, e);
            Logger2.error(logTag, msg);
        }
    }

    public final void reinitialize(Application app, String apiKey, String secret, String deviceId, String sessionToken) {
        try {
            if (app == null) {
                String msg = appNullMsg;
                Logger2.error(logTag, msg);
                return;
            }
            destroyed.set(false);
            boolean sameConfig = safeEquals(initApiKey, apiKey)
                    && safeEquals(initSecret, secret)
                    && safeEquals(initDeviceId, deviceId)
                    && safeEquals(initSessionToken, sessionToken);
            if (sameConfig) {
                return;
            }
            processing.set(false);
            setupDone.set(false);
            configured = false;
            stoppedFlag.set(false);
            application = app;
            this.apiKey = apiKey;
            this.secret = secret;
            this.deviceId = deviceId;
            this.sessionToken = sessionToken;
            initApiKey = apiKey;
            initSecret = secret;
            initDeviceId = deviceId;
            initSessionToken = sessionToken;
            resetFlags();
            ready.set(false);
            listenersOk.set(false);
            startService();
        } catch (Exception e) {
            String msg = LogFormatter.format(new StringBuilder(), finishErr, e);
            Logger2.error(logTag, msg);
            ErrorReporter.report(e);
        }
    }

    public final Intent buildServiceIntent() {
        Intent intent = new Intent(application, CYFWebViewService.class);
        intent.putExtra(keyExtra, apiKey);
        intent.putExtra(secondExtra, secret);
        intent.putExtra(deviceExtra, deviceId);
        intent.putExtra(sessionTokenExtra, sessionToken);
        String timestamp = Long.toString(TimeSource.timestamp);
        intent.putExtra(timestampExtra, timestamp);
        String token = (String) PrefsStore.instance.sessionRef.get();
        if (token != null && !token.isEmpty()) {
            intent.putExtra(sessionExtra, token);
        }
        return intent;
    }

    public final void resetFlags() {
        checkRunning.set(false);
        runtimeOk.set(false);
    }

    public final void reset() {
        try {
            destroyed.set(false);
            cancelPendingStart();
            cancelTimeout();
            stopSession();
            mainHandler.removeCallbacksAndMessages(null);
            cfgUrl = null;
            cfgDeviceId = null;
            sessionToken = null;
            configured = false;
            setupDone.set(false);
            stoppedFlag.set(false);
            ready.set(false);
            listenersOk.set(false);
        } catch (Exception e) {
            String msg = LogFormatter.format(new StringBuilder(), cancelTimeoutErr, e);
            Logger2.error(logTag, msg);
        }
    }

    public final void clearUrl() {
        try {
            finishSetup();
            cfgUrl = null;
            cfgDeviceId = null;
            configured = false;
        } catch (Exception e) {
            String msg = LogFormatter.format(new StringBuilder(), resetFlagsErr, e);
            Logger2.error(logTag, msg);
        }
    }

    public static boolean isSafeInput(String input) {
        try {
            if (input == null) {
                return true;
            }
            if (input.contains(blockedTokenA)
                    || input.contains(blockedTokenB)
                    || input.contains(blockedTokenC)
                    || input.contains(blockedTokenD)) {
                return false;
            }
            int length = input.length();
            int shifted = ConfigConstants.codeFlag14 >>> 16;
            // maximum accepted length, derived from the high half of the seed
            int limit = (65535 - (shifted | 0xffff) + shifted) ^ 0x1f4a;
            boolean valid = length <= limit;
            return valid;
        } catch (Exception e) {
            String msg = LogFormatter.format(new StringBuilder(), blockedErr, e);
            Logger2.error(logTag, msg);
            return false;
        }
    }

    public static boolean safeEquals(String a, String b) {
        if (a == null) {
            return b == null;
        }
        boolean isEqual = a.equals(b);
        return isEqual;
    }

    // True when each part is either already processed or not configured at all.
    public static boolean isSettled(SecurityServiceManager manager) {
        boolean keySettled = manager.processing.get() || !manager.hasKeyAndSecret();
        boolean credentialsSettled = manager.setupDone.get() || !manager.hasCredentials();
        return keySettled && credentialsSettled;
    }

    public final boolean isServiceRunning() {
        try {
            Context ctx = application;
            if (ctx == null) {
                return false;
            }
            ActivityManager am;
            am = (ActivityManager) ctx.getSystemService(activityService);
            if (am == null) {
                return false;
            }
            List<ActivityManager.RunningServiceInfo> services;
            int maxCount = Integer.MAX_VALUE;
            services = am.getRunningServices(maxCount);
            String serviceName = CYFWebViewService.class.getName();
            for (ActivityManager.RunningServiceInfo svc : services) {
                String serviceName2 = svc.service.getClassName();
                if (serviceName2 != null) {
                    boolean isMatch = serviceName.equals(serviceName2);
                    if (isMatch) {
                        return true;
                    }
                    continue;
                }
            }
            return false;
        } catch (Exception e) {
            String msg = LogFormatter.format(new StringBuilder(), serviceErr, e);
            Logger2.error(logTag, msg);
            return true;
        }
    }

    public final void markStopped() {
        try {
            stoppedFlag.set(true);
            cancelPendingStart();
        } catch (Exception e) {
            String msg = LogFormatter.format(new StringBuilder(), flagErr, e);
            Logger2.error(logTag, msg);
        }
    }

    public final void applyConfig(String url, String deviceId) {
        try {
            if (!isSafeInput(url)) {
                String msg = invalidUrlMsg;
                Logger2.warn(logTag, msg);
                clearUrl();
                return;
            }
            if (deviceId == null || deviceId.trim().isEmpty()) {
                String msg = emptyDeviceMsg;
                Logger2.warn(logTag, msg);
                clearUrl();
                return;
            }
            if (url == null || url.trim().isEmpty()) {
                String msg = emptyUrlMsg;
                Logger2.warn(logTag, msg);
                clearUrl();
                return;
            }
            boolean hasToken = com.lormeto.cyfsecurity.e.Z.get();
            if (hasToken) {
                String token = extractToken(url);
                if (token != null && !token.isEmpty()) {
                    extractedId = token;
                    PrefsStore.instance.saveExtractedId(token);
                }
            }
            String shortUrl = joinFirstThree(url);
            cfgUrl = url;
            cfgHost = shortUrl;
            cfgDeviceId = deviceId;
            configured = true;
            PrefsStore.instance.saveConfig(deviceId, shortUrl);
            markReady();
        } catch (Exception e) {
            String msg = LogFormatter.format(new StringBuilder(), setUrlErr, e);
            Logger2.error(logTag, msg);
        }
    }

    public final void setSessionToken(String newToken) {
        try {
            if (!isSafeInput(newToken)) {
                try {
                    deactivate();
                    sessionTokenValue = null;
                    cachedParts = null;
                    retryCount = 0;
                } catch (Exception e2) {
                    String msg2 = hashErrPrefix + e2.getMessage();
                    Logger2.error(logTag, msg2);
                }
                return;
            }
            sessionTokenValue = newToken;
            activate();
        } catch (Exception e) {
            String msg = LogFormatter.format(new StringBuilder(), setKeyErr, e);
            Logger2.error(logTag, msg);
        }
    }

    public final String currentToken() {
        if (tokenValid) {
            return sessionTokenValue;
        }
        return null;
    }

    public final boolean isStarted() {
        return configured;
    }

    public final String getDeviceId() {
        if (cfgDeviceId != null && !cfgDeviceId.isEmpty() && !"".equals(cfgDeviceId)) {
            return cfgDeviceId;
        }
        String stored = PrefsStore.instance.getStoredDeviceId();
        if (stored.isEmpty() || "".equals(stored)) {
            return "";
        }
        return stored;
    }

    public final String getSecret() {
        if (cfgHost != null && !cfgHost.isEmpty() && !"".equals(cfgHost)) {
            return cfgHost;
        }
        String stored = PrefsStore.instance.getStoredHost();
        if (stored.isEmpty() || "".equals(stored)) {
            return "";
        }
        return stored;
    }

    public final void persistSecret() {
        try {
            String secretValue = secret;
            savedSecret = secretValue;
            if (secretValue == null) {
                return;
            }
            String encoded = Escaper.encode(secret);
            if (encoded == null) {
                return;
            }
            PrefsStore store = PrefsStore.instance;
            synchronized (store) {
                try {
                    SharedPreferences prefs = store.prefs();
                    if (prefs != null) {
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString(PrefsStore.prefKey, encoded).apply();
                    }
                } catch (Exception e) {
                    Logger2.error(PrefsStore.prefTag, PrefsStore.prefMsg, e);
                }
            }
        } catch (Exception e2) {
            String msg = LogFormatter.format(new StringBuilder(), prefErr, e2);
            Logger2.error(logTag, msg);
        }
    }

    public static String extractToken(String rawToken) {
        try {
            if (rawToken == null || rawToken.isEmpty() || "".equals(rawToken)) {
                return null;
            }
            String normalized = rawToken;
            String[] parts = normalized.split(fieldSeparator);
            int i = 3;
            if (parts.length >= 4) {
                int index = i;
                String part = parts[index];
                String trimmed = part.trim();
                if (trimmed.isEmpty()) {
                    return null;
                }
                return parts[index].trim();
            }
        } catch (Exception e) {
            String msg = LogFormatter.format(new StringBuilder(), splitErr, e);
            Logger2.error(logTag, msg);
        }
        return null;
    }

    public static String joinFirstThree(String str) {
        try {
            if (str == null || str.isEmpty() || "".equals(str)) {
                return str;
            }
            String normalized = str;
            String[] parts = normalized.split(fieldSeparator);
            boolean canSplit = parts.length >= 4;
            if (canSplit) {
                StringBuilder sb2 = new StringBuilder();
                for (int counter = 0; counter < 3; counter++) {
                    boolean hasNext = counter < parts.length;
                    if (hasNext) {
                        boolean afterFirst = counter > 0;
                        if (afterFirst) {
                            sb2.append("");
                        }
                        String part = parts[counter];
                        sb2.append(part);
                    }
                }
                String s1 = sb2.toString();
                return s1;
            }
        } catch (Exception e) {
            String msg = LogFormatter.format(new StringBuilder(), joinErr, e);
            Logger2.error(logTag, msg);
        }
        return str;
    }
}
