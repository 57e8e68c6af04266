/*
 * Holds a shared DEFAULT instance, disabled with timestampUs set to -9223372036854775807L; its
 * fields remain mutable.
 */
package unnamed;

public final class PlaybackDefaults
{
    public static final PlaybackDefaults DEFAULT;
    public boolean enabled;
    public long timestampUs;

    static {
        final PlaybackDefaults defaults = new PlaybackDefaults();
        defaults.timestampUs = -9223372036854775807L;
        defaults.enabled = false;
        DEFAULT = defaults;
    }
}
