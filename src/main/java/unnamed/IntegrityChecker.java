/*
 * Collects integration problems found while the SDK starts up and reports them to the developer.
 * runIntegrationChecks clears the shared issues list and per-run flags, then records a thread,
 * URL, deprecation or connectivity problem. The fetch, sensor, listener and CCA callbacks later
 * add or remove IssueType entries and set those flags, and runFinalCheck adds whatever is still
 * outstanding and emits a summary of the whole list. Every check method returns at once while mode
 * is DISABLED, and they all catch and discard their own exceptions.
 */
package unnamed;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;

import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;

public final class IntegrityChecker implements ConfigConstants {
    /**
     * Static and shared by all instances; read and rewritten only by the guarded block in
     * runIntegrationChecks.
     */
    public static int flowState = 4765;
    /**
     * Created lazily by getInstance and null until that first call.
     */
    public static IntegrityChecker instance;

    /**
     * Text placed right after the issue count in the summary that reportIssue builds for
     * runFinalCheck.
     */
    public static final String sizeLabel;
    /**
     * Placed between issue descriptions when the summary list is joined.
     */
    public static final String listSeparator;
    /**
     * Appended after the joined descriptions to close the summary message.
     */
    public static final String listSuffix;
    /**
     * Placed between title and message in each LOG-level entry.
     */
    public static final String logMessageSeparator;
    /**
     * Tag for every Log.e call made by reportIssue.
     */
    public static final String logTag;
    /**
     * Each issueTextN is the description reportIssue uses for the IssueType whose ordinal is N;
     * issueTextDefault covers any ordinal above 21.
     */
    public static final String issueText13;
    public static final String issueText20;
    public static final String issueText21;
    public static final String issueText18;
    public static final String issueText19;
    public static final String issueText5;
    public static final String issueText6;
    public static final String issueText16;
    public static final String issueText8;
    public static final String issueText9;
    public static final String issueText14;
    public static final String issueText7;
    public static final String issueText11;
    public static final String issueText2;
    public static final String issueText4;
    public static final String issueText0;
    public static final String issueText1;
    public static final String issueText17;
    public static final String issueText12;
    public static final String issueText3;
    public static final String issueText15;
    public static final String issueText10;
    public static final String issueTextDefault;

    static {
        // Each text is produced once, during class initialization, by one of four StringDecoder
        // routines that take an int and a string; static initializers run in textual order, so
        // this block completes before the decodedInt constants below are computed.
        sizeLabel = StringDecoder.decrypt(626,
                "");
        listSeparator = StringDecoder.unmask(453, "");
        listSuffix = StringDecoder.unscramble(690,
                "");
        logMessageSeparator = StringDecoder.decode(580, "");
        logTag = StringDecoder.decrypt(0,
                "");
        issueText13 = StringDecoder.unmask(462, "");
        issueText20 = StringDecoder.unscramble(0,
                "");
        issueText21 = StringDecoder.decode(589,
                "");
        issueText18 = StringDecoder.decrypt(32,
                "");
        issueText19 = StringDecoder.unmask(481,
                "");
        issueText5 = StringDecoder.unscramble(34,
                "");
        issueText6 = StringDecoder.decode(623,
                "");
        issueText16 = StringDecoder.decrypt(69,
                "");
        issueText8 = StringDecoder.unmask(504,
                "");
        issueText9 = StringDecoder.unscramble(62,
                "");
        issueText14 = StringDecoder.decode(650,
                "");
        issueText7 = StringDecoder.decrypt(107,
                "");
        issueText11 = StringDecoder.unmask(554,
                "");
        issueText2 = StringDecoder.unscramble(96,
                "");
        issueText4 = StringDecoder.decode(693,
                "");
        issueText0 = StringDecoder.decrypt(149,
                "");
        issueText1 = StringDecoder.unmask(585,
                "");
        issueText17 = StringDecoder.unscramble(126, "");
        issueText12 = StringDecoder.decode(731,
                "");
        issueText3 = StringDecoder.decrypt(187,
                "");
        issueText15 = StringDecoder.unmask(620,
                "");
        issueText10 = StringDecoder.unscramble(149,
                "");
        issueTextDefault = StringDecoder.decode(767, "");
    }

