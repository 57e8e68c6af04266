/*
 * Builds request URLs by appending fixed path segments and device details as query parameters to a
 * base URL, and posts a value with a callback to the main thread. The path and parameter names are
 * static strings decoded once by StringDecoder during class initialisation, some with keys
 * computed from IntegrityChecker fields. Both URL builders return an empty string for a null base
 * and log failures through ErrorLogger instead of throwing.
 */
package unnamed;

import android.app.Application;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

public final class PlaybackUrls {
    public static final String spareValue;
    public static final String pathRoot;
    public static final String paramAppId;
    public static final String paramHardware;
    public static final String paramAndroidId;
    public static final String identifyPath;
    public static final String deviceInfoPath;
    public static final String paramFlag;
    public static final String paramModel;
    public static final String segmentOne;
    public static final String segmentFour;
    public static final String segmentTwo;
    public static final String defaultSegment;
    public static final String segmentThree;
    public static final String paramStartTime;
    public static final String paramToken;
    public static final String paramSystemVersion;
    public static final String prefixSegment;
    public static final PlaybackUrls INSTANCE;

    static {
        StringDecoder.decodeCompact(33, "");
        StringDecoder.decodeExtended(25,
                "");
        spareValue = StringDecoder.decode(47, "");
        pathRoot = StringDecoder.decodeAlt(54, "");
        paramAppId = StringDecoder.decodeCompact(47, "");
        int hardwareSeed = IntegrityChecker.hardwareKeySeed;
        paramHardware = StringDecoder.decodeExtended(0 - ~(hardwareSeed & 0xffff) + (~hardwareSeed | 0xffff) + (~0xffff & hardwareSeed) ^ 0x171b,
                "");
        paramAndroidId = StringDecoder.decode(71, "");
        identifyPath = StringDecoder.decodeAlt(58, "");
        deviceInfoPath = StringDecoder.decodeCompact(65, "");
        StringDecoder.decodeExtended(IntegrityChecker.spareKeySeed >>> 16 & 0xffff ^ 0x4147, "");
        paramFlag = StringDecoder.decode(IntegrityChecker.flagKeySeed >>> 16 & 0xffff ^ 0x3cd7, "");
        paramModel = StringDecoder.decodeAlt(71, "");
        segmentOne = StringDecoder.decodeCompact(76, "");
        segmentFour = StringDecoder.decodeExtended(104, "");
        segmentTwo = StringDecoder.decode(97, "");
        defaultSegment = StringDecoder.decodeAlt(IntegrityChecker.defaultSegmentKeySeed >>> 16 & 0xffff ^ 0x5a10, "");
        segmentThree = StringDecoder.decodeCompact(IntegrityChecker.segmentThreeKeySeed & 0xffff ^ 0xcf8c, "");
        paramStartTime = StringDecoder.decodeExtended(120, "");
        paramToken = StringDecoder.decode(111, "");
        paramSystemVersion = StringDecoder.decodeAlt(IntegrityChecker.versionKeySeed >>> 16 & 0xffff ^ 0xa42e, "");
        prefixSegment = StringDecoder.decodeCompact(111, "");
        INSTANCE = new PlaybackUrls();
    }

    public static String buildDeviceUrl(Application application, String url) {
        // A null base yields an empty string without touching device data.
        if (url == null) {
            return "".intern();
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        try {
            DeviceIdentity identity = new DeviceIdentity(application, null);
            // Both path segments are appended before androidId() is called, so if that call
            // throws, the URL returned from the catch already has the path but no query.
            builder.appendPath(pathRoot.intern()).appendPath(identifyPath.intern()).appendQueryParameter(paramAndroidId.intern(), identity.androidId());
            // getAndSet(false) clears the flag, so the flag parameter is added only on the first
            // call after the flag was set.
            if (com.lormeto.cyfsecurity.e.f0.getAndSet(false)) {
                builder.appendQueryParameter(paramFlag.intern(), "".intern());
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
            return builder.toString();
        }
        try {
            // The token step runs only if the identity step succeeded; a failure here, or a null
            // or empty token, just leaves the token out.
            String token = (String) SessionStore.current.token.get();
            if (token != null && !token.isEmpty()) {
                builder.appendQueryParameter(paramToken.intern(), token);
            }
        } catch (Exception e) {
            // the token parameter is optional
        }
        return builder.toString();
    }

    public static String buildDeviceInfoUrl(Application application, String url, int type) {
        if (url == null) {
            return "";
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        try {
            DeviceDetails details = new DeviceDetails(application, null);
            Uri.Builder pathBuilder = builder.appendPath(pathRoot).appendPath(deviceInfoPath);
            StringBuilder query = new StringBuilder().append(prefixSegment);
            String segment = defaultSegment;
            // Types 1 to 4 pick a segment; any other value, including 0, keeps defaultSegment.
            if (type == 1) {
                segment = segmentOne;
            } else if (type == 2) {
                segment = segmentTwo;
            } else if (type == 3) {
                segment = segmentThree;
            } else if (type == 4) {
                segment = segmentFour;
            }
            // encodedQuery sets the prefix and segment as the query without encoding, and the
            // device values are then appended as encoded parameters after it; a failure partway
            // through returns the URL as built so far.
            pathBuilder.encodedQuery(query.append(segment).toString()).appendQueryParameter(paramStartTime, details.startTime())
                    .appendQueryParameter(paramSystemVersion, details.systemVersion()).appendQueryParameter(paramModel, details.model())
                    .appendQueryParameter(paramHardware, details.hardWareType()).appendQueryParameter(paramAppId, details.appIdentifier())
                    .appendQueryParameter(paramAndroidId, details.androidId());
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        return builder.toString();
    }

    public static void postOnMainThread(String value, ResultCallback callback) {
        try {
            // The runnable is posted to the main looper, so the callback work runs there whatever
            // thread calls this; a failure to post is only logged.
            new Handler(Looper.getMainLooper()).post(new yt6(3, value, callback));
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }
}
