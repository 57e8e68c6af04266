/*
 * Both constructors pass 0 to the base, ignoring any argument.
 */
package unnamed;

public class DefaultSubtitleTrack extends SubtitleTrackBase {
    public DefaultSubtitleTrack() {
        super(0);
    }

    public DefaultSubtitleTrack(int i) {
        super(0);
    }
}
