/*
 * Keeps timing and format state for a sample sink: a queue of pending formats, a queue of
 * timestamps and a ring buffer of longs. reset empties the ring buffer and sets lastSampleTimeUs
 * back to Long.MIN_VALUE + 1. It also cuts the timestamp queue down to one entry, re-added under
 * key 0. If no format is current, the last remaining pending format becomes current; otherwise all
 * pending formats are dropped.
 */
package unnamed;

public final class SampleTimingQueue {
	public final SampleSink sink;
	public final Allocator allocator;
	public final FixedQueue tagQueue;
	public final ObjectQueue formatQueue;
	public final ObjectQueue timestampQueue;
	public final LongRingBuffer ringBuffer;
	public long offset;
	public long lastSampleTimeUs;
	public TrackFormat currentFormat;
	public TrackFormat pendingFormat;

	public SampleTimingQueue(final SampleSink sink, final Allocator allocator) {
		this.sink = sink;
		this.allocator = allocator;
		this.tagQueue = new FixedQueue(4);
		this.formatQueue = new ObjectQueue(1);
		this.timestampQueue = new ObjectQueue(1);
		final LongRingBuffer buffer = new LongRingBuffer(2);
		int capacity = 16;
		// 16 has a single set bit, so this branch is skipped; capacity stays 16 and mask 15, so
		// indexes wrap with & mask.
		if (Integer.bitCount(16) != 1) {
			capacity = Integer.highestOneBit(15) << 1;
		}
		buffer.head = 0;
		buffer.tail = 0;
		buffer.values = new long[capacity];
		buffer.mask = capacity - 1;
		this.ringBuffer = buffer;
		this.pendingFormat = TrackFormat.EMPTY;
		this.lastSampleTimeUs = -9223372036854775807L;
	}

	public final void reset() {
		LongRingBuffer buffer = this.ringBuffer;
        buffer.head = 0;
        buffer.tail = 0;
		this.lastSampleTimeUs = -9223372036854775807L;
		final ObjectQueue timetampQueue = this.timestampQueue;
		if (timetampQueue.size() > 0) {
			Checks.require(timetampQueue.size() > 0);
            // Polls until one entry remains; that entry is then taken out and re-added under 0L.
            while(timetampQueue.size() > 1) {
				timetampQueue.poll();
			}

			final Long offset = (Long)timetampQueue.poll();
			offset.getClass();
			timetampQueue.add(0L, offset);
		}

		if (this.currentFormat == null) {
			final ObjectQueue formatQueue = this.formatQueue;
			if (formatQueue.size() > 0) {
				Checks.require(formatQueue.size() > 0);

				while(formatQueue.size() > 1) {
					formatQueue.poll();
				}

				final TrackFormat format = (TrackFormat)formatQueue.poll();
				format.getClass();
				this.currentFormat = format;
			}
		} else {
			this.formatQueue.clear();
		}
	}

}
