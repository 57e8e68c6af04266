/*
 * Base for a track entry that keeps its group and position and caches the format found there;
 * subclasses supply the track type.
 */
package unnamed;

public abstract class TrackFormatHolder {

    public final int index;

    /**
     * The encapsulated track group.
     */
    public final TrackGroup trackGroup;

    public final int trackIndex;

    /**
     * The underlying format
     */
    public final androidx.media3.common.b format;

    public TrackFormatHolder(int index, TrackGroup trackGroup, int trackIndex) {
        this.index = index;
        this.trackGroup = trackGroup;
        this.trackIndex = trackIndex;
        // trackIndex must index trackGroup.formats, or construction throws.
        this.format = trackGroup.formats[trackIndex];
    }

    abstract public int getTrackType();

    abstract public boolean isSameTrack(TrackFormatHolder other);
}
