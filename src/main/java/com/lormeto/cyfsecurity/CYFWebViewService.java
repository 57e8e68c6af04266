/*
 * Runs an Android started service that holds connection settings (host, device id, API key,
 * session key, secret, configuration value), builds a WebTracker session from them, and reports
 * its state to CYFWebViewBroadCastReceiver through explicit broadcasts. onStartCommand hands each
 * non-null intent to a ShowMessageRunnable on the main-thread handler; a null intent or a failure
 * broadcasts errorAction and shuts the service down. startSession stores a new tracker in the
 * session reference, flags missing settings, and stops the service when both the host/device pair
 * and the key pair are missing. shutdown and onDestroy both go through resetState, and the stopped
 * flag lets shutdown run its work once. Most methods catch their own exceptions and log them
 * through Logger2 instead of throwing.
 */
package com.lormeto.cyfsecurity;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.EventType;
import unnamed.IntegrityChecker;
import unnamed.LogFormatter;
import unnamed.Logger2;
import unnamed.ErrorLogger;
import unnamed.ServiceCallback;
import unnamed.ShowMessageRunnable;
import unnamed.StringDecoder;
import unnamed.WebTracker;

public class CYFWebViewService extends Service {
    /**
     * Shared static counters, read and rewritten by the counter branches in several methods. With
     * the starting values 2388 (0x954) and 1792 (0x700), the tests guardStateI ^ 0x954 != 0,
     * guardStateN ^ 0x700 != 0, guardStateN <= 1791 and guardStateI <= 2387 are all false, so
     * those branches are skipped while the counters keep these values.
     */
    public static int guardStateI = 2388;
    public static int guardStateN = 1792;
    /**
     * Log messages, extra keys and action names come from StringDecoder when the class loads; this
     * one is set inline and the blank finals below are set in the static block.
     */
    public static final String broadcastErrorPrefix = StringDecoder.decodeB(246, "");
    public static final String noContextMsg;
    public static final String logTag;
    public static final String checkReadyErr;
    public static final String clearErr;
    public static final String resetStateErr;
    public static final String resetRefErr;
    public static final String pendingUrlErr;
    public static final String extraUrlErr;
    public static final String extraCodeErr;
    public static final String getUrlErr;
    public static final String extraTextErr;
    public static final String destroyErr;
    public static final String startErr;
    public static final String updateErr;
    public static final String unusedStrM;
    public static final String sendErr;
    public static final String sendUrlErr;
    public static final String broadcastPrefix;
    public static final String sessionErr;
    public static final String createErr;
    public static final String nullIntentMsg;
    public static final String unusedStrV;
    public static final String alreadyStartedMsg;
    public static final String noSessionMsg;
    public static final String unusedStrK;
    public static final String readyExtraKey;
    public static final String clearAction;
    public static final String enabledExtraKey;
    public static final String urlExtraKey;
    public static final String refreshAction;
    public static final String argsExtraKey;
    public static final String codeExtraKey;
    public static final String eventErr;
    public static final String broadcastAction;
    public static final String unusedStrA;
    public static final String unusedStrB;
    public static final String stopAction;
    public static final String enabledFlagKey;
    public static final String textExtraKey;
    public static final String keyMissingAction;
    public static final String textValueKey;
    public static final String errorAction;
    public static final String startAction;
    public static final String startSessionErr;
    public static final String unusedStrR;
    public static final String stopErr;
    public static final String unusedStrN;
    public static final String unusedStrM2;

