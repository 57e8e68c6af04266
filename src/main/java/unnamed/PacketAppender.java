/*
 * Gathers several packets into one buffer and refuses a packet once a count limit or a combined
 * size limit would be passed. The first accepted packet fixes the group's time and flags, and
 * lastTimeUs follows the latest one. reset empties the group so it can be filled again.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class PacketAppender extends Packet {
    public long lastTimeUs;
    public int count;
    public int maxCount;

    /**
     * Returns false without changing anything when the packet does not fit, so the caller can
     * close this group and start another.
     */
    public final boolean append(Packet packet) {
        Checks.checkArgument(!packet.hasFlag(1073741824));
        Checks.checkArgument(!packet.hasFlag(268435456));
        Checks.checkArgument(!packet.hasFlag(4));
        if (hasFrames()) {
            // The first packet is always taken, whatever its size, because both limits apply only
            // once a frame is held.
            if (this.count >= this.maxCount) {
                return false;
            }
            Buffer data = packet.data;
            if (data != null) {
                Buffer ownData = this.data;
                if (ownData != null) {
                    // With 3,000,000 bytes held and 100,000 incoming, 3,100,000 exceeds 3,072,000,
                    // so the packet is rejected.
                    int position = ownData.position();
                    // Cap the combined payload size
                    if (data.remaining() + position > 3072000) {
                        return false;
                    }
                }
            }
        }
        // Post-increment, so only the first packet after a reset sets timeUs and the flag.
        if (this.count++ == 0) {
            this.timeUs = packet.timeUs;
            if (packet.hasFlag(1)) {
                this.flags = 1;
            }
        }
        ByteBuffer data = packet.data;
        if (data != null) {
            ensureCapacity(data.remaining());
            this.data.put(data);
        }
        this.lastTimeUs = packet.timeUs;
        return true;
    }

    public final boolean hasFrames() {
        return this.count > 0;
    }

    @Override
    public final void reset() {
        super.reset();
        this.count = 0;
    }

    public PacketAppender(int i) {
        super(i);
    }
}
