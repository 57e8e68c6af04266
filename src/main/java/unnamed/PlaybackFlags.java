/*
 * Mutable holder for a retry count and an enabled flag, which default to 0 and false.
 */
package unnamed;

public final class PlaybackFlags {

    public int retryCount;
    public boolean enabled;
}