    public String unusedTag;
    /**
     * Session key: required non-blank by hasApiKeyAndUrl, passed to WebTracker, sent as the text
     * value in the URL broadcast, and cleared by resetState.
     */
    public String sessionKey;
    public String unusedText;
    /**
     * Device id: checked by hasHostAndDeviceId and sent in the status broadcast, but only while
     * ready is true.
     */
    public String deviceId;
    /**
     * Starts false; resetState sets it to true, and sendStatusBroadcast attaches deviceId only
     * when it is true.
     */
    public boolean ready;
    public String configValue;
    public String apiKey;
    /**
     * Sent as the code extra of the status broadcast, where null becomes 0; resetState clears it.
     */
    public Integer errorCode;
    public String secret;
    public String unusedHash;
    public String unusedLabel;
    /**
     * Sent unchanged, possibly null, as the args extra of the status broadcast.
     */
    public String[] extraArgs;
    /**
     * Read through getUrl, which turns an empty string into null; resetState clears it.
     */
    public String url;
    public String host;
    /**
     * Latched to true by startSession when host or deviceId is blank; nothing here sets it back to
     * false.
     */
    public final AtomicBoolean urlMissing = new AtomicBoolean(false);
    /**
     * Latched to true by startSession when apiKey or sessionKey is blank; stopIfUnconfigured shuts
     * down only when this and urlMissing are both true.
     */
    public final AtomicBoolean keyMissing = new AtomicBoolean(false);
    /**
     * Bound to the main looper, so runnables posted by onStartCommand run on the main thread;
     * onDestroy removes everything still queued.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Holds the current tracker. startSession sets it, and resetState takes it out with
     * getAndSet(null), so concurrent resets get it at most once.
     */
    public final AtomicReference<WebTracker> session = new AtomicReference<>(null);
    /**
     * One-way stop flag: shutdown's compareAndSet lets its work run once, startSession refuses to
     * start after it is set, and onDestroy sets it unconditionally.
     */
    public final AtomicBoolean stopped = new AtomicBoolean(false);
    /**
     * Gate for sendStatusBroadcast; while false that method sends nothing.
     */
    public boolean sendStatus = false;
    /**
     * Gate for sendUrlBroadcast; while false that method sends nothing.
     */
    public boolean notifyEnabled = false;

