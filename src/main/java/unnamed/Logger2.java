/*
 * Writes Android log lines at or above a minimum level and splits long messages into numbered
 * chunks of at most 4000 characters. log fills in defaults for a null tag or message, then appends
 * the first throwable's stack trace if one is given. logChunked adds the tag prefix and prints
 * each chunk. The info, warn and error helpers route through the single INSTANCE, so its minLevel
 * applies to them, and every failure inside logging is swallowed.
 */
package unnamed;

import android.util.Log;

public final class Logger2 {

    public static final String tagPrefix;

    /**
     * Messages longer than this are split into pieces of exactly this length, with the remainder
     * in the last piece.
     */
    private static final int chunkSize = 4000;

    public static final String chunkPrefix;
    public static final String chunkSuffix;
    public static final String defaultTag;
    public static final String defaultMessage;
    public static final Logger2 INSTANCE;

    // Logging levels are defined in the android.util.Log class. Default is Log.DEBUG = 3
    public int minLevel;

    static {
        // All text constants come from EncodedStrings at class load, before INSTANCE is created.
        chunkSuffix = EncodedStrings.decode(0, "");
        tagPrefix = EncodedStrings.decode(8, "");
        defaultTag = EncodedStrings.decode(18, "");
        chunkPrefix = EncodedStrings.decode(30, "");
        defaultMessage = EncodedStrings.decode(43, "");
        INSTANCE = new Logger2();
        INSTANCE.minLevel = Log.DEBUG;
    }
    /**
     * Static initialisers run in source order, so this runs after the static block and holds the
     * same non-null object as INSTANCE.
     */
    public static final Logger2 instance = INSTANCE;

    /**
     *
     * @param level Log level
     * @param tag Log tag
     * @param msg Log message
     * @param throwable Throwables to log; only the first one is used
     */
    public final void log(int level, String tag, String msg, Throwable... throwable){
        try {
            String tag2 = tag;
            String msg2 = msg;
            if(tag == null){ tag2 = defaultTag; }
            if(msg == null){
                msg2 = defaultMessage;
            }
            // Compares against the android.util.Log priority numbers, so with the default DEBUG,
            // VERBOSE calls are dropped.
            if (level >= minLevel) {
                if (throwable.length > 0) {
                    // A newline and the stack trace of only the first throwable are appended, and
                    // the result may then be chunked.
                    Logger2.logChunked(level, tag2, msg2 + "\n" + Log.getStackTraceString(throwable[0]));
                } else {
                    Logger2.logChunked(level, tag2, msg2);
                }
            }
        } catch (Exception unused){

        }
    }

    public static void logChunked(int level, String tag, String msg){
        // Any exception, including a null msg reaching length(), is caught below, so this never
        // throws to the caller.
        try {
            String tag2 = tagPrefix + tag;
            if (msg.length() <= chunkSize) {
                Log.println(level, tag2, msg);
            } else {
                // For a 9000-character message, chunkCount is 2 and the loop prints [0,4000),
                // [4000,8000) and [8000,9000). For exactly 8000 characters, the third pass prints
                // the label and an empty rest.
                int chunkCount = msg.length() / chunkSize;     // integer division => any remainder in last chunk
                for (int i = 0; i <= chunkCount; i++) {
                    int max = ((i&1)*2+((~i&1)+(i&~1)))*chunkSize;    // bitwise form of (i + 1) * chunkSize
                    if (max >= msg.length()) {
                        // The final chunk takes everything from its start to the end, so it may be
                        // shorter than chunkSize.
                        Log.println(level, tag2, chunkPrefix + i + chunkSuffix + msg.substring( i * chunkSize));
                    } else {
                        Log.println(level, tag2, chunkPrefix + i + chunkSuffix + msg.substring(i * chunkSize,  max));
                    }
                }
            }
        } catch (Exception unused){

        }
    }

    /**
     * The Throwable array is passed through unchanged, so log uses only its first element.
     */
    public static void info(String tag, String msg, Throwable... throwable){        
        INSTANCE.log(Log.INFO, tag, msg, throwable);
    }
    
    public static void warn(String tag, String msg, Throwable... throwable){        
        INSTANCE.log(Log.WARN, tag, msg, throwable);
    }

    public static void error(String tag, String msg, Throwable... throwable){        
        INSTANCE.log(Log.ERROR, tag, msg, throwable);
    }

}
