/*
 * Answers seek queries in one of three modes chosen by type. Mode 0 asks each source of a
 * CompositeSeekSource and keeps the pair whose first point has the smallest position. Mode 1 looks
 * up a sample-number table in Media. Mode 2 returns one fixed pair for every time. Only modes 0
 * and 1 report themselves as seekable. The constructor that takes a source and a type must get the
 * source class that matches the type, because getSeekPoints casts it.
 */
package unnamed;

public class SeekMapAdapter implements SeekPointProvider {
    public final Object source;
    /**
     * In mode 1 this value is added to every table offset as a base position.
     */
    public final long durationUs;
    public int type;

    public SeekMapAdapter(long durationUs, long startPosition) {
        this.type = 2;
        this.durationUs = durationUs;

        SeekPosition start;
        if (startPosition == 0L) {
            start = SeekPosition.START;
        } else {
            // Pairs time 0 with startPosition; a zero start uses the shared START point instead.
            start = new SeekPosition(0L, startPosition);
        }

        this.source = new SeekPointPair(start, start);
    }

    @Override
    public final SeekPointPair getSeekPoints(long timeUs) {
        switch (this.type) {
            case 0:
                CompositeSeekSource composite = (CompositeSeekSource) this.source;
                SeekPointPair best = composite.sources[0].getSeekPoints(timeUs);

                for (int sourceIndex = 1; sourceIndex < composite.sources.length; ++sourceIndex) {
                    SeekPointPair candidate = composite.sources[sourceIndex].getSeekPoints(timeUs);
                    // On a tie the earlier source is kept.
                    if (candidate.first.position < best.first.position) {
                        best = candidate;
                    }
                }

                return best;
            case 1:
                Media media = (Media) this.source;
                NullChecks.checkNotNull((Holder) media.seekTable);
                Holder seekTable = (Holder) media.seekTable;
                long[] sampleNumbers = (long[]) seekTable.second;
                long[] offsets = (long[]) seekTable.third;
                // Converts the time to a sample index, clamped to the range 0 to totalSamples - 1.
                long targetSample = Util.constrainValue(media.sampleRate * timeUs / 1000000L, 0L, media.totalSamples - 1L);
                int index = Util.binarySearchFloor(sampleNumbers, targetSample, false);
                long sampleNumber;
                // A time before the first table entry falls back to sample 0 at offset 0, before
                // the base is added.
                if (index == -1) {
                    sampleNumber = 0L;
                } else {
                    sampleNumber = sampleNumbers[index];
                }

                long offset;
                if (index == -1) {
                    offset = 0L;
                } else {
                    offset = offsets[index];
                }

                long seekTimeUs = sampleNumber * 1000000L / media.sampleRate;
                SeekPosition seekPoint = new SeekPosition(seekTimeUs, offset + this.durationUs);
                // Example: at rate 44100, time 1000000 gives sample 44100. With table samples 0,
                // 40960 and 81920 the floor is 40960, at 928798 µs. That is not an exact hit, so
                // the pair adds 81920, at 1857596 µs.
                if (seekTimeUs == timeUs || index == sampleNumbers.length - 1) {
                    return new SeekPointPair(seekPoint, seekPoint);
                }

                int nextIndex = index + 1;
                return new SeekPointPair(seekPoint, new SeekPosition(sampleNumbers[nextIndex] * 1000000L / media.sampleRate, this.durationUs + offsets[nextIndex]));
            default:
                return (SeekPointPair) this.source;
        }
    }

    @Override
    public final boolean isSeekable() {
        int type = this.type;
        return type == 0 || type == 1;
    }

    @Override
    public final long getDurationUs() {
        switch (this.type) {
            case 0:
                return this.durationUs;
            case 1:
                return ((Media) this.source).getDurationUs();
            default:
                return this.durationUs;
        }
    }

    public SeekMapAdapter(long durationUs) {
        this(durationUs, 0L);
        this.type = 2;
    }

    public SeekMapAdapter(Object source, long durationUs, int type) {
        this.type = type;
        this.source = source;
        this.durationUs = durationUs;
    }
}
