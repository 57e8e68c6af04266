/*
 * Stops the controller in a shared static field, if one is set, and logs any exception rather than
 * throwing it.
 */
package unnamed;

public final class LormetoShutdownTask implements Runnable {
    /**
     * The tag and message prefix are decoded once, at class load, from IntegrityChecker flags.
     */
    public static final String TAG = StringDecoder.decode(IntegrityChecker.codeFlag26 >>> 16 & 0xffff ^ 0x9a18, "");
    public static final String MESSAGE_PREFIX = StringDecoder.decodeAlt(IntegrityChecker.codeFlag13 >>> 16 & 0xffff ^ 0x5bcf, "");

    @Override
    public final void run() {
        try {
            CyberfenceSDKController controller = com.lormeto.cyfsecurity.e.g0.z;
            if (controller != null) {
                controller.stop();
            }
        } catch (Exception e) {
            Logger2.error(TAG, StringBuilders.appendAll(new StringBuilder(), MESSAGE_PREFIX, e), new Throwable[0]);
        }
    }
}