    static {
        // Each lookup value is a 16-bit half of an IntegrityChecker flag, low (x & 0xffff) or high
        // (x >>> 16 & 0xffff), XORed with a constant. Java applies the shift first, then &, then
        // ^.
        int flag24 = IntegrityChecker.codeFlag24;
        int flag24Low = flag24 & 0xffff;
        noContextMsg = StringDecoder.decodeD(0xaa6c ^ flag24Low, "");
        int flag17 = IntegrityChecker.codeFlag17;
        int flag17High = flag17 >>> 16 & 0xffff;
        logTag = StringDecoder.decodeC(0xa195 ^ flag17High, "");
        checkReadyErr = StringDecoder.decodeA(23, "");
        clearErr = StringDecoder.decodeB(254, "");
        int flag18 = IntegrityChecker.codeFlag18;
        // flag18 + 65535 - (flag18 | 0xffff) equals flag18 & 0xffff. For example, 0x12345 + 0xffff
        // = 0x22344, minus 0x1ffff gives 0x2345, which is the low half, and that is then XORed
        // with 0x1f8f.
        resetStateErr = StringDecoder.decodeD(flag18 + 65535 - (flag18 | 0xffff) ^ 0x1f8f, "");
        resetRefErr = StringDecoder.decodeC(IntegrityChecker.codeFlag15 >>> 16 & 0xffff ^ 0xa08b, "");
        pendingUrlErr = StringDecoder.decodeA(IntegrityChecker.codeFlag20 & 0xffff ^ 0x9dd8, "");
        int flag16 = IntegrityChecker.codeFlag16;
        extraUrlErr = StringDecoder.decodeB(flag16 >>> 16 & 0xffff ^ 0x801f, "");
        extraCodeErr = StringDecoder.decodeD(0xa27f ^ flag17High, "");
        getUrlErr = StringDecoder.decodeC(632, "");
        extraTextErr = StringDecoder.decodeA(103, "");
        int flag13Low = IntegrityChecker.codeFlag13 & 0xffff;
        destroyErr = StringDecoder.decodeB(flag13Low ^ 0x4713, "");
        int flag26High = IntegrityChecker.codeFlag26 >>> 16 & 0xffff;
        startErr = StringDecoder.decodeD(0x9bfc ^ flag26High, "");
        updateErr = StringDecoder.decodeC(flag16 & 0xffff ^ 0x4a70, "");
        int flag24High = flag24 >>> 16 & 0xffff;
        unusedStrM = StringDecoder.decodeA(flag24High ^ 0x3c04, "");
        sendErr = StringDecoder.decodeB(flag17High ^ 0xa28b, "");
        sendUrlErr = StringDecoder.decodeD(486, "");
        int flag01High = IntegrityChecker.codeFlag01 >>> 16 & 0xffff;
        broadcastPrefix = StringDecoder.decodeC(0x9c2d ^ flag01High, "");
        int flag25 = IntegrityChecker.codeFlag25;
        int flag25High = flag25 >>> 16 & 0xffff;
        sessionErr = StringDecoder.decodeA(0x8c6c ^ flag25High, "");
        createErr = StringDecoder.decodeB(383, "");
        nullIntentMsg = StringDecoder.decodeD(518, "");
        unusedStrV = StringDecoder.decodeC(0, "");
        alreadyStartedMsg = StringDecoder.decodeA(204, "");
        noSessionMsg = StringDecoder.decodeB(flag24High ^ 0x3d2c, "");
        StringDecoder.decodeD(flag13Low ^ 0x447f, "");
        unusedStrK = StringDecoder.decodeC(55, "");
        readyExtraKey = StringDecoder.decodeA(249, "");
        clearAction = StringDecoder.decodeB(flag01High ^ 0x9f50, "");
        int flag08 = IntegrityChecker.codeFlag08;
        enabledExtraKey = StringDecoder.decodeD(flag08 >>> 16 & 0xffff ^ 0x6006, "");
        urlExtraKey = StringDecoder.decodeC(IntegrityChecker.codeFlag04 & 0xffff ^ 0xe0c1, "");
        refreshAction = StringDecoder.decodeA(flag24High ^ 0x3d88, "");
        argsExtraKey = StringDecoder.decodeB(480, "");
        codeExtraKey = StringDecoder.decodeD(IntegrityChecker.codeFlag19 & 0xffff ^ 0x1eb8, "");
        eventErr = StringDecoder.decodeC(95, "");
        broadcastAction = StringDecoder.decodeA(IntegrityChecker.codeFlag09 >>> 16 & 0xffff ^ 0x1a2, "");
        unusedStrA = StringDecoder.decodeB(IntegrityChecker.codeFlag10 & 0xffff ^ 0x7fe2, "");
        unusedStrB = StringDecoder.decodeD(IntegrityChecker.codeFlag22 >>> 16 & 0xffff ^ 0x996e, "");
        stopAction = StringDecoder.decodeC(129, "");
        enabledFlagKey = StringDecoder.decodeA(0xaa38 ^ flag24Low, "");
        textExtraKey = StringDecoder.decodeB(508, "");
        keyMissingAction = StringDecoder.decodeD(0x98a7 ^ flag26High, "");
        textValueKey = StringDecoder.decodeC(IntegrityChecker.textKeyFlag & 0xffff ^ 0x3371, "");
        errorAction = StringDecoder.decodeA(flag17 & 0xffff ^ 0x3a1b, "");
        startAction = StringDecoder.decodeB(IntegrityChecker.codeFlag05 >>> 16 & 0xffff ^ 0x61c9, "");
        startSessionErr = StringDecoder.decodeD(0x8e61 ^ flag25High, "");
        unusedStrR = StringDecoder.decodeC(IntegrityChecker.codeFlag07 & 0xffff ^ 0x267, "");
        stopErr = StringDecoder.decodeA(flag08 & 0xffff ^ 0x6210, "");
        unusedStrN = StringDecoder.decodeB(544, "");
        unusedStrM2 = StringDecoder.decodeD(flag25 & 0xffff ^ 0x5806, "");
    }

    // Null-safe equality; the counter arithmetic only runs when first is null and second is not.
    public static boolean safeEquals(String first, String second) {
        // Two nulls are equal; one null against a non-null value is unequal, and that is the false
        // returned on both exits below.
        if (first == null) {
            if (second == null) {
                return true;
            }
            // While guardStateI holds its starting value 2388, this test is false and the method
            // returns false at once.
            if ((guardStateI ^ 0x954) != 0) {
                while (true) {
                    int stateI = guardStateI;
                    int probe = stateI + 39;
                    if (probe == 64) {
                        while (true) {
                            guardStateI = (guardStateI % 14 ^ 0x488) * 50;
                        }
                    }
                    if (probe != 224) {
                        if (probe != 322) {
                            if (probe != 340) {
                                continue;
                            }
                        } else {
                            guardStateI = (stateI >> 84 ^ 0x5d1) * 95;
                        }
                        guardStateI = (guardStateI >> 1) + stateI + stateI;
                        if (guardStateN <= 1791) {
                            while (true) {
                                int stateN = guardStateN;
                                int probeN = stateN + 39;
                                if (probeN != 60) {
                                    if (probeN != 230) {
                                        if (probeN != 236) {
                                            continue;
                                        }
                                        guardStateN = stateN * 26 + stateN;
                                    }
                                    guardStateN = guardStateN * 47 + stateN;
                                }
                                while (true) {
                                    guardStateN = guardStateN % 23 % 94 >> 63;
                                }
                            }
                        }
                        return false;
                    }
                    guardStateI = (stateI >> 61) % 32 * 26;
                    if (guardStateN <= 1791) {
                        while (true) {
                            int stateN = guardStateN;
                            if (stateN + 52 != 49) {
                                continue;
                            }
                            guardStateN = (stateN + stateN) * 86 + stateN;
                        }
                    }
                }
            }
            return false;
        }
        // first is non-null here, so String.equals decides, and a null second gives false.
        return first.equals(second);
    }

