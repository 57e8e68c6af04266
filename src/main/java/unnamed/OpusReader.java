/*
 * Reads Ogg Opus header packets into a format. The head packet gives the channel count, a fixed
 * 48000 Hz rate and initialization data. The tags packet then adds comment metadata, once per
 * header pass. Each packet's duration, taken from its first two bytes, is turned into a sample
 * count at the stream's rate. resetState with header data clears the tags flag so comments can be
 * read again.
 */
package unnamed;

import androidx.media3.common.Metadata;

import java.util.ArrayList;
import java.util.Arrays;

public final class OpusReader extends OggPacketReader {
    /**
     * Signature checked against the start of the head packet; OPUS_TAGS_MAGIC does the same for
     * the comment packet.
     */
    public static final byte[] OPUS_HEAD_MAGIC = new byte[]{79, 112, 117, 115, 72, 101, 97, 100};
    public static final byte[] OPUS_TAGS_MAGIC = new byte[]{79, 112, 117, 115, 84, 97, 103, 115};
    public boolean tagsParsed;

    public OpusReader(int type) {
        super(type);
    }

    /**
     * Only peeks: the read position is restored, so a failed match leaves the packet ready for the
     * next check. A packet shorter than the magic never matches.
     */
    public static boolean matchesMagic(PacketBuffer packet, byte[] magic) {
        if (packet.bytesLeft() < magic.length) {
            return false;
        } else {
            int position = packet.position;
            byte[] header = new byte[magic.length];
            packet.readBytes(0, magic.length, header);
            packet.setPosition(position);
            return Arrays.equals(header, magic);
        }
    }

    @Override
    public final long getTimeUsFromGranule(PacketBuffer packet) {
        byte[] data = packet.data;
        byte firstByte = data[0];
        byte secondByte;
        if (data.length > 1) {
            secondByte = data[1];
        } else {
            secondByte = 0;
        }

        long durationUs = UnitUtils.getPacketDurationUs(firstByte, secondByte);
        // Returns samples, not microseconds: a 20000 µs packet at 48000 Hz gives 48000 * 20000 /
        // 1000000 = 960.
        return this.sampleRate * durationUs / 1000000L;
    }

    @Override
    public final boolean readHeaders(PacketBuffer packet, long position, AdViewWrapper setupData) throws MediaParseException {
        FormatBuilder builder;
        if (matchesMagic(packet, OPUS_HEAD_MAGIC)) {
            byte[] header = Arrays.copyOf(packet.data, packet.limit);
            // Byte 9 of the header is read unsigned, so 0xFF gives 255 rather than -1.
            int channelCount = header[9] & 255;
            ArrayList initializationData = UnitUtils.buildInitializationData(header);
            // A format already set by an earlier head packet is kept, and the method still returns
            // true.
            if ((androidx.media3.common.b) setupData.value == null) {
                builder = new FormatBuilder();
                builder.sampleMimeType = MimeTypeUtil.normalize("audio/opus");
                builder.channelCount = channelCount;
                builder.sampleRate = 48000;
                builder.initializationData = initializationData;
                setupData.value = new androidx.media3.common.b(builder);
                return true;
            }
        } else {
            // A packet matching neither signature ends header reading with false, and a format
            // must exist by then.
            if (!matchesMagic(packet, OPUS_TAGS_MAGIC)) {
                NullChecks.checkNotNull((androidx.media3.common.b) setupData.value);
                return false;
            }

            NullChecks.checkNotNull((androidx.media3.common.b) setupData.value);
            // Comments are merged only once per header pass; later tag packets return true without
            // changes.
            if (this.tagsParsed) {
                return true;
            }

            this.tagsParsed = true;
            // Skips the 8 signature bytes before the comment fields.
            packet.skipBytes(8);
            Metadata metadata = VorbisParser.parseCommentMetadata(ImmutableLists.copyOf((String[]) VorbisParser.readCommentHeader(packet, false, false).comments));
            if (metadata != null) {
                builder = ((androidx.media3.common.b) setupData.value).a();
                // The new metadata is combined, through b, with the format's current k.
                builder.metadata = metadata.b(((androidx.media3.common.b) setupData.value).k);
                setupData.value = new androidx.media3.common.b(builder);
                return true;
            }
        }

        return true;
    }

    @Override
    public final void resetState(boolean headerData) {
        super.resetState(headerData);
        if (headerData) {
            this.tagsParsed = false;
        }

    }
}