    /**
     * Each constant is computed once at class initialization by passing a fixed int through
     * decodeInt.
     */
    public static final int decodedInt1 = decodeInt(-1634085312);
    public static final int decodedInt2 = decodeInt(-999072926);
    public static final int decodedInt3 = decodeInt(1092539846);
    public static final int decodedInt4 = decodeInt(-1538555616);
    public static final int decodedInt5 = decodeInt(1675104628);
    public static final int decodedInt6 = decodeInt(252369806);
    public static final int decodedInt7 = decodeInt(-1272503557);
    public static final int decodedInt8 = decodeInt(1650197113);
    public static final int decodedInt9 = decodeInt(12263261);
    public static final int decodedInt10 = decodeInt(-1815826525);
    public static final int decodedInt11 = decodeInt(-1565772220);
    public static final int decodedInt12 = decodeInt(-652410372);
    public static final int decodedInt13 = decodeInt(1514497885);
    public static final int decodedInt14 = decodeInt(945454764);
    public static final int decodedInt15 = decodeInt(-1563212794);
    public static final int decodedInt16 = decodeInt(-2126939967);
    public static final int decodedInt17 = decodeInt(-1546163631);
    public static final int decodedInt18 = decodeInt(482267052);
    public static final int decodedInt19 = decodeInt(-1431647011);
    public static final int decodedInt20 = decodeInt(-428651515);
    public static final int decodedInt21 = decodeInt(207548883);
    public static final int decodedInt22 = decodeInt(-1679233788);
    public static final int decodedInt23 = decodeInt(1767903789);
    public static final int decodedInt24 = decodeInt(1015175841);
    public static final int decodedInt25 = decodeInt(-1933178141);
    public static final int decodedInt26 = decodeInt(-1708037600);

    /**
     * Set only by onConfigFetchCompleted(true) and cleared by runIntegrationChecks; runFinalCheck
     * records CONFIG_FETCH_INCOMPLETE while it is false.
     */
    public boolean configFetched;
    /**
     * One-shot guard so only the first motion result of a run is recorded; runIntegrationChecks
     * clears it.
     */
    public boolean motionChecked;
    /**
     * Set by checkCcaEnabled in any non-DISABLED mode; runFinalCheck uses it to decide which of
     * its two CCA rules applies.
     */
    public boolean ccaChecked;
    /**
     * Once set, further checkEventListeners calls in the same run do nothing; runIntegrationChecks
     * clears it.
     */
    public boolean listenersRegistered;
    /**
     * Same one-shot role as motionChecked, for the orientation result.
     */
    public boolean orientationChecked;
    /**
     * Gate for every check method: DISABLED makes them return without touching issues. The
     * constructor sets only DISABLED or DEBUGGABLE, and no method in this class assigns a CCA
     * mode.
     */
    public ConfigState mode = ConfigState.DISABLED;
    /**
     * SILENT makes reportIssue do nothing, LOG sends each report to Log.e, and THROW selects the
     * RuntimeException branch; the constructor sets LOG.
     */
    public ResultLevel logLevel = ResultLevel.LOG;
    /**
     * Issues of the current run in insertion order, cleared by runIntegrationChecks.
     * checkCcaEnabled adds without a contains check, so an entry can repeat, and the summary then
     * counts and lists each copy.
     */
    public final ArrayList<IssueType> issues = new ArrayList<>();
    /**
     * Weak so this object does not keep the Application reachable; it is read only in the
     * constructor.
     */
    public final WeakReference<Application> applicationRef;
    /**
     * Starts true and is reset to true by runIntegrationChecks; runFinalCheck records
     * CPR_CONFIG_FETCH only while it is false.
     */
    public boolean cprConfigFetched;