    /**
     * Tells the receiver whether a URL session is available. The enabled flag is true only when
     * getUrl gives a non-empty URL and sessionKey is non-empty, and then the URL and the session
     * key travel with it. Otherwise only the flag, set to false, is sent. Nothing is sent while
     * notifyEnabled is false.
     */
    public static void sendUrlBroadcast(CYFWebViewService service) {
        String tag = logTag;
        if(service.notifyEnabled) {
            try {
                Intent intent = new Intent(service, CYFWebViewBroadCastReceiver.class);
                intent.setAction(broadcastAction);
                String url = service.getUrl();
                String enabledKey = enabledFlagKey;
                try {
                    if(url != null && service.sessionKey != null && !service.sessionKey.isEmpty()) {
                        intent.putExtra(enabledKey, true);
                        // getUrl is called again here instead of reusing url, so the attached text
                        // is whatever the field holds at this moment.
                        intent.putExtra(textExtraKey, service.getUrl());
                        String valueKey = textValueKey;
                        String value = null;
                        try {
                            if(service.sessionKey != null && !service.sessionKey.isEmpty()) {
                                value = service.sessionKey;
                            }
                        }
                        catch(Exception ex) {
                            Logger2.error(tag, extraTextErr + ex.getMessage());
                        }

                        // Attached under textValueKey; the inner check repeats the outer
                        // condition, so value is the session key unless that read threw.
                        intent.putExtra(valueKey, value);
                    }
                    else {
                        intent.putExtra(enabledKey, false);
                    }

                    service.sendBroadcast(intent);
                }
                catch(Exception ex) {
                    // Failures while filling or sending the intent are logged here; the outer
                    // handler catches failures while creating it, with the same message prefix.
                    String message = LogFormatter.formatError(new StringBuilder(), sendUrlErr, ex);
                    Logger2.error(tag, message);
                }
            }
            catch(Exception ex) {
                String message = LogFormatter.formatError(new StringBuilder(), sendUrlErr, ex);
                Logger2.error(tag, message);
            }
        }
    }

    /**
     * Maps CLEAR to clearAction and STOP to stopAction and sends that as a flag broadcast. Any
     * other event type returns without sending anything. A null eventType makes the switch throw
     * NullPointerException, which the catch below logs.
     */
    public static void sendEventBroadcast(CYFWebViewService service, EventType eventType) {
        try {
            String action;
            switch(eventType) {
                case CLEAR: {
                    action = clearAction;
                    break;
                }
                case STOP: {
                    action = stopAction;
                    break;
                }
                default: {
                    return;
                }
            }

            service.sendFlagBroadcast(action);
        }
        catch(Exception ex) {
            String message = LogFormatter.formatError(new StringBuilder(), eventErr, ex);
            Logger2.error(logTag, message, new Throwable[0]);
        }
    }

    /**
     * True for any non-null, non-empty text; unlike the has… checks it does not trim, so a lone
     * space counts. The service argument is not read.
     */
    public static boolean hasText(CYFWebViewService service, String text) {
        if(text != null && !text.isEmpty()) {
            if((guardStateI ^ 0x954) != 0) {
                int stateI;
                do {
                    stateI = guardStateI;
                }
                while((stateI + 26) != 99);
                guardStateI = stateI * 104 % 72 >> 40;
                return true;
            }

            return true;
        }

        return false;
    }

