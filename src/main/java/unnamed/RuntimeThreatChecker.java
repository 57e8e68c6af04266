/*
 * Runs a configurable set of runtime environment checks and turns their outcomes into a text
 * report. scan takes a config string, and when it is non-blank it passes it to buildReport.
 * buildReport cuts the config into keyed sections with extractSection and runs one check per
 * section: class lookup, scanner-backed probes, regex matching over files, port binding and
 * property scans. Each check fills a 32-slot flag array, encodeBitmask packs the array into one
 * formatted int, and the masks are joined by sectionSeparator in a fixed order. sendReport
 * delivers a finished report as a broadcast, and the static initializer must build every marker
 * string before any of this runs.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.lormeto.cyfsecurity.CYFRuntimeScanner;
import com.lormeto.cyfsecurity.CYFWebViewBroadCastReceiver;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

public final class RuntimeThreatChecker {

    /**
     * Shared mutable statics read and rewritten by the branch checks in several methods. With the
     * starting values, 1000 ^ 0x3e8 and 1627 ^ 0x65b are both 0, so the checks keyed on them take
     * their short path.
     */
    public static int flowState = 1000;
    public static volatile RuntimeThreatChecker instance;
    public static int guard = 1627;
    public static final ExecutorService executor;
    /**
     * Used as the Context for sendReport's broadcast and is passed to the scanner calls in
     * buildReport.
     */
    public final Application application;
    /**
     * Radix for decodeText: each character is worth its index in alphabet, so the string is read
     * as a number in base 25.
     */
    public static final BigInteger base;
    /**
     * Appended after every mask except the last, so a full report holds ten masks with nine
     * separators between them.
     */
    public static final String sectionSeparator;
    public static final String listSeparator;
    /**
     * Marks where a section's item list stops. When it is absent, extractSection reads the list to
     * the end of the source.
     */
    public static final String sectionEnd;
    public static final String invalidCharPrefix;
    /**
     * Digit set for decodeText. A character's position in this string is its digit value, and any
     * character not found here makes decodeText fail.
     */
    public static final String alphabet;
    public static final String logTag;
    public static final String classesKey;
    public static final String nativePatternKey;
    public static final String libraryKey;
    public static final String fileContentKey;
    public static final String dexPatternKey;
    public static final String propertyKey;
    public static final String portKey;
    public static final String mountKey;
    public static final String processKey;
    public static final String buildPropKey;
    public static final String broadcastAction;
    public static final String broadcastExtraKey;
    public static final String bitmaskFormat;
    public static final String defaultResult;
    public static final String errorPrefix;
    public static final String emptyBitmask;

    public RuntimeThreatChecker(Application app) {
        this.application = app;
    }

    /**
     * Collects integers from the map's string values in key order and returns them as a flat int
     * array. It reads keys 0 to size-1 with map.get, so the keys must be exactly that dense range:
     * a missing key yields null and that slot is skipped, and any key at or beyond size is never
     * read.
     */
    public static int[] toIntArray(RuntimeThreatChecker checker, LinkedHashMap<Integer, String> map) {
        // An empty map returns a zero-length array at once, without touching the shared state.
        if (map.isEmpty()) {
            return new int[0];
        }
        ArrayList arrayList = new ArrayList();
        for (int index = 0; index < map.size(); index++) {
            String value = map.get(index);
            if (value != null) {
                skipped: {
                    if (value.isEmpty()) {
                        if ((guard ^ 0x65b) == 0) {
                            continue;
                        }
                        if (flowState > 999) {
                            break skipped;
                        }
                    } else {
                        String trimmed = value.replace("", "").replace("", "").trim();
                        if (!trimmed.isEmpty()) {
                            for (String str2 : trimmed.split("")) {
                                // Each piece is trimmed and then parsed. A piece that is not a
                                // decimal int throws NumberFormatException, which is not caught
                                // here and leaves the method.
                                arrayList.add(Integer.valueOf(Integer.parseInt(str2.trim())));
                            }
                            continue;
                        }
                        if ((guard ^ 0x65b) == 0) {
                            continue;
                        }
                        if (flowState > 999) {
                            break skipped;
                        }
                    }
                    while (true) {
                        int state = flowState;
                        int next = state + 78;
                        if (next != 91) {
                            if (next != 167) {
                                continue;
                            }
                            while (true) {
                                flowState = (flowState ^ 0x1204) % 1;
                            }
                        }
                        flowState = (state ^ 0xddb) + state ^ 0x64a;
                    }
                }
                int guardValue;
                do {
                    guardValue = guard;
                } while (guardValue + 52 != 8);
                while (true) {
                    guard = guard + guardValue + guardValue;
                    if (flowState <= 999) {
                        while (true) {
                            int state = flowState;
                            int next = state + 156;
                            int updated;
                            if (next != 91) {
                                if (next != 269) {
                                    continue;
                                }
                                updated = (state ^ 0xfc4) * 36;
                            } else {
                                updated = (state ^ 0xd75) % 38;
                            }
                            flowState = updated;
                            break;
                        }
                    }
                }
            }
        }
        // Unboxes the collected Integers in insertion order, so the output follows key order and,
        // within one value, the order of its pieces.
        int[] result = new int[arrayList.size()];
        for (int position = 0; position < arrayList.size(); position++) {
            result[position] = ((Integer) arrayList.get(position)).intValue();
            if ((flowState ^ 0x3e8) != 0) {
                while (true) {
                    int state = flowState;
                    int next = state + 143;
                    if (next == 9) {
                        break;
                    }
                    if (next != 99) {
                        continue;
                    }
                    flowState = state % 89 * 39 ^ 0x1149;
                }
                while (true) {
                    flowState = flowState >> 49 ^ 0xeed;
                }
            }
        }
        return result;
    }

    // Reads the text as a base-25 number over the alphabet and returns its bytes as UTF-8.
    public static String decodeText(RuntimeThreatChecker checker, String text) {
        try {
            // Starts from zero so the loop can build the number with Horner's rule. An empty text
            // keeps the value at zero, and after the strip below it decodes to an empty string.
            BigInteger value = BigInteger.ZERO;
            for (char c : text.toCharArray()) {
                int idx = alphabet.indexOf(c);
                if (-1 == idx) {
                    throw new IllegalArgumentException(invalidCharPrefix + c);
                }
                // Horner step: value = value * 25 + digit. For example, two characters at alphabet
                // positions 1 and 2 give 1 * 25 + 2 = 27, which toByteArray turns into the single
                // byte 0x1B.
                value = value.multiply(base).add(BigInteger.valueOf(idx));
            }
            byte[] bytes = value.toByteArray();
            // BigInteger.toByteArray adds a leading 0x00 sign byte when the top bit of the
            // magnitude is set. For example, 200 becomes {0x00, 0xC8}, so that zero is dropped to
            // keep only the magnitude bytes.
            if (bytes[0] == 0) {
                byte[] tmp = new byte[bytes.length - 1];
                System.arraycopy(bytes, 1, tmp, 0, tmp.length);
                bytes = tmp;
            }
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ErrorLogger.report(ex);
            return "";
        }
    }

    /**
     * Produces the report text for a config string, and never throws. A blank config, or any
     * exception from buildReport, including the NullPointerException from trim on a null config,
     * ends in defaultResult.
     */
    public static String scan(RuntimeThreatChecker checker, String config) {
        try {
            if (!config.trim().isEmpty()) {
                return checker.buildReport(config);
            }
        } catch (Exception e) {
            ErrorLogger.report(e);
            return defaultResult;
        }
        if ((flowState ^ 0x3e8) != 0) {
            while (true) {
                int state = flowState;
                int next = state + 26;
                settled: {
                    if (next != 33) {
                        if (next != 115) {
                            if (next != 299) {
                                if (next != 343) {
                                    continue;
                                }
                                flowState = state * 55 + state + state;
                                break settled;
                            }
                        } else {
                            flowState = state * 102 + state + state;
                        }
                        while (true) {
                            flowState = (flowState * 72 + state) % 63;
                        }
                    }
                }
                flowState = (flowState >> 59) % 78;
            }
        }
        return defaultResult;
    }

    /**
     * Sends the report as an explicit broadcast from the checker's Application. Nothing is
     * returned, and a failure is only logged.
     */
    public static void sendReport(RuntimeThreatChecker checker, String report) {
        Context context = checker.application;
        String latestError;
        try {
            // The intent names CYFWebViewBroadCastReceiver as its component, so only that receiver
            // class in this app gets it. The report rides in the extra under broadcastExtraKey.
            Intent intent = new Intent(context, CYFWebViewBroadCastReceiver.class);
            intent.setAction(broadcastAction);
            intent.putExtra(broadcastExtraKey, report);
            context.sendBroadcast(intent);
        } catch (Exception ex) {
            latestError = Strings.concat(new StringBuilder(), errorPrefix, ex);
            Logger2.error(logTag, latestError, new Throwable[0]);
        }
    }

    // Packs up to 32 flags into an int, the first flag in the highest bit.
    public static String encodeBitmask(boolean[] values) {
        // A null or empty array gives the fixed emptyBitmask text instead of a formatted zero
        // mask.
        if (values == null || values.length == 0) {
            return emptyBitmask;
        }
        // Only the first 32 flags fit into an int. Flags past index 31 are ignored and are not
        // reported.
        int maskLength = Math.min(values.length, 32);
        int mask = 0;
        for (int i = 0; maskLength > i; i++) {
            if (values[i]) {
                // Flag i sets bit 31 - i. For example, {true, false, true} sets bits 31 and 29,
                // giving 0xA0000000, which is -1610612736 as a signed int. The text therefore
                // depends on how bitmaskFormat renders a negative value.
                mask |= 1 << (31 - i);
            }
            if (flowState <= 999) {
                while (true) {
                    int state = flowState;
                    int next = state + 65;
                    if (next != 46) {
                        if (next == 56) {
                            break;
                        }
                        if (next != 174) {
                            continue;
                        }
                        flowState = (state + state) % 28 + state;
                    }
                    flowState = (flowState * 84 + state) % 24;
                    break;
                }
                while (true) {
                    flowState ^= 0x3c8;
                }
            }
        }
        return String.format(bitmaskFormat, Integer.valueOf(mask));
    }

    // Returns the non-empty items listed after the key, up to the section end marker.
    public static ArrayList extractSection(String source, String key) {
        ArrayList result = new ArrayList();
        // Only the first occurrence of the key counts. A missing key gives an empty list, which
        // the checks in buildReport treat as nothing to test.
        int sectionStart = source.indexOf(key);
        if (sectionStart == -1) {
            return result;
        }
        int dataStart = sectionStart + key.length();
        // The end marker is searched only after the key, and when no marker follows, the rest of
        // the source is used.
        int dataEnd = source.indexOf(sectionEnd, dataStart);
        if (dataEnd == -1) {
            dataEnd = source.length();
        }
        String trimmedData = source.substring(dataStart, dataEnd).trim();
        if (trimmedData.isEmpty()) {
            return result;
        }
        // String.split takes listSeparator as a regular expression, so any regex metacharacters in
        // it keep their special meaning.
        String[] items = trimmedData.split(listSeparator);
        for (String item : items) {
            // Empty items, such as those between two adjacent separators, are dropped. Items that
            // are kept are not trimmed one by one, so a space beside a separator stays in the
            // item.
            if (!item.isEmpty()) {
                result.add(item);
            }
            if (guard <= 1626) {
                while (true) {
                    int guardValue = guard;
                    int next = guardValue + 91;
                    if (next != 60) {
                        if (next == 189) {
                            break;
                        }
                        if (next != 270) {
                            if (next != 314) {
                                continue;
                            }
                            while (true) {
                                guard = (guard * 49 + guardValue) % 76;
                                if ((flowState ^ 0x3e8) != 0) {
                                    while (true) {
                                        int state = flowState;
                                        int step = state + 156;
                                        if (step != 44) {
                                            if (step != 147) {
                                                if (step != 277) {
                                                    continue;
                                                }
                                                flowState = (state ^ 0x13fb) * 29 + state;
                                            }
                                            flowState = (flowState >> 60) + state;
                                            break;
                                        }
                                        while (true) {
                                            flowState = (flowState >> 23) * 3;
                                        }
                                    }
                                }
                            }
                        }
                        guard = (guardValue ^ 0xc6d) >> 65;
                        if ((flowState ^ 0x3e8) != 0) {
                            while (true) {
                                int state = flowState;
                                int step = state + 117;
                                if (step != 12) {
                                    if (step != 187) {
                                        continue;
                                    }
                                    flowState = (state ^ 0x1548) + state;
                                }
                                flowState = (flowState >> 71 >> 27) % 39;
                                break;
                            }
                        }
                    }
                    guard = (guard * 32 >> 123) * 124;
                    break;
                }
                guard = (guard % 113 >> 5) % 60;
                if (flowState <= 999) {
                    while (true) {
                        int state = flowState;
                        int step = state + 91;
                        if (step != 44) {
                            if (step != 97) {
                                if (step != 106) {
                                    if (step != 186) {
                                        continue;
                                    }
                                    flowState = (state >> 8 >> 124) * 67;
                                    break;
                                }
                                flowState = state + state ^ 0x136f;
                                continue;
                            }
                            flowState = state >> 15 ^ 0x1164;
                        }
                        while (true) {
                            flowState = flowState >> 79 >> 51 ^ 0x128a;
                        }
                    }
                }
            }
        }
        return result;
    }

    // Builds one bitmask per check, joined by the section separator.
    public final String buildReport(String config) {
        // Each list keeps its config order, and that order sets the bit positions: item i of a
        // section is reported in bit 31 - i of that section's mask.
        ArrayList classes = extractSection(config, classesKey);
        ArrayList libraries = extractSection(config, libraryKey);
        ArrayList nativePatterns = extractSection(config, nativePatternKey);
        ArrayList fileContentPatterns = extractSection(config, fileContentKey);
        ArrayList dexPatterns = extractSection(config, dexPatternKey);
        ArrayList properties = extractSection(config, propertyKey);
        ArrayList ports = extractSection(config, portKey);
        ArrayList mountPatterns = extractSection(config, mountKey);
        ArrayList processNames = extractSection(config, processKey);
        ArrayList buildProps = extractSection(config, buildPropKey);
        StringBuilder result = new StringBuilder();
        String scannerName = CYFRuntimeScanner.a;

        // Every check works on a fixed 32-slot array that starts all false, so a section whose
        // check is skipped or fails still adds a zero mask and keeps the section count fixed.
        boolean[] classResults = new boolean[32];
        if (!classes.isEmpty()) {
            try {
                // A class name counts as found if any of the three loaders, or any of their
                // parents, can resolve it. A null entry in the array is simply skipped by the
                // while loop.
                ClassLoader[] classLoaders = new ClassLoader[]{Thread.currentThread().getContextClassLoader(), CYFRuntimeScanner.class.getClassLoader(), ClassLoader.getSystemClassLoader()};
                for (int index = 0; index < classLoaders.length; index++) {
                    ClassLoader cl = classLoaders[index];
                    // Each loader is checked together with all of its parents.
                    while (cl != null) {
                        for (int i = 0; i < classes.size(); i++) {
                            try {
                                // Passing false means the class is located but its static
                                // initializer is not run. A class from the 33rd entry on would
                                // index past the array, and that exception is swallowed per item,
                                // so no flag is set for it.
                                Class.forName((String) classes.get(i), false, cl);
                                classResults[i] = true;
                            } catch (Exception | Error ex) {
                            }
                        }
                        cl = cl.getParent();
                    }
                }
            } catch (Exception | Error ex) {
            }
        }

        result.append(encodeBitmask(classResults)).append(sectionSeparator);

        // Lists become arrays here because the scanner calls take String arrays. toArray never
        // returns null, so only the length test in the guard has any effect.
        String[] libraryArray = (String[]) libraries.toArray(new String[0]);
        boolean[] libraryResults = new boolean[32];

        if (libraryArray != null && libraryArray.length != 0) {
            try {
                CYFRuntimeScanner.k(application);
                // The same name array and result array are passed to both calls, so a library that
                // either call marks stays marked.
                CYFRuntimeScanner.i(CYFRuntimeScanner.o, libraryArray, libraryResults);
                CYFRuntimeScanner.i(CYFRuntimeScanner.q, libraryArray, libraryResults);
            } catch (Exception | Error ex) {
            }
        }

        result.append(encodeBitmask(libraryResults)).append(sectionSeparator);

        String[] nativeArray = (String[]) nativePatterns.toArray(new String[0]);
        boolean[] nativeResults = new boolean[32];

        if (nativeArray != null && nativeArray.length != 0) {
            try {
                CYFRuntimeScanner.k(application);
                // A pattern that fails to compile leaves a null slot in the array. The scanner
                // calls below receive the array with any null slots still in it.
                Pattern[] compiledPatterns = new Pattern[nativeArray.length];
                for (int pi = 0; pi < nativeArray.length; pi++) {
                    try {
                        compiledPatterns[pi] = Pattern.compile(nativeArray[pi], Pattern.CASE_INSENSITIVE);
                    } catch (Exception ex) {
                    }
                }
                // The native library directory of this app comes from its ApplicationInfo, and its
                // result is merged into the same flag array as the second call.
                CYFRuntimeScanner.j(nativeResults, compiledPatterns, application.getApplicationInfo().nativeLibraryDir);
                CYFRuntimeScanner.e(nativeResults, compiledPatterns, CYFRuntimeScanner.q);
            } catch (Exception | Error ex) {
            }
        }

        result.append(encodeBitmask(nativeResults)).append(sectionSeparator);

        String[] fileSystemArray = (String[]) fileContentPatterns.toArray(new String[0]);
        boolean[] fileSystemResults = new boolean[32];

        if (fileSystemArray != null && fileSystemArray.length != 0) {
            try {
                // Only the first 32 patterns are compiled and tested, to match the mask width.
                // Matching is case-insensitive, so lowercasing the line as well adds nothing to
                // the result.
                int fsCount = Math.min(fileSystemArray.length, 32);
                Pattern[] fsPatterns = new Pattern[fsCount];
                for (int fi = 0; fi < fsCount; fi++) {
                    try {
                        fsPatterns[fi] = Pattern.compile(fileSystemArray[fi], Pattern.CASE_INSENSITIVE);
                    } catch (Exception ex) {
                    }
                }
                File mountFile = new File(CYFRuntimeScanner.p);
                // If the file is missing or unreadable, every flag in this section stays false. An
                // IOException while reading keeps the flags that were already set.
                if (mountFile.exists() && mountFile.canRead()) {
                    try (BufferedReader fsReader = new BufferedReader(new FileReader(mountFile))) {
                        String line;
                        while ((line = fsReader.readLine()) != null) {
                            String lowerLine = line.toLowerCase();
                            for (int pi = 0; pi < fsCount; pi++) {
                                // Once a pattern has matched, it is no longer tested, so each flag
                                // goes from false to true at most once over the whole file.
                                if (!fileSystemResults[pi]) {
                                    Pattern pattern = fsPatterns[pi];
                                    if (pattern != null && pattern.matcher(lowerLine).find()) {
                                        fileSystemResults[pi] = true;
                                    }
                                }
                            }
                        }
                    } catch (IOException ioEx) {
                    }
                }
            } catch (Exception | Error outerEx) {
            }
        }

        result.append(encodeBitmask(fileSystemResults)).append(sectionSeparator);

        String[] dexArray = (String[]) dexPatterns.toArray(new String[0]);
        boolean[] dexResults = new boolean[32];

        // The property scan runs in both branches, right after the dex mask. This keeps the dex
        // and property sections next to each other whether or not any dex patterns were given.
        if (dexArray == null || dexArray.length == 0) {
            result.append(encodeBitmask(dexResults)).append(sectionSeparator);
            result.append(encodeBitmask(CYFRuntimeScanner.scanProperties((String[]) properties.toArray(new String[0])))).append(sectionSeparator);
        } else {
            try {
                int dpCount = Math.min(dexArray.length, 32);
                Pattern[] dpPatterns = new Pattern[dpCount];
                for (int di = 0; di < dpCount; di++) {
                    try {
                        dpPatterns[di] = Pattern.compile(dexArray[di], Pattern.CASE_INSENSITIVE);
                    } catch (Exception ex) {
                    }
                }
                // All three scanner calls share one flag array, so a pattern that any one of them
                // marks ends up set.
                CYFRuntimeScanner.d(dpPatterns, dexResults);
                CYFRuntimeScanner.a(dpPatterns, dexResults);
                CYFRuntimeScanner.b(dpPatterns, dexResults);
            } catch (Exception | Error ex) {
            }
            result.append(encodeBitmask(dexResults)).append(sectionSeparator);
            result.append(encodeBitmask(CYFRuntimeScanner.scanProperties((String[]) properties.toArray(new String[0])))).append(sectionSeparator);
        }

        String[] portArray = (String[]) ports.toArray(new String[0]);
        boolean[] portResults = new boolean[32];
        if (portArray.length != 0) {
            try {
                for (int i = 0; i < portArray.length; i++) {
                    // A port that is not a decimal int throws, and the outer catch then ends the
                    // loop. Flags for earlier ports stay set, and later ports stay false. There is
                    // no 32 cap here, so a 33rd entry also ends the loop through the same catch.
                    int port = Integer.parseInt(portArray[i]);
                    // A port counts when it cannot be bound locally or the scanner reports it.
                    boolean bindFailed = false;
                    try {
                        // The socket is opened and then closed at once. Any failure, such as the
                        // address already being in use or a lack of permission for a low port,
                        // counts as bindFailed.
                        new ServerSocket(port, (IntegrityChecker.backlogKey >>> 24) ^ 0x90, InetAddress.getByName(CYFRuntimeScanner.d)).close();
                    } catch (Exception ex) {
                        bindFailed = true;
                    }
                    if (bindFailed || CYFRuntimeScanner.c(port)) {
                        portResults[i] = true;
                    }
                }
            } catch (Exception | Error ex) {
            }
        }

        result.append(encodeBitmask(portResults)).append(sectionSeparator);

        String[] mountArray = (String[]) mountPatterns.toArray(new String[0]);
        boolean[] mountResults = new boolean[32];

        if (mountArray != null && mountArray.length != 0) {
            try {
                CYFRuntimeScanner.k(application);
                // The section is skipped, with all flags false, when both scanner strings are
                // empty after the call to k.
                if (!CYFRuntimeScanner.o.isEmpty() || !CYFRuntimeScanner.q.isEmpty()) {
                    int mpCount = Math.min(mountArray.length, 32);
                    Pattern[] mpPatterns = new Pattern[mpCount];
                    for (int i = 0; i < mpCount; i++) {
                        try {
                            // The special entry equal to n is never compiled. It is handled
                            // separately in the loop below, so its slot in mpPatterns stays null.
                            if (!CYFRuntimeScanner.n.equals(mountArray[i])) {
                                mpPatterns[i] = Pattern.compile(mountArray[i], Pattern.CASE_INSENSITIVE);
                            }
                        } catch (Exception ex) {
                        }
                    }

                    for (int i = 0; i < mountArray.length && 32 > i; i++) {
                        String pattern = mountArray[i];
                        if (CYFRuntimeScanner.n.equals(pattern)) {
                            // For the special entry, the flag is set when the two scanner strings
                            // differ.
                            mountResults[i] = !CYFRuntimeScanner.q.equals(CYFRuntimeScanner.o);
                        } else if (mpPatterns[i] != null) {
                            // A pattern is tested with find against both strings, and a match in
                            // either one sets the flag. An entry whose regex failed to compile
                            // stays false.
                            boolean matchSystem = mpPatterns[i].matcher(CYFRuntimeScanner.o).find();
                            boolean matchVendor = mpPatterns[i].matcher(CYFRuntimeScanner.q).find();
                            if (matchSystem || matchVendor) {
                                mountResults[i] = true;
                            }
                        }
                    }
                }
            } catch (Exception ex) {
            }
        }

        // This section catches only Exception, so an Error raised inside the mount checks is not
        // absorbed here and leaves buildReport. scan does not catch Errors either.
        result.append(encodeBitmask(mountResults)).append(sectionSeparator);

        String[] processArray = (String[]) processNames.toArray(new String[0]);
        boolean[] processResults = new boolean[32];

        if (processArray != null && processArray.length != 0) {
            try {
                try (BufferedReader reader = new BufferedReader(new FileReader(CYFRuntimeScanner.g))) {
                    StringBuilder content = new StringBuilder();
                    // Both values start at -1 so that a field missing from the file can be told
                    // apart from a parsed zero.
                    int tracerPid = -1;
                    int targetId = -1;
                    String line;
                    while ((line = reader.readLine()) != null) {
                        content.append(line).append("\n");
                        // The number is taken from the second piece of the split line. A malformed
                        // number, or a line with no second piece, throws, the whole process
                        // section is abandoned, and all of its flags stay false.
                        if (line.startsWith(CYFRuntimeScanner.a)) {
                            tracerPid = Integer.parseInt(line.split(CYFRuntimeScanner.b)[1]);
                        } else if (line.startsWith(CYFRuntimeScanner.s)) {
                            targetId = Integer.parseInt(line.split(CYFRuntimeScanner.b)[1]);
                        }
                    }

                    String fileContent = content.toString();
                    for (int i = 0; i < processArray.length && i < 32; i++) {
                        String pattern = processArray[i];
                        if (CYFRuntimeScanner.j.equals(pattern)) {
                            // The special entry j is flagged only when both numbers were found and
                            // the first minus the second is below 1000. For example, 0 and 4321
                            // give -4321, so the flag is set.
                            processResults[i] = tracerPid != -1 && targetId != -1 && tracerPid - targetId < 1000;
                        } else {
                            // Patterns are compiled here without a per-item catch, so a bad regex
                            // ends the loop through the outer catch, and flags set before it are
                            // kept. Matching runs against the whole file text joined with
                            // newlines.
                            Pattern compiledPattern = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
                            processResults[i] = compiledPattern.matcher(fileContent).find();
                        }
                    }
                }
            } catch (Exception | Error ex) {
            }
        }

        result.append(encodeBitmask(processResults)).append(sectionSeparator);

        String[] buildPatterns = (String[]) buildProps.toArray(new String[0]);
        boolean[] buildResults = new boolean[32];

        if (buildPatterns == null || buildPatterns.length == 0) {
            result.append(encodeBitmask(buildResults));
        } else {
            String buildContent;
            try {
                // Only the first line of the file is used. An empty file makes readLine return
                // null, which is handled below.
                try (BufferedReader reader = new BufferedReader(new FileReader(CYFRuntimeScanner.l))) {
                    buildContent = reader.readLine();
                }
            } catch (Exception ex) {
                // A read failure still appends an all-false mask before returning, so the report
                // keeps its full section count.
                result.append(encodeBitmask(buildResults));
                return result.toString();
            }

            if (buildContent == null || buildContent.isEmpty()) {
                result.append(encodeBitmask(buildResults));
            } else {
                String[] parts = buildContent.split(CYFRuntimeScanner.b);
                // The fourth and fifth pieces are parsed as ints, with -1 when there are too few
                // pieces. A piece that is not a number throws out of buildReport, and scan then
                // returns defaultResult.
                int major = parts.length > 3 ? Integer.parseInt(parts[3]) : -1;
                int minor = parts.length > 4 ? Integer.parseInt(parts[4]) : -1;
                for (int i = 0; i < buildPatterns.length && 32 > i; i++) {
                    String pattern = buildPatterns[i];
                    if (CYFRuntimeScanner.k.equals(pattern)) {
                        // The special entry k is flagged when either value is missing or the two
                        // values differ. For example, 5 and 5 leave it false, while 5 and 6 set
                        // it.
                        buildResults[i] = -1 == minor || -1 == major || major != minor;
                    } else {
                        try {
                            // Each pattern is compiled on its own, so a bad regex leaves only its
                            // own flag false and the loop continues.
                            Pattern compiledPattern = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
                            buildResults[i] = compiledPattern.matcher(buildContent).find();
                        } catch (Exception ex) {
                        }
                    }
                }
                result.append(encodeBitmask(buildResults));
            }
        }
        return result.toString();
    }

    static {
        // All separators, markers and keys are computed once, when the class is first initialized,
        // from IntegrityChecker values passed through StringDecoder. Because a static method call
        // first triggers this initialization, the values are in place before scan, extractSection
        // or decodeText can use them.
        sectionEnd = StringDecoder.decode((IntegrityChecker.sectionEndKey >>> 16 & 0xffff) ^ 0xa86e, "");
        sectionSeparator = StringDecoder.unscramble(514, "");
        alphabet = StringDecoder.unmask(387, "");
        StringDecoder.reveal((IntegrityChecker.primingKey & 0xffff) ^ 0xe119, "");
        int formatSeed = IntegrityChecker.formatKey & 0xffff;
        bitmaskFormat = StringDecoder.decode(formatSeed ^ 0x7cc6, "");
        emptyBitmask = StringDecoder.unscramble(519, "");
        int resultSeed = IntegrityChecker.resultKey >>> 16 & 0xffff;
        defaultResult = StringDecoder.unmask(resultSeed ^ 0xeae, "");
        logTag = StringDecoder.reveal((IntegrityChecker.logTagKey & 0xffff) ^ 0x7212, "");
        errorPrefix = StringDecoder.decode((IntegrityChecker.errorPrefixKey >>> 16 & 0xffff) ^ 0x3a89, "");
        invalidCharPrefix = StringDecoder.unscramble(resultSeed ^ 0xd13, "");
        listSeparator = StringDecoder.unmask((IntegrityChecker.separatorKey & 0xffff) ^ 0x4476, "");
        classesKey = StringDecoder.reveal((IntegrityChecker.classesSectionKey >>> 16 & 0xffff) ^ 0x40ab, "");
        nativePatternKey = StringDecoder.decode((IntegrityChecker.nativeSectionKey & 0xffff) ^ 0x37, "");
        mountKey = StringDecoder.unscramble((IntegrityChecker.mountSectionKey >>> 16 & 0xffff) ^ 0xc646, "");
        int fileSeed = IntegrityChecker.fileSectionKey & 0xffff;
        fileContentKey = StringDecoder.unmask(0xbeb3 ^ fileSeed, "");
        portKey = StringDecoder.reveal(449, "");
        propertyKey = StringDecoder.decode((IntegrityChecker.propertySectionKey & 0xffff) ^ 0xa9f0, "");
        libraryKey = StringDecoder.unscramble(formatSeed ^ 0x7c42, "");
        processKey = StringDecoder.unmask((IntegrityChecker.processSectionKey & 0xffff) ^ 0x39b1, "");
        buildPropKey = StringDecoder.reveal(463, "");
        dexPatternKey = StringDecoder.decode(772, "");
        broadcastAction = StringDecoder.unscramble((IntegrityChecker.broadcastKey >>> 16 & 0xffff) ^ 0x6182, "");
        broadcastExtraKey = StringDecoder.unmask(0xbed8 ^ fileSeed, "");
        // A single-thread executor runs submitted tasks one at a time, in the order they are
        // submitted.
        executor = Executors.newSingleThreadExecutor();
        base = BigInteger.valueOf(25L);
    }
}