    /**
     * A null application leaves applicationRef null, so mode becomes DISABLED and every check
     * method stays inert for this object.
     */
    public IntegrityChecker(final Application application) {
        WeakReference<Application> reference = null;
        if (application != null) {
            reference = new WeakReference<>(application);
        }
        applicationRef = reference;
        ConfigState config_MODE_STATE;
        try {
            // A failure while reading the application info falls back to DISABLED instead of
            // aborting construction.
            try {
                // checks are only active for debuggable builds
                if (applicationRef != null && applicationRef.get() != null &&
                        (applicationRef.get().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                    config_MODE_STATE = ConfigState.DEBUGGABLE;
                } else {
                    config_MODE_STATE = ConfigState.DISABLED;
                }
            } catch (Exception ignored) {
                config_MODE_STATE = ConfigState.DISABLED;
            }
            this.mode = config_MODE_STATE;
            logLevel = ResultLevel.LOG;
            // Unlike the boolean field default of false, this starts true, so runFinalCheck raises
            // no CPR_CONFIG_FETCH issue unless the flag is later cleared.
            cprConfigFetched = true;
        } catch (Exception exception) {
            IPLParseException.parseException(exception);
        }
    }

    /**
     * Pure int mapping: (value | 0x5c4b) - value keeps the bits of 0x5c4b absent from value, and
     * adding (value & ~0x5c4b) makes value ^ 0x5c4b; minus binds tighter than ^, so 8188 is
     * subtracted before the XOR with 0x55ba and 2123 after it, all with int wraparound.
     */
    public static int decodeInt(int value) {
        return ((value | 0x5c4b) - value + (value & ~0x5c4b) - 8188 ^ 0x55ba) - 2123;
    }

    /**
     * Synchronized on the class so concurrent first calls build only one object; that object gets
     * a null Application, so its mode is DISABLED until the field is changed.
     */
    public static synchronized IntegrityChecker getInstance() {
        if (IntegrityChecker.instance == null) {
            IntegrityChecker.instance = new IntegrityChecker(null);
        }
        return IntegrityChecker.instance;
    }

    /**
     * True when at least one issue is recorded; false when the list is empty or reading it throws.
     */
    public final boolean hasIssues() {
        boolean isEmpty;
        try {
            isEmpty = issues.isEmpty();
        } catch (Exception e) {
            return false;
        }
        return !isEmpty;
    }

    /**
     * Emits one report unless logLevel is SILENT. A null message throws at the equals call, the
     * catch below swallows it, and nothing is emitted.
     */
    public final void reportIssue(final String title, String message) {
        ArrayList<IssueType> issues = this.issues;
        String s2;
        Iterator<IssueType> iterator;
        IssueType issue;
        ArrayList<String> descriptions;
        String merged;

        ResultLevel level = this.logLevel;
        if (level != ResultLevel.SILENT) {
            try {
                // Content comparison with the exact sentence runFinalCheck passes; editing either
                // copy alone stops the summary from being built.
                if (message.equals("Integrity check(s) failed. Please check integrity check messages in the console.")) {
                    descriptions = new ArrayList<>();
                    iterator = issues.iterator();
                    while (iterator.hasNext()) {
                        issue = iterator.next();
                        // The mapping depends on IssueType declaration order, so reordering its
                        // constants changes the text shown for each issue.
                        switch (issue.ordinal()) {
                            case 0:
                                s2 = IntegrityChecker.issueText0;
                                break;
                            case 1:
                                s2 = IntegrityChecker.issueText1;
                                break;
                            case 2:
                                s2 = IntegrityChecker.issueText2;
                                break;
                            case 3:
                                s2 = IntegrityChecker.issueText3;
                                break;
                            case 4:
                                s2 = IntegrityChecker.issueText4;
                                break;
                            case 5:
                                s2 = IntegrityChecker.issueText5;
                                break;
                            case 6:
                                s2 = IntegrityChecker.issueText6;
                                break;
                            case 7:
                                s2 = IntegrityChecker.issueText7;
                                break;
                            case 8:
                                s2 = IntegrityChecker.issueText8;
                                break;
                            case 9:
                                s2 = IntegrityChecker.issueText9;
                                break;
                            case 10:
                                s2 = IntegrityChecker.issueText10;
                                break;
                            case 11:
                                s2 = IntegrityChecker.issueText11;
                                break;
                            case 12:
                                s2 = IntegrityChecker.issueText12;
                                break;
                            case 13:
                                s2 = IntegrityChecker.issueText13;
                                break;
                            case 14:
                                s2 = IntegrityChecker.issueText14;
                                break;
                            case 15:
                                s2 = IntegrityChecker.issueText15;
                                break;
                            case 16:
                                s2 = IntegrityChecker.issueText16;
                                break;
                            case 17:
                                s2 = IntegrityChecker.issueText17;
                                break;
                            case 18:
                                s2 = IntegrityChecker.issueText18;
                                break;
                            case 19:
                                s2 = IntegrityChecker.issueText19;
                                break;
                            case 20:
                                s2 = IntegrityChecker.issueText20;
                                break;
                            case 21:
                                s2 = IntegrityChecker.issueText21;
                                break;
                            default:
                                s2 = IntegrityChecker.issueTextDefault;
                                break;
                        }
                        descriptions.add(s2);
                    }
                    // TextUtils.join puts the separator only between items, so a single issue
                    // yields its description alone.
                    merged = TextUtils.join(IntegrityChecker.listSeparator.intern(), descriptions);
                    // Example: with two issues whose ordinals are 0 and 5, the message becomes 2 +
                    // sizeLabel + issueText0 + listSeparator + issueText5 + listSuffix.
                    message = issues.size() + IntegrityChecker.sizeLabel.intern() + merged + IntegrityChecker.listSuffix.intern();
                }
                if (level == ResultLevel.LOG) {
                    // The logged line is title, then logMessageSeparator, then message.
                    Log.e(IntegrityChecker.logTag.intern(), title + IntegrityChecker.logMessageSeparator.intern() + message);
                }
                if (level == ResultLevel.THROW) {
                    throw new RuntimeException(title + ":".intern() + message);
                }
            } catch (Exception ignored) {

            }
        }
    }

    /**
     * A null isSuccess fails on unboxing and is swallowed, leaving state unchanged. On failure the
     * issue is added once but reported on every call; on success its entry is removed and
     * cprConfigFetched is set.
     */
    public final void onCprFetchResult(final Boolean isSuccess) {
        try {
            if (this.mode == ConfigState.DISABLED) {
                return;
            }
            if (!isSuccess) {
                if (!issues.contains(IssueType.CPR_CONFIG_FETCH)) {
                    issues.add(IssueType.CPR_CONFIG_FETCH);
                }
                reportIssue("CPR Configuration API Fetch Failed".intern(),
                        "The CPR configuration API fetch failed. Please ensure the correct base URL is provided; otherwise, major detection functionality may not work. More details: https://techdocs.akamai.com/native-app-traffic-protect-sdk/docs/integrate-native-app-traffic-sdk".intern());
                return;
            }
            // ArrayList.remove(Object) drops only the first match, which is enough because this
            // method never adds a second copy.
            issues.remove(IssueType.CPR_CONFIG_FETCH);
            hasIssues();
            cprConfigFetched = true;
        } catch (Exception ignored) {
        }
    }

    /**
     * Sets ccaChecked in any non-DISABLED mode and records CCA_NOT_ENABLED when the mode is
     * neither CCA value; each such call adds another entry, because there is no contains check
     * here.
     */
    public final void checkCcaEnabled() {
        ConfigState configState;
        try {
            configState = this.mode;
            if (configState != ConfigState.DISABLED) {
                if (configState != ConfigState.CCA_ENABLED && configState != ConfigState.CCA_ENABLED_ALTERNATE) {
                    issues.add(IssueType.CCA_NOT_ENABLED);
                    reportIssue("Initialization Check Failed".intern(),
                            ("CCA is not enabled in the integration checks. If you want to include the CCA please call this method " +
                                    "runIntegrationChecksWithCCAEnabled() to set up CCA for integration check. " +
                                    "More details: https://techdocs.akamai.com/native-app-traffic-protect-sdk/docs/integrate-native-app-traffic-sdk").intern());
                }
                this.ccaChecked = true;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Unlike onConfigFetchCompleted, success here neither sets configFetched nor touches
     * CONFIG_FETCH_INCOMPLETE.
     */
    public final void onConfigFetched(final boolean isSuccess) {
        try {
            if (this.mode == ConfigState.DISABLED) {
                return;
            }
            if (!isSuccess) {
                if (!issues.contains(IssueType.CONFIG_FETCH_FAILED)) {
                    issues.add(IssueType.CONFIG_FETCH_FAILED);
                }
                reportIssue("Configuration API Fetch Failed".intern(),
                        "The configuration API fetch failed. Please ensure the correct base URL is provided; otherwise, major detection functionality may not work. More details: https://techdocs.akamai.com/native-app-traffic-protect-sdk/docs/integrate-native-app-traffic-sdk".intern());
                return;
            }
            issues.remove(IssueType.CONFIG_FETCH_FAILED);
            // Success also clears the NO_INTERNET entry that runIntegrationChecks may have
            // recorded.
            issues.remove(IssueType.NO_INTERNET);
            hasIssues();
        } catch (Exception ignored) {

        }
    }

    /**
     * Only the first call after runIntegrationChecks counts. The flag is set before unboxing, so a
     * null argument throws, is swallowed, and still uses up that call without recording anything.
     */
    public final void onMotionCheckResult(Boolean motionCheckPassed) {
        try {
            if (this.mode != ConfigState.DISABLED && !this.motionChecked) {
                this.motionChecked = true;
                if (!motionCheckPassed) {
                    issues.add(IssueType.DEVICE_MOTION);
                    reportIssue("Device Motion Check Failed".intern(),
                            "Unable to read from the device motion sensor.".intern());
                }
                hasIssues();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Same one-shot rule as onMotionCheckResult, including the null-argument case.
     */
    public final void onOrientationCheckResult(Boolean orientationCheckPassed) {
        try {
            if (this.mode != ConfigState.DISABLED && !this.orientationChecked) {
                this.orientationChecked = true;
                if (!orientationCheckPassed) {
                    issues.add(IssueType.DEVICE_ORIENTATION);
                    reportIssue("Device Orientation Check Failed".intern(),
                            "Unable to read from the device orientation sensor.".intern());
                }
                hasIssues();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Any call in a non-DISABLED mode is itself treated as a failure and records
     * LISTENER_REGISTRATION, at most once per run.
     */
    public final void checkEventListeners() {
        try {
            if (this.mode != ConfigState.DISABLED && !this.listenersRegistered) {
                this.listenersRegistered = true;
                issues.add(IssueType.LISTENER_REGISTRATION);
                reportIssue("Event Listener Registration Failed".intern(),
                        "Unable to register the event listeners.".intern());
                hasIssues();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * The individual checks run first so that the closing summary counts and lists every entry
     * they add.
     */
    public final void runFinalCheck() {
        ConfigState configState;
        try {
            configState = this.mode;
            if (configState == ConfigState.DISABLED) {
                return;
            }
            // A CCA mode is set but checkCcaEnabled has not run in this run.
            if ((configState == ConfigState.CCA_ENABLED || configState == ConfigState.CCA_ENABLED_ALTERNATE) && !this.ccaChecked) {
                if (!issues.contains(IssueType.CCA_NOT_ENABLED)) {
                    issues.add(IssueType.CCA_NOT_ENABLED);
                }
                reportIssue("Initialization Check Failed".intern(),
                        "CCA is not enabled. More details: https://techdocs.akamai.com/native-app-traffic-protect-sdk/docs/integrate-native-app-traffic-sdk"
                                .intern());
            }
            // checkCcaEnabled ran but the mode is not a CCA value; if the mode was the same then,
            // the entry is already present, so only the report is repeated.
            if (this.ccaChecked) {
                ConfigState currentMode = this.mode;
                if (currentMode != ConfigState.CCA_ENABLED && currentMode != ConfigState.CCA_ENABLED_ALTERNATE) {
                    if (!issues.contains(IssueType.CCA_NOT_ENABLED)) {
                        issues.add(IssueType.CCA_NOT_ENABLED);
                    }
                    reportIssue("Initialization Check Failed".intern(),
                            ("CCA is not enabled in the integration checks. If you want to include the CCA please call this method " +
                                    "runIntegrationChecksWithCCAEnabled() to set up CCA for integration check. " +
                                    "More details: https://techdocs.akamai.com/native-app-traffic-protect-sdk/docs/integrate-native-app-traffic-sdk").intern());
                }
            }
            // Reported only when newly added, unlike onConfigFetchCompleted(false), which reports
            // on every call.
            if (!configFetched) {
                if (!issues.contains(IssueType.CONFIG_FETCH_INCOMPLETE)) {
                    issues.add(IssueType.CONFIG_FETCH_INCOMPLETE);
                    reportIssue("Configuration API Fetch Not Completed".intern(),
                            "The configuration API fetch not completed. Major detection functionality may not work"
                                    .intern());
                }
            }
            if (!cprConfigFetched) {
                if (!issues.contains(IssueType.CPR_CONFIG_FETCH)) {
                    issues.add(IssueType.CPR_CONFIG_FETCH);
                    reportIssue("CPR Configuration API Fetch Not Completed".intern(),
                            "The CPR configuration API fetch not completed. Major detection functionality may not work"
                                    .intern());
                }
            }
            // Example: in DEBUGGABLE mode after checkCcaEnabled, with no successful
            // onConfigFetchCompleted and no other issues, the list holds CCA_NOT_ENABLED and
            // CONFIG_FETCH_INCOMPLETE, so the summary starts with 2.
            if (hasIssues()) {
                reportIssue("Final Integrity Check Failed".intern(),
                        "Integrity check(s) failed. Please check integrity check messages in the console.".intern());
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Starts a new run by resetting the flags and the list before any check, so even a call from a
     * background thread discards earlier results. At most one issue is then recorded, tried in the
     * order main thread, URL, deprecated method, connectivity.
     */
    public final void runIntegrationChecks(final String actualUrl, final boolean isDeprecatedMethod) {
        ArrayList<IssueType> issues = this.issues;
        try {
            if (this.mode != ConfigState.DISABLED) {
                boolean isNetworkAvailable = false;
                this.listenersRegistered = false;
                this.motionChecked = false;
                // flowState starts above the guard, so this block never runs
                if (flowState <= 4764) {
                    while (true) {
                        int current = flowState;
                        int shifted = current + 13;
                        if (shifted != 48) {
                            if (shifted != 145) {
                                continue;
                            }
                            flowState = (current ^ 0x3da) + current;
                            break;
                        }
                        while (true) {
                            flowState = (flowState + current) % 120 >> 1;
                        }
                    }
                }
                this.orientationChecked = false;
                this.configFetched = false;
                this.cprConfigFetched = true;
                issues.clear();
                this.ccaChecked = false;
                // Compares the calling thread's Looper with the main one; a thread without a
                // Looper gets null here, which also fails the check.
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    issues.add(IssueType.MAIN_THREAD);
                    this.reportIssue("Main Thread Check Failed".intern(), "Please initialize the SDK in the main thread.".intern());
                    return;
                }
                boolean isValidUrl;
                try {
                    // The URL must pass both parsers: java.net.URL rejects input without a known
                    // protocol, and Patterns.WEB_URL must match the whole string, so a bare host
                    // name without a scheme fails at the URL constructor.
                    if (actualUrl != null && !actualUrl.trim().isEmpty()) {
                        new URL(actualUrl);
                        isValidUrl = Patterns.WEB_URL.matcher(actualUrl).matches();
                    } else {
                        isValidUrl = false;
                    }
                } catch (Exception e) {
                    isValidUrl = false;
                }
                String finalTitle;
                String finalMessage;
                if (!isValidUrl) {
                    issues.add(IssueType.INVALID_URL);
                    finalTitle = "Invalid URL Check Failed".intern();
                    finalMessage = "The URL format is incorrect. More details: https://techdocs.akamai.com/native-app-traffic-protect-sdk/docs/integrate-native-app-traffic-sdk";
                } else if (isDeprecatedMethod) {
                    issues.add(IssueType.DEPRECATED_INIT_METHOD);
                    finalTitle = "Initialization Method Check Failed".intern();
                    finalMessage = "We are removing this feature soon. Please use initializeSDK(Application, String) method instead.";
                } else {
                    try {
                        // An exception from the connectivity check leaves isNetworkAvailable false
                        // and counts as no connection.
                        isNetworkAvailable = ConnectivityChecker.hasInternet();
                    } catch (Exception e) {
                    }
                    // A fully passing run records and reports nothing.
                    if (isNetworkAvailable) {
                        return;
                    }
                    issues.add(IssueType.NO_INTERNET);
                    finalTitle = "No Internet Connection".intern();
                    finalMessage = "No Internet connection detected.";
                }
                this.reportIssue(finalTitle, finalMessage.intern());
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * A null isCompleted fails on unboxing and is swallowed. Failure adds CONFIG_FETCH_INCOMPLETE
     * once but reports on each call; success removes it and sets configFetched, which
     * runFinalCheck reads.
     */
    public final void onConfigFetchCompleted(final Boolean isCompleted) {
        try {
            if (this.mode == ConfigState.DISABLED) {
                return;
            }
            if (!isCompleted) {
                if (!issues.contains(IssueType.CONFIG_FETCH_INCOMPLETE)) {
                    this.issues.add(IssueType.CONFIG_FETCH_INCOMPLETE);
                }
                reportIssue("Configuration API Fetch Failed".intern(),
                        ("The configuration API fetch failed. Please ensure the correct base URL is provided; otherwise, " +
                                "major detection functionality may not work. More details: " +
                                "https://techdocs.akamai.com/native-app-traffic-protect-sdk/docs/integrate-native-app-traffic-sdk").intern());
                return;
            }
            issues.remove(IssueType.CONFIG_FETCH_INCOMPLETE);
            hasIssues();
            configFetched = true;
        } catch (Exception ignored) {

        }
    }
}