    /**
     * Sends a status snapshot when sendStatus is true. The enabled flag is true only when the
     * service is ready and deviceId is non-empty, and in that case the device id is sent under
     * urlExtraKey. The args, ready and code extras are always attached.
     */
    public static void sendStatusBroadcast(CYFWebViewService service) {
        String tag = logTag;
        if(service.sendStatus) {
            try {
                String deviceId = null;
                try {
                    // deviceId stays null unless the service is ready; for example, a non-empty id
                    // with ready false still sends enabled false.
                    if(service.isReady()) {
                        if(service.deviceId == null || service.deviceId.isEmpty()) {
                            deviceId = null;
                        }
                        else {
                            deviceId = service.deviceId;
                        }
                    }
                }
                catch(Exception ex) {
                    Logger2.error(tag, pendingUrlErr + ex.getMessage());
                }

                Intent intent = new Intent(service, CYFWebViewBroadCastReceiver.class);
                intent.setAction(broadcastAction);
                String key = enabledExtraKey;
                try {
                    if(deviceId != null) {
                        intent.putExtra(key, true);
                        intent.putExtra(urlExtraKey, deviceId);
                    }
                    else {
                        intent.putExtra(key, false);
                    }

                    // key is reused for each extra name in turn, so the names come in the order
                    // enabled, args, code.
                    key = argsExtraKey;
                    String[] args = null;
                    try {
                        args = service.extraArgs;
                    }
                    catch(Exception ex) {
                        Logger2.error(tag, extraUrlErr + ex.getMessage());
                    }

                    intent.putExtra(key, args);
                    intent.putExtra(readyExtraKey, service.isReady());
                    key = codeExtraKey;
                    // Defaults to 0 so a missing errorCode is sent as 0; an errorCode of 7 is sent
                    // as 7.
                    Integer code = 0;
                    try {
                        Integer errorCode = service.errorCode;
                        if(errorCode != null) {
                            code = errorCode.intValue();
                        }
                    }
                    catch(Exception ex) {
                        Logger2.error(tag, extraCodeErr + ex.getMessage());
                    }

                    intent.putExtra(key, code);
                    service.sendBroadcast(intent);
                }
                catch(Exception ex) {
                    String message = LogFormatter.formatError(new StringBuilder(), sendErr, ex);
                    Logger2.error(tag, message);
                }
            }
            catch(Exception ex) {
                String message = LogFormatter.formatError(new StringBuilder(), sendErr, ex);
                Logger2.error(tag, message);
            }
        }
    }

    /**
     * The compareAndSet lets only the first caller reset state and call stopSelf; later calls, and
     * calls after onDestroy has set the flag, do nothing.
     */
    public final void shutdown() {
        if(this.stopped.compareAndSet(false, true)) {
            this.resetState();
            try {
                this.stopSelf();
            }
            catch(Exception ex) {
                String message = LogFormatter.formatError(new StringBuilder(), stopErr, ex);
                Logger2.error(logTag, message, new Throwable[0]);
            }
        }
    }

    /**
     * The parameter is used as an extra name, not as a message: the intent carries that name set
     * to true, so the receiver tells events apart by which extra is present. The failure log
     * combines broadcastPrefix with that name.
     */
    public final void sendFlagBroadcast(String error) {
        try {
            Intent intent = new Intent(this, CYFWebViewBroadCastReceiver.class);
            intent.setAction(broadcastAction);
            intent.putExtra(error, true);
            this.sendBroadcast(intent);
        }
        catch(Exception ex) {
            String errorMsg = LogFormatter.formatError(new StringBuilder().append(broadcastPrefix).append(error), broadcastErrorPrefix, ex);
            Logger2.error(logTag, errorMsg, new Throwable[0]);
        }
    }

    /**
     * Clears per-session data (args, error code, URL, session key, secret) and sets ready to true,
     * but keeps host, deviceId, apiKey and configValue. It then detaches the tracker and calls
     * finish on it only if it has not already finished.
     */
    public final void resetState() {
        String tag = logTag;
        AtomicReference<WebTracker> sessionRef = this.session;
        try {
            try {
                this.extraArgs = null;
                this.errorCode = null;
                this.ready = true;
            }
            catch(Exception ex) {
                Logger2.error(tag, resetStateErr + ex.getMessage());
            }

            try {
                this.url = null;
                this.sessionKey = null;
                this.secret = null;
            }
            catch(Exception ex) {
                Logger2.error(tag, resetRefErr + ex.getMessage());
            }

            // getAndSet(null) detaches the tracker before finishing it, so a second reset finds
            // null and skips finish.
            WebTracker session = sessionRef.getAndSet(null);
            if(session != null) {
                if(session.finished.get()) {
                    // A tracker that has already finished is dropped without a second finish call.
                    return;
                }

                session.finish();
            }
        }
        catch(Exception ex) {
            String message = LogFormatter.formatError(new StringBuilder(), clearErr, ex);
            Logger2.error(tag, message);
            ErrorLogger.report(ex);
            // The catch path clears the reference again, so a failed finish still leaves no
            // tracker stored.
            sessionRef.set(null);
        }
    }

