/*
 * Decodes one splice information section from a byte buffer into Metadata that holds at most one
 * splice command. A bit reader and a byte reader share the buffer: the bit reader parses the fixed
 * header, and the byte reader, skipped to the same position, parses the command body. A timestamp
 * mapper is kept across calls and rebuilt whenever the input's subsample offset no longer matches,
 * so every later adjustTsTimestamp call has a mapper. Unknown command types give empty Metadata.
 */
package unnamed;

import androidx.media3.common.Metadata;
import androidx.media3.extractor.metadata.scte35.PrivateCommand;
import androidx.media3.extractor.metadata.scte35.SpliceCommand;
import androidx.media3.extractor.metadata.scte35.SpliceInsertCommand;
import androidx.media3.extractor.metadata.scte35.SpliceNullCommand;
import androidx.media3.extractor.metadata.scte35.SpliceScheduleCommand;
import androidx.media3.extractor.metadata.scte35.TimeSignalCommand;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SpliceInfoDecoder extends BufferMetadataDecoder {
    private static final int COMMAND_TYPE_PRIVATE = 255;
    private static final int COMMAND_TYPE_SPLICE_INSERT = 5;
    private static final int COMMAND_TYPE_SPLICE_NULL = 0;
    private static final int COMMAND_TYPE_SPLICE_SCHEDULE = 4;
    private static final int COMMAND_TYPE_TIME_SIGNAL = 6;
    public final BitReader bitReader = new BitReader(3);
    public final ByteReader byteReader = new ByteReader();
    public TimestampMapper timestampAdjuster;

    @Override
    public final Metadata decode(DecoderInputInfo inputInfo, ByteBuffer byteBuffer) {
        ByteReader byteArray = this.byteReader;
        BitReader bitArray = this.bitReader;
        TimestampMapper timestampAdjuster = this.timestampAdjuster;
        // When no mapper exists yet, it counts as stale, so one is always created on the first
        // call.
        boolean adjusterStale = true;
        if (timestampAdjuster != null) {
            long offsetUs;
            synchronized (timestampAdjuster) {
                offsetUs = timestampAdjuster.timestampOffsetUs;
            }
            // The mapper is reused only while its stored offset equals this input's subsample
            // offset.
            adjusterStale = inputInfo.subsampleOffsetUs != offsetUs;
        }
        if (adjusterStale) {
            TimestampMapper newAdjuster = new TimestampMapper(inputInfo.timeUs);
            this.timestampAdjuster = newAdjuster;
            // Primes the new mapper with the sample time minus the offset. For example, timeUs
            // 5000000 and offset 1000000 prime it with 4000000.
            newAdjuster.adjustSampleTimestamp(inputInfo.timeUs - inputInfo.subsampleOffsetUs);
        }
        // Reads from index 0 of the backing array up to limit, so the buffer must be array-backed
        // and hold the section from its start.
        byte[] array = byteBuffer.array();
        int limit = byteBuffer.limit();
        byteArray.reset(limit, array);
        bitArray.reset(limit, array);
        bitArray.skipBits(39);
        // Joins a 1-bit high part and a 32-bit low part into a 33-bit value. The mask stops sign
        // extension: a high bit of 1 and a low part of 0x10 give 0x100000010.
        long ptsAdjustment = ((long) bitArray.readBits(1) << 32) | (bitArray.readBits(32) & 0xFFFFFFFFL);
        bitArray.skipBits(20);
        // The bit reader has now consumed 39 + 33 + 20 + 12 + 8 = 112 bits, which is 14 bytes.
        int commandLength = bitArray.readBits(12);
        int commandType = bitArray.readBits(8);
        SpliceCommand entry;
        // This moves the byte reader to byte 14, the same point the bit reader has reached, where
        // the command body starts.
        byteArray.skipBytes(14);
        switch (commandType) {
            case COMMAND_TYPE_SPLICE_NULL:
                entry = new SpliceNullCommand();
                break;
            case COMMAND_TYPE_PRIVATE /* 255 */:
                long identifier = byteArray.readUnsignedInt();
                // The first 4 bytes of the command are the identifier, so data gets the rest. A
                // command length below 4 makes the size negative, and the allocation throws.
                int dataLength = commandLength - 4;
                byte[] data = new byte[dataLength];
                byteArray.readBytes(0, dataLength, data);
                entry = new PrivateCommand(identifier, data, ptsAdjustment);
                break;
            case COMMAND_TYPE_SPLICE_SCHEDULE /* 4 */:
                int eventCount = byteArray.readUnsignedByte();
                ArrayList events = new ArrayList(eventCount);
                for (int eventIndex = 0; eventIndex < eventCount; eventIndex++) {
                    long eventId = byteArray.readUnsignedInt();
                    // The top bit of this byte marks the event as cancelled. A cancelled event
                    // reads no more bytes and keeps every default below.
                    boolean eventCancelled = (byteArray.readUnsignedByte() & 128) != 0;
                    ArrayList components = new ArrayList();
                    boolean outOfNetwork = false;
                    boolean programSplice = false;
                    boolean autoReturn = false;
                    int uniqueProgramId = 0;
                    int availNum = 0;
                    int availsExpected = 0;
                    // Long.MIN_VALUE + 1 marks a time that is not present in the section.
                    long utcSpliceTime = -9223372036854775807L;
                    long breakDurationUs = -9223372036854775807L;
                    if (!eventCancelled) {
                        int flags = byteArray.readUnsignedByte();
                        // 0x80 is out of network, 0x40 is program splice and 0x20 says a duration
                        // follows. These flags decide which optional fields are read next, so the
                        // read order must not change.
                        outOfNetwork = (flags & 128) != 0;
                        programSplice = (flags & 64) != 0;
                        boolean durationFlag = (flags & 32) != 0;
                        // A program splice carries one 4-byte time. Otherwise the times come per
                        // component.
                        utcSpliceTime = programSplice ? byteArray.readUnsignedInt() : -9223372036854775807L;
                        if (!programSplice) {
                            int componentCount = byteArray.readUnsignedByte();
                            components = new ArrayList(componentCount);
                            for (int componentIndex = 0; componentIndex < componentCount; componentIndex++) {
                                // Each component is a 1-byte tag followed by a 4-byte time, read
                                // in that order.
                                components.add(new ScheduleComponent(byteArray.readUnsignedByte(), byteArray.readUnsignedInt()));
                            }
                        }
                        if (durationFlag) {
                            long durationByte = byteArray.readUnsignedByte();
                            autoReturn = (durationByte & 128) != 0;
                            // Bit 0 of the byte and the next 4 bytes form a 33-bit count, scaled
                            // by 1000/90. For example, 90000 becomes 1000000 µs. Multiplying
                            // before dividing keeps precision, and even the largest 33-bit count
                            // times 1000 fits in a long.
                            breakDurationUs = (((durationByte & 1) << 32) | byteArray.readUnsignedInt()) * 1000;
                            breakDurationUs = breakDurationUs / 90;
                        }
                        // These 4 trailing bytes are read for every event that is not cancelled,
                        // whichever flags are set.
                        uniqueProgramId = byteArray.readUnsignedShort();
                        availNum = byteArray.readUnsignedByte();
                        availsExpected = byteArray.readUnsignedByte();
                    }
                    events.add(new ScheduleEvent(eventId, eventCancelled, outOfNetwork, programSplice, components, utcSpliceTime, autoReturn, breakDurationUs, uniqueProgramId, availNum, availsExpected));
                }
                entry = new SpliceScheduleCommand(events);
                break;
            case 5:
                long spliceEventId = byteArray.readUnsignedInt();
                boolean spliceEventCancelled = (byteArray.readUnsignedByte() & 128) != 0;
                List componentSplices = Collections.EMPTY_LIST;
                boolean outOfNetworkIndicator = false;
                boolean insertAutoReturn = false;
                boolean programSpliceFlag = false;
                boolean spliceImmediateFlag = false;
                int insertProgramId = 0;
                int insertAvailNum = 0;
                int insertAvailsExpected = 0;
                long spliceTime = -9223372036854775807L;
                long componentTime = -9223372036854775807L;
                long insertDurationUs = -9223372036854775807L;
                if (!spliceEventCancelled) {
                    int insertFlags = byteArray.readUnsignedByte();
                    outOfNetworkIndicator = (insertFlags & 128) != 0;
                    programSpliceFlag = (insertFlags & 64) != 0;
                    boolean insertDurationFlag = (insertFlags & 32) != 0;
                    spliceImmediateFlag = (insertFlags & 16) != 0;
                    // The splice time is read only for a program splice that is not immediate; in
                    // every other case it stays unset.
                    spliceTime = !programSpliceFlag || spliceImmediateFlag ? -9223372036854775807L : TimeSignalCommand.a(ptsAdjustment, byteArray);
                    if (!programSpliceFlag) {
                        int componentCount = byteArray.readUnsignedByte();
                        ArrayList insertComponents = new ArrayList(componentCount);
                        for (int componentIndex = 0; componentIndex < componentCount; componentIndex++) {
                            int componentTag = byteArray.readUnsignedByte();
                            // An immediate splice reads no component times, so every component
                            // keeps the unset time.
                            if (!spliceImmediateFlag) {
                                componentTime = TimeSignalCommand.a(ptsAdjustment, byteArray);
                            }
                            // this.timestampAdjuster is non-null here because the stale check
                            // above always sets one.
                            insertComponents.add(new InsertComponent(componentTag, componentTime, this.timestampAdjuster.adjustTsTimestamp(componentTime)));
                        }
                        componentSplices = insertComponents;
                    }
                    if (insertDurationFlag) {
                        long durationByte = byteArray.readUnsignedByte();
                        insertAutoReturn = (durationByte & 128) != 0;
                        insertDurationUs = (((durationByte & 1) << 32) | byteArray.readUnsignedInt()) * 1000;
                        insertDurationUs = insertDurationUs / 90;
                    }
                    insertProgramId = byteArray.readUnsignedShort();
                    insertAvailNum = byteArray.readUnsignedByte();
                    insertAvailsExpected = byteArray.readUnsignedByte();
                    // The cancelled branch below builds the same command from the untouched
                    // defaults, with an unset splice time.
                    entry = new SpliceInsertCommand(spliceEventId, spliceEventCancelled, outOfNetworkIndicator, programSpliceFlag, spliceImmediateFlag, spliceTime, this.timestampAdjuster.adjustTsTimestamp(spliceTime), componentSplices, insertAutoReturn, insertDurationUs, insertProgramId, insertAvailNum, insertAvailsExpected);
                } else {
                    entry = new SpliceInsertCommand(spliceEventId, spliceEventCancelled, outOfNetworkIndicator, programSpliceFlag, spliceImmediateFlag, spliceTime, this.timestampAdjuster.adjustTsTimestamp(spliceTime), componentSplices, insertAutoReturn, insertDurationUs, insertProgramId, insertAvailNum, insertAvailsExpected);
                }
                break;
            case 6:
                // The time is read through TimeSignalCommand.a with ptsAdjustment; the mapper adds
                // the adjusted time.
                long signalTime = TimeSignalCommand.a(ptsAdjustment, byteArray);
                entry = new TimeSignalCommand(signalTime, this.timestampAdjuster.adjustTsTimestamp(signalTime));
                break;
            default:
                // Any other command type leaves the entry null, which gives empty Metadata.
                entry = null;
                break;
        }
        if (entry == null) {
            return new Metadata();
        }
        return new Metadata(entry);
    }
}
