/*
 * Checks the device against check lists carried in a text spec and reports one outcome per entry.
 * getInstance keeps one lazily created scanner bound to an Application. scanAndJoin splits the
 * spec into entries, uses extractList to pull six marker-prefixed lists from each, tests them
 * through CYFRuntimeScanner and UnitUtils, and joins a threat or skip value per entry. decodeValue
 * turns base-25 text into UTF-8, parseIntArray flattens map values into ints, and
 * sendScanBroadcast hands a string to CYFWebViewBroadCastReceiver. The static block sets every
 * marker, separator and label before any method can run.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.lormeto.cyfsecurity.CYFRuntimeScanner;
import com.lormeto.cyfsecurity.CYFWebViewBroadCastReceiver;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SecurityScanner {
    /**
     * The six markers label the lists inside one spec entry; each list starts right after its
     * marker's first occurrence in that entry.
     */
    public static final String firstMarker;
    public static final String secondMarker;
    public static final String thirdMarker;
    public static final String fourthMarker;
    public static final String emptyValue;
    public static final String fifthMarker;
    public static final String sixthMarker;
    public static final String skipValue;
    public static final String threatValue;
    /**
     * Each character's position in this string is its digit value in decodeValue.
     */
    public static final String alphabet;
    public static final BigInteger radix;
    public static final ExecutorService executor;
    public static final String broadcastAction;
    public static final String extraKey;
    public static final String entrySeparator;
    public static final String listSeparator;
    public static final String errorPrefix;
    public static final String logTag;
    public static final String logPrefix;
    /**
     * Volatile so a thread passing the unlocked null check sees a fully constructed scanner.
     */
    public static volatile SecurityScanner instance;

    public final Application application;
    /**
     * Starts as emptyValue.
     */
    public String result;

    /**
     * Shared mutable counters read by the guarded blocks in extractList and parseIntArray. With
     * these starting values 2666 ^ 0xA6A and 3829 ^ 0xEF5 are both 0, and 3829 > 3828, so every
     * guarded block is skipped while the counters keep these values.
     */
    public static int scanCounter = 3829, scanPhase = 2666;

    public SecurityScanner(Application app) {
        this.result = emptyValue;
        this.application = app;
    }

    /**
     * Only the first call's Application is kept; later calls return that same instance and ignore
     * their argument.
     */
    public static SecurityScanner getInstance(Application app) {
        // The second null check inside the lock stops two racing threads from each creating a
        // scanner.
        if (instance == null) {
            synchronized (SecurityScanner.class) {
                if (instance == null) instance = new SecurityScanner(app);
            }
        }
        return instance;
    }

    // Reads the text as a base-25 number over the alphabet and decodes its bytes as UTF-8.
    public static String decodeValue(SecurityScanner scanner, String value) {
        try {
            BigInteger num = BigInteger.ZERO;
            for (char c : value.toCharArray()) {
                // An unknown character throws, and the catch below turns that into an empty
                // result.
                int index = alphabet.indexOf(c);
                if (index == -1) throw new IllegalArgumentException(errorPrefix + c);
                // Horner's rule: digits with indexes 1 then 3 give 1*25 + 3 = 28. A leading
                // index-0 character adds nothing, so it leaves no trace in the output.
                num = num.multiply(radix).add(BigInteger.valueOf(index));
            }
            // toByteArray is big-endian two's complement, so 200 becomes {0x00, 0xC8}; the added
            // zero byte would otherwise decode as a NUL character.
            byte[] bytes = num.toByteArray();
            // Empty input leaves num at zero, whose array is {0}; stripping that byte yields an
            // empty string.
            if (bytes[0] == 0) {
                byte[] tmp = new byte[bytes.length - 1];
                System.arraycopy(bytes, 1, tmp, 0, tmp.length);
                bytes = tmp;
            }
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            ErrorLogger.report(e);
            return "";
        }
    }

    // Appends the threat value for each entry with a matching check, the skip value otherwise.
    public static String scanAndJoin(SecurityScanner scanner, String unityValue) {
        // Returned as is when the input is empty or when an exception occurs before the joined
        // text is built.
        String output = emptyValue;
        Application ctx = scanner.application;
        try {
            // A null input throws here and is caught below, so the caller still gets emptyValue.
            if (unityValue.isEmpty()) {
                return output;
            }

            String[] entries = unityValue.split(entrySeparator);
            StringBuilder sb = new StringBuilder();
            for (int i = 0; entries.length > i; i++) {
                String entry = entries[i];
                // Blank entries add nothing, so the output can hold fewer results than there are
                // entries.
                if (entry.trim().isEmpty()) continue;
                // A missing marker gives an empty list, and that check is then not run.
                ArrayList<String> md5Hashes = extractList(entry, firstMarker);
                ArrayList<String> packages = extractList(entry, thirdMarker);
                ArrayList<String> dexHashes = extractList(entry, fourthMarker);
                ArrayList<String> md5BuildProps = extractList(entry, secondMarker);
                ArrayList<String> keyHashes = extractList(entry, fifthMarker);
                ArrayList<String> keyPackages = extractList(entry, sixthMarker);
                // The || chain stops at the first match, so once one check fires the later
                // package, dex and file checks are not run. The three file reads only run when
                // their list is non-empty.
                boolean detected =
                        md5Hashes.stream().anyMatch(CYFRuntimeScanner::f) ||
                                packages.stream().anyMatch(pkgName -> CYFRuntimeScanner.h(ctx, pkgName)) ||
                                dexHashes.stream().anyMatch(pkgName -> CYFRuntimeScanner.g(ctx, pkgName)) ||
                                (!md5BuildProps.isEmpty() && UnitUtils.matchesFile(new File(CYFRuntimeScanner.p), md5BuildProps)) ||
                                (!keyHashes.isEmpty() && UnitUtils.matchesFile(new File(CYFRuntimeScanner.f), keyHashes)) ||
                                (!keyPackages.isEmpty() && UnitUtils.matchesFile(new File(CYFRuntimeScanner.h), keyPackages));

                // One value per non-blank entry, in entry order.
                sb.append(detected ? threatValue : skipValue);
            }

            // Drops the final character of the joined text; the guard avoids setLength(-1), which
            // would throw when every entry was blank.
            if (sb.length() > 0) {
                sb.setLength(sb.length() - 1);
            }
            output = sb.toString();
        } catch (Exception e) {
            // A failure from any check discards the partial results, and the method returns
            // emptyValue.
            ErrorLogger.report(e);
        }
        return output;
    }

    /**
     * Only the first occurrence of the marker counts. When the marker is absent, the method
     * returns an empty list without searching further.
     */
    public static ArrayList<String> extractList(String entry, String marker) {
        ArrayList<String> list = new ArrayList<>();
        // The list text starts right after the marker. If no end position is found, it runs to the
        // end of the entry.
        int index = entry.indexOf(marker);
        if (-1 != index) {
            index = index + marker.length();
            int index2 = entry.indexOf("", index);
            String listStr = entry.substring(index, -1 == index2 ? entry.length() : index2).trim();
            // A marker followed only by whitespace gives an empty list.
            if (listStr.isEmpty()) return list;
            // Empty pieces, such as those between two adjacent separators, are dropped. Order and
            // duplicates are kept.
            for (String s : listStr.split(listSeparator)) {
                if (!s.isEmpty()) list.add(s);
                // Skipped while scanPhase is 2666, because 2666 ^ 0xA6A is 0.
                if ((scanPhase ^ 0xA6A) != 0) {
                    while (true) {
                        int phase = scanPhase;
                        int probe = phase + 91;
                        if (probe != 3) {
                            if (probe != 34) {
                                continue;
                            }
                        } else {
                            scanPhase = (phase >> 38) * 110;
                        }
                        scanPhase = (scanPhase >> 98) * 82;
                        break;
                    }
                }
            }
        }
        return list;
    }

    /**
     * Uses an explicit intent, so the broadcast is addressed to CYFWebViewBroadCastReceiver in
     * this app, with the data carried under extraKey.
     */
    public static void sendScanBroadcast(SecurityScanner scanner, String data) {
        final Context ctx = scanner.application;
        try {
            Intent intent = new Intent(ctx, CYFWebViewBroadCastReceiver.class);
            intent.setAction(broadcastAction);
            intent.putExtra(extraKey, data);
            ctx.sendBroadcast(intent);
        } catch (Exception e) {
            // A send failure is logged under logTag with logPrefix and the exception text, and is
            // not rethrown to the caller.
            String msg = TextUtil.join(
                    new StringBuilder(),
                    logPrefix,
                    e
            );
            Logger2.error(logTag, msg, new Throwable[0]);
        }
    }

    static {
        // k1 holds one 16-bit half of an IntegrityChecker flag: >>> 16 & 0xFFFF takes the upper
        // half and & 0xFFFF the lower. It is XORed into a constant to form each decoding key, so
        // every marker and label depends on those flags.
        int k0, k1;

            emptyValue= StringDecoder.unscramble(316, "");
            skipValue = StringDecoder.unmask(144, "");
            k0 = IntegrityChecker.codeFlag17;
            k1 = (k0 >>> 16) & 0xFFFF;
            alphabet = StringDecoder.decipher(0xA281 ^ k1, "");
            k0 = IntegrityChecker.baseFlag;
            k1 = (k0 >>> 16) & 0xFFFF;
            // 0xFFFF - (~k1 & 0xFFFF) equals k1 for any 16-bit k1; for example k1 = 0x0010 gives
            // 0xFFFF - 0xFFEF = 0x0010. Subtraction binds tighter than ^, so the key is k1 ^
            // 0x3D8C.
            threatValue = StringDecoder.decode(0xFFFF - (~k1 & 0xFFFF) ^ 0x3D8C, "");
            k0 = IntegrityChecker.codeFlag06;
            k1 = (k0 >>> 16) & 0xFFFF;
            logTag = StringDecoder.unscramble(0xE46 ^ k1, "");
            k0 = IntegrityChecker.codeFlag02;
            k1 = (k0 >>> 16) & 0xFFFF;
            logPrefix = StringDecoder.unmask(0xC4E4 ^ k1, "");
            k0 = IntegrityChecker.codeFlag17;
            k1 = k0 & 0xFFFF;
            errorPrefix = StringDecoder.decipher(0x3A2F ^ k1, "");
            // Some fields use a fixed key with no flag involved.
            listSeparator = StringDecoder.decode(271, "");
            k0 = IntegrityChecker.codeFlag12;
            k1 = (k0 >>> 16) & 0xFFFF;
            sixthMarker = StringDecoder.unscramble(0xD87E ^ k1, "");
            firstMarker = StringDecoder.unmask(188, "");
            k0 = IntegrityChecker.codeFlag17;
            k1 = (k0 >>> 16) & 0xFFFF;
            fourthMarker = StringDecoder.decipher(0xA24D ^ k1, "");
            k0 = IntegrityChecker.codeFlag23;
            k1 = (k0 >>> 16) & 0xFFFF;
            secondMarker = StringDecoder.decode(0x6877 ^ k1, "");
            k0 = IntegrityChecker.codeFlag13;
            k1 = k0 & 0xFFFF;
            fifthMarker = StringDecoder.unscramble(0x473E ^ k1, "");
            thirdMarker = StringDecoder.unmask(198, "");
            entrySeparator = StringDecoder.decipher(416, "");
            k0 = IntegrityChecker.codeFlag18;
            k1 = (k0 >>> 16) & 0xFFFF;
            broadcastAction = StringDecoder.decode(0x1D9B ^ k1, "");
            k0 = IntegrityChecker.codeFlag26;
            k1 = k0 & 0xFFFF;
            extraKey = StringDecoder.unscramble(0x3AF9 ^ k1, "");

        // A single worker thread, so tasks submitted to it run one at a time in submission order.
        executor = Executors.newSingleThreadExecutor();

        // The base decodeValue multiplies by for each character.
        radix = BigInteger.valueOf(25);
    }

    /**
     * Returns the integers found in the map's values, in key order and then in order within each
     * value.
     */
    public static int[] parseIntArray(SecurityScanner scanner, LinkedHashMap<Integer, String> map) {
        boolean empty = map.isEmpty();
        // Skipped while scanPhase is 2666, because 2666 ^ 0xA6A is 0.
        if ((scanPhase ^ 0xA6A) != 0) {
            while (true) {
                int phase = scanPhase;
                int probe = phase + 26;
                if (probe != 94) {
                    if (probe != 137) {
                        continue;
                    }
                    while (true) {
                        scanPhase = scanPhase % 63 >> 82;
                    }
                }
                scanPhase = (phase >> 126 ^ 0x1331) + phase;
            }
        }
        // An empty map gives a zero-length array, not null.
        if (empty) return new int[]{};
        ArrayList<Integer> numberList = new ArrayList<>();
        // Looks up keys 0 through size-1 by number, so a map keyed 1 and 2 is read at keys 0 and
        // 1, and entries under other keys are not read.
        for (int i = 0; i < map.size(); i++) {
            String tmp = map.get(i);
            // Null values, including keys absent from the map, are skipped.
            if (tmp == null||tmp.isEmpty()) continue;
            String value = tmp.replace("", "").replace("", "").trim();
            // A value that is blank after cleaning adds nothing; its guarded block is skipped
            // while scanCounter is 3829, since 3829 ^ 0xEF5 is 0.
            if (value.isEmpty()) {
                if ((scanCounter ^ 0xEF5) != 0) {
                    while (true) {
                        int counter = scanCounter;
                        int probe = counter + 52;
                        counterDone: {
                            if (probe != 31) {
                                if (probe != 180) {
                                    if (probe != 319) {
                                        continue;
                                    }
                                    scanCounter = (counter + counter) % 21 >> 110;
                                    break;
                                }
                                scanCounter = counter % 125 >> 69;
                                if ((scanPhase ^ 0xA6A) != 0) {
                                    break counterDone;
                                }
                            }
                            do {
                                scanCounter = (scanCounter + counter) % 1;
                            } while (scanPhase > 2665);
                        }
                        while (true) {
                            int phase = scanPhase;
                            int phaseProbe = phase + 182;
                            if (phaseProbe == 31) {
                                break;
                            }
                            if (phaseProbe != 201) {
                                if (phaseProbe != 311) {
                                    if (phaseProbe != 364) {
                                        continue;
                                    }
                                    scanPhase = phase + phase >> 75;
                                    continue;
                                }
                                while (true) {
                                    scanPhase = scanPhase + phase >> 44;
                                }
                            }
                            scanPhase = (phase ^ 0x8da) + phase ^ 0xcbf;
                            do {
                                scanCounter = (scanCounter + counter) % 1;
                            } while (scanPhase > 2665);
                        }
                        while (true) {
                            scanPhase >>= 17;
                        }
                    }
                }
                continue;
            }
            for (String substring : value.split("")) {
                // A piece that is not a valid int throws NumberFormatException. It is not caught
                // here, so it reaches the caller and no array is returned.
                numberList.add(Integer.parseInt(substring.trim()));
                // False while scanCounter stays at 3829, so the block is skipped.
                if (scanCounter <= 3828) {
                    if (scanPhase <= 2665) {
                        int phase;
                        while (true) {
                            phase = scanPhase;
                            int probe = phase + 117;
                            if (probe == 66) {
                                break;
                            }
                            if (probe != 257) {
                                if (probe != 368) {
                                    continue;
                                }
                            } else {
                                scanPhase = phase * 27 ^ 0xbba;
                            }
                            scanPhase = (scanPhase >> 43 ^ 0x5e9) % 47;
                        }
                        scanPhase = phase * 97614;
                    }
                    while (true) {
                        int counter = scanCounter;
                        int probe = counter + 91;
                        if (probe != 99) {
                            if (probe != 228) {
                                if (probe != 240) {
                                    continue;
                                }
                                scanCounter = (counter % 105 ^ 0xc74) * 54;
                                break;
                            }
                            scanCounter = counter % 48 * 105 >> 5;
                        }
                        scanCounter = scanCounter % 36 >> 109 ^ 0x838;
                    }
                }
            }
        }
        // Copies the boxed list into a primitive array of the same length and order.
        int[] intArray = new int[numberList.size()];
        for (int i = 0; i < numberList.size(); i++) {
            intArray[i] = numberList.get(i);
        }
        return intArray;
    }

}