    /**
     * Returns the ready field; if the catch is ever taken, the fallback answer is true.
     */
    public final boolean isReady() {
        try {
            return this.ready;
        }
        catch(Exception ex) {
            String message = LogFormatter.formatError(new StringBuilder(), checkReadyErr, ex);
            Logger2.error(logTag, message, new Throwable[0]);
            return true;
        }
    }

    /**
     * Restarts the stored tracker. With no tracker it logs and broadcasts errorAction instead.
     * Otherwise it broadcasts refreshAction when the host/device pair is set, keyMissingAction
     * when the API key/session key pair is set (both can go out), and then calls start.
     */
    public final void refreshSession() {
        String tag = logTag;
        try {
            WebTracker tracker = this.session.get();
            if(tracker == null) {
                Logger2.error(tag, noSessionMsg);
                this.sendFlagBroadcast(errorAction);
                return;
            }

            if(this.hasHostAndDeviceId()) {
                this.sendFlagBroadcast(refreshAction);
            }

            if(this.hasApiKeyAndUrl()) {
                this.sendFlagBroadcast(keyMissingAction);
            }

            tracker.start();
        }
        catch(Exception ex) {
            String message = LogFormatter.formatError(new StringBuilder(), updateErr, ex);
            Logger2.error(tag, message);
            ErrorLogger.report(ex);
        }
    }

    /**
     * True only when apiKey and sessionKey are both non-blank after trim; for example, a
     * sessionKey of "  " gives false. The URL field is not read.
     */
    public final boolean hasApiKeyAndUrl() {
        if(this.apiKey != null && !this.apiKey.trim().isEmpty() && this.sessionKey != null && !this.sessionKey.trim().isEmpty()) {
            // Skipped while guardStateN holds 1792, in which case the method returns true
            // directly.
            if((guardStateN ^ 0x700) != 0) {
                while(true) {
                    int stateN = guardStateN;
                    if((stateN + 26) != 46) {
                        continue;
                    }

                    guardStateN = stateN * 17 + stateN;
                }
            }

            return true;
        }

        return false;
    }

    /**
     * True only when host and deviceId are both non-blank after trim; for example, host "x" with
     * deviceId "" gives false.
     */
    public final boolean hasHostAndDeviceId() {
        if(this.host != null && !this.host.trim().isEmpty() && this.deviceId != null && !this.deviceId.trim().isEmpty()) {
            // Skipped while guardStateI holds 2388, in which case the method returns true
            // directly.
            if((guardStateI ^ 0x954) != 0) {
                int stateI;
                do {
                    stateI = guardStateI;
                }
                while((stateI + 26) != 25);
                guardStateI = (stateI >> 59) % 59 ^ 0x1401;
                return true;
            }

            return true;
        }

        return false;
    }

    /**
     * Shuts down only when both latches are set. For example, a missing host with an API key and
     * session key present sets only urlMissing, so the service keeps running.
     */
    public final void stopIfUnconfigured() {
        if(this.urlMissing.get()) {
            if(guardStateN <= 1791) {
                int stateN;
                do {
                    stateN = guardStateN;
                }
                while((stateN + 26) != 33);
                guardStateN = stateN % 74 + stateN + stateN;
            }

            if(this.keyMissing.get()) {
                this.shutdown();
            }
        }
    }

    /**
     * Normalizes an empty URL to null, so callers need only a null check.
     */
    public final String getUrl() {
        try {
            if(this.url == null || this.url.isEmpty()) {
                return null;
            }

            return this.url;
        }
        catch(Exception ex) {
            String message = LogFormatter.formatError(new StringBuilder(), getUrlErr, ex);
            Logger2.error(logTag, message, new Throwable[0]);
            return null;
        }
    }

    /**
     * Builds a WebTracker from the current settings and a ServiceCallback for this service, stores
     * it, and records which settings are missing. It returns false if the service was already
     * stopped, if there is no application context, or if an exception escapes.
     */
    public final boolean startSession() {
        String tag = logTag;
        try {
            if(this.stopped.get()) {
                Logger2.warn(tag, alreadyStartedMsg);
                return false;
            }

            Context appContext = this.getApplicationContext();
            if(appContext == null) {
                Logger2.error(tag, noContextMsg);
                return false;
            }

            WebTracker tracker = new WebTracker(appContext, this.host, this.deviceId, this.apiKey, this.sessionKey, this.configValue, this.secret, new ServiceCallback(this));
            // The tracker is stored before the checks, so the shutdown that can follow in
            // stopIfUnconfigured finds it and finishes it through resetState.
            this.session.set(tracker);
            try {
                if(!this.hasHostAndDeviceId()) {
                    this.urlMissing.compareAndSet(false, true);
                }

                if(!this.hasApiKeyAndUrl()) {
                    this.keyMissing.compareAndSet(false, true);
                }
            }
            catch(Exception ex) {
                Logger2.error(tag, LogFormatter.formatError(new StringBuilder(), startSessionErr, ex));
            }

            // Can shut the service down at once when both pairs are missing; the method still
            // returns true in that case.
            this.stopIfUnconfigured();
            return true;
        }
        catch(Exception ex) {
            Logger2.error(tag, LogFormatter.formatError(new StringBuilder(), sessionErr, ex));
            ErrorLogger.report(ex);
            return false;
        }
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only used through startService and
        // onStartCommand.
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        try {
            // The startAction flag broadcast tells the receiver the service instance has been
            // created.
            sendFlagBroadcast(startAction);
        }
        catch(Exception ex) {
            String message = LogFormatter.formatError(new StringBuilder(), createErr, ex);
            Logger2.error(logTag, message, new Throwable[0]);
        }
    }

    @Override
    public final void onDestroy() {
        AtomicBoolean stoppedFlag = this.stopped;
        cleanup: {
            try {
                // A null token removes every queued callback, so a ShowMessageRunnable posted by
                // onStartCommand does not run after destruction.
                this.handler.removeCallbacksAndMessages(null);
                this.resetState();
            }
            catch(Exception ex) {
                Logger2.error(logTag, destroyErr + ex.getMessage());
                ErrorLogger.report(ex);
                break cleanup;
            }
            finally {
                // Set in finally, so even a failed cleanup leaves the service marked stopped and
                // later shutdown or startSession calls do nothing.
                stoppedFlag.set(true);
            }
            super.onDestroy();
            return;
        }
        // Counter arithmetic reached only after a failed cleanup.
        if(guardStateI <= 2387) {
            while(true) {
                int stateI = guardStateI;
                int probe = stateI + 13;
                int next;
                if(probe != 59) {
                    if(probe != 87) {
                        if(probe != 267) {
                            if(probe != 295) {
                                continue;
                            }
                            guardStateI = stateI * 110 ^ 0x26c;
                            continue;
                        }
                        break;
                    }
                    next = stateI * 35 ^ 0xf8b;
                }
                else {
                    next = (stateI + stateI) % 81;
                }
                guardStateI = next;
                break;
            }
            while(true) {
                guardStateI = (guardStateI >> 6 ^ 0x73b) * 80;
            }
        }
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // The error action is sent for a null intent and on any failure, each time followed by
        // shutdown.
        String eventType = errorAction;
        String tag = logTag;
        try {
            if(intent != null) {
                // Work for a real intent is deferred to the main-thread handler and this call
                // returns at once; later failures inside the runnable are not caught by this
                // method.
                this.handler.post(new ShowMessageRunnable(this, intent, false, 4));
                // 2 is Service.START_NOT_STICKY, so the system does not recreate the service with
                // a null intent after killing it; every exit here returns it.
                return 2;
            }

            // A null intent is treated as an error: it is logged, errorAction is broadcast, and
            // the service stops.
            Logger2.error(tag, nullIntentMsg);
            this.sendFlagBroadcast(eventType);
            this.shutdown();
            return 2;
        }
        catch(Exception ex) {
            String message = LogFormatter.formatError(new StringBuilder(), startErr, ex);
            Logger2.error(tag, message);
            ErrorLogger.report(ex);
            this.sendFlagBroadcast(eventType);
            this.shutdown();
            return 2;
        }
    }
}
