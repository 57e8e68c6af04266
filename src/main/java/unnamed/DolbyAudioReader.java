/*
 * Turns a byte stream of Dolby audio into samples. It scans for a sync word, gathers a fixed-size
 * header and parses it for format details and frame size. Then it copies the rest of the frame to
 * the track output and commits it as one sample. The state field carries progress between calls to
 * c(), so a header or frame may be split across any number of input chunks. g() must run first to
 * create the output, e() supplies the time of the next frame, and a() restarts the scan after a
 * seek.
 */
package unnamed;

// Reads AC-3 / E-AC-3 (variant 0) or AC-4 (variant 1) elementary streams.
public final class DolbyAudioReader implements ElementaryStreamReader {
    /**
     * Bit reader over the header bytes; headerBuffer is built on its d array, so bytes copied into
     * headerBuffer.a are the ones this reader parses.
     */
    public final ParsableBitArray bitArray;
    public final ParsableByteArray headerBuffer;
    public final String language;
    public final int selectionFlags;
    public TrackOutput trackOutput;
    public String trackId;
    public androidx.media3.common.b format;
    /**
     * 0 means scanning for sync, 1 means collecting header bytes and 2 means copying the rest of
     * the frame.
     */
    public int state;
    /**
     * Bytes of the current frame consumed so far; it is not reset between header and body, so in
     * state 2 it already includes the header bytes.
     */
    public int offset;
    /**
     * True when the last scanned byte was the first sync byte, so a sync word split across two c()
     * calls is still found.
     */
    public boolean syncFound;
    /**
     * Time of the next frame; -9223372036854775807L marks that no time has been given yet.
     */
    public long timeUs;
    public long sampleDurationUs;
    /**
     * Total bytes of the current frame, header included, taken from the last parsed header.
     */
    public int frameSize;
    public int variant;

    /**
     * str and i are copied into every format this reader builds, as language and selection flags.
     */
    public DolbyAudioReader(String str, int i, int i2) {
        this.variant = i2;
        switch (i2) {
            case 1:
                // The AC-4 path gathers a 16-byte header window before parsing.
                ParsableBitArray parsableBitArray = new ParsableBitArray(new byte[16], 16, 3, (byte) 0);
                this.bitArray = parsableBitArray;
                this.headerBuffer = new ParsableByteArray(parsableBitArray.d);
                this.state = 0;
                this.offset = 0;
                this.syncFound = false;
                this.timeUs = -9223372036854775807L;
                this.language = str;
                this.selectionFlags = i;
                return;
            default:
                // The AC-3/E-AC-3 path gathers a 128-byte header window before parsing; offset and
                // syncFound start at their defaults of 0 and false.
                ParsableBitArray parsableBitArray2 = new ParsableBitArray(new byte[128], 128, 3, (byte) 0);
                this.bitArray = parsableBitArray2;
                this.headerBuffer = new ParsableByteArray(parsableBitArray2.d);
                this.state = 0;
                this.timeUs = -9223372036854775807L;
                this.language = str;
                this.selectionFlags = i;
                return;
        }
    }

    private final void onFlagChange(boolean z) {
    }

    private final void onSeekReset(boolean z) {
    }

    @Override // unnamed.ElementaryStreamReader
    public final void a() {
        // Both variants clear the same scan state; format and trackOutput are kept, so a frame
        // with unchanged parameters after a seek does not announce a new format.
        int i = this.variant;
        switch (i) {
            case 0:
                this.state = 0;
                this.offset = 0;
                this.syncFound = false;
                this.timeUs = -9223372036854775807L;
                return;
            default:
                this.state = 0;
                this.offset = 0;
                this.syncFound = false;
                this.timeUs = -9223372036854775807L;
                return;
        }
    }

    @Override // unnamed.ElementaryStreamReader
    public final void c(ParsableByteArray parsableByteArray) {
        int variant = this.variant;
        int selectionFlags = this.selectionFlags;
        String str = this.language;
        ParsableBitArray parsableBitArray = this.bitArray;
        ParsableByteArray headerBuffer = this.headerBuffer;
        switch (variant) {
            case 0:
                // g() must have set trackOutput before any data arrives.
                Preconditions2.checkNotNull(this.trackOutput);
                // Each pass runs the handler for the current state, which consumes what it can and
                // may move to another state; the loop ends only when the chunk is used up.
                while (parsableByteArray.a() > 0) {
                    int state = this.state;
                    if (state != 0) {
                        if (state != 1) {
                            if (state == 2) {
                                // At most the bytes still missing from the frame are copied, so
                                // the start of the next frame in the same chunk is left for the
                                // sync scan. Example: frameSize 1536, offset 1000 and 800 bytes
                                // available copy 536 and leave 264.
                                int min = Math.min(parsableByteArray.a(), this.frameSize - this.offset);
                                this.trackOutput.b(parsableByteArray, min, 0);
                                int newOffset = this.offset + min;
                                this.offset = newOffset;
                                if (newOffset == this.frameSize) {
                                    // A frame cannot be committed before e() has given a time.
                                    Preconditions2.checkState(this.timeUs != -9223372036854775807L);
                                    // Commits the frameSize bytes written since the header as one
                                    // sample, with flags 1, at timeUs.
                                    this.trackOutput.a(this.timeUs, 1, this.frameSize, 0, null);
                                    // Later frames get their times by adding the duration, so only
                                    // the first frame after e() needs an explicit time.
                                    this.timeUs += this.sampleDurationUs;
                                    this.state = 0;
                                }
                            }
                        } else {
                            byte[] bArr = headerBuffer.a;
                            // offset starts at 2 here because the sync scan already stored the two
                            // sync bytes at the front of the buffer.
                            int min2 = Math.min(parsableByteArray.a(), 128 - this.offset);
                            parsableByteArray.e(this.offset, min2, bArr);
                            int newOffset = this.offset + min2;
                            this.offset = newOffset;
                            if (newOffset == 128) {
                                // Parsing starts from the first sync byte.
                                parsableBitArray.q(0);
                                int[] channelCounts = UnitUtils.channelCounts;
                                int[] sampleRates = UnitUtils.sampleRates;
                                // Peeks at the 5-bit field 40 bits in and then restores the
                                // position, so both branches parse from the start; values above 10
                                // take the E-AC-3 branch.
                                int position = parsableBitArray.g();
                                parsableBitArray.t(40);
                                boolean isEac3 = parsableBitArray.i(5) > 10;
                                parsableBitArray.q(position);
                                int sampleRate = -1;
                                int syncFrameSize;
                                int sampleCount;
                                int channelCount;
                                String mimeType;
                                int bitrate;
                                if (isEac3) {
                                    // Skips the 16-bit sync word.
                                    parsableBitArray.t(16);
                                    int streamTypeBits = parsableBitArray.i(2);
                                    int streamType;
                                    // Stream type values 0 to 2 are kept; 3 becomes -1, so none of
                                    // the type-specific checks below match it.
                                    if (streamTypeBits == 0) {
                                        streamType = 0;
                                    } else if (streamTypeBits == 1) {
                                        streamType = 1;
                                    } else if (streamTypeBits == 2) {
                                        streamType = 2;
                                    } else {
                                        streamType = -1;
                                    }
                                    parsableBitArray.t(3);
                                    // The 11-bit field plus one counts 16-bit words, e.g. 767
                                    // gives (767 + 1) * 2 = 1536 bytes.
                                    syncFrameSize = (parsableBitArray.i(11) + 1) * 2;
                                    int fscod = parsableBitArray.i(2);
                                    int audioBlocks;
                                    int numblkscod;
                                    // With fscod 3 the next 2 bits index the reduced sample-rate
                                    // table and the frame has 6 blocks (numblkscod 3); otherwise
                                    // those 2 bits are numblkscod itself.
                                    if (fscod == 3) {
                                        sampleRate = UnitUtils.reducedSampleRates[parsableBitArray.i(2)];
                                        numblkscod = 3;
                                        audioBlocks = 6;
                                    } else {
                                        numblkscod = parsableBitArray.i(2);
                                        audioBlocks = UnitUtils.blocksPerSyncframe[numblkscod];
                                        sampleRate = sampleRates[fscod];
                                    }
                                    sampleCount = audioBlocks * 256;
                                    // Example: 6 blocks give 1536 samples, and a 1536-byte frame
                                    // at 48000 Hz gives 1536 * 48000 / 192 = 384000.
                                    bitrate = syncFrameSize * sampleRate / (audioBlocks * 32);
                                    int acmod = parsableBitArray.i(3);
                                    boolean h = parsableBitArray.h();
                                    // The flag bit adds one channel to the count taken from the
                                    // acmod table.
                                    channelCount = channelCounts[acmod] + (h ? 1 : 0);
                                    // From here to the mime decision the reads only move the bit
                                    // position past optional fields; each h() consumes one flag
                                    // bit, so dropping or reordering any read shifts every later
                                    // field.
                                    parsableBitArray.t(10);
                                    if (parsableBitArray.h()) {
                                        parsableBitArray.t(8);
                                    }
                                    if (acmod == 0) {
                                        parsableBitArray.t(5);
                                        if (parsableBitArray.h()) {
                                            parsableBitArray.t(8);
                                        }
                                    }
                                    if (streamType == 1 && parsableBitArray.h()) {
                                        parsableBitArray.t(16);
                                    }
                                    if (parsableBitArray.h()) {
                                        if (acmod > 2) {
                                            parsableBitArray.t(2);
                                        }
                                        if ((acmod & 1) != 0 && acmod > 2) {
                                            parsableBitArray.t(6);
                                        }
                                        if ((acmod & 4) != 0) {
                                            parsableBitArray.t(6);
                                        }
                                        if (h && parsableBitArray.h()) {
                                            parsableBitArray.t(5);
                                        }
                                        if (streamType == 0) {
                                            if (parsableBitArray.h()) {
                                                parsableBitArray.t(6);
                                            }
                                            if (acmod == 0 && parsableBitArray.h()) {
                                                parsableBitArray.t(6);
                                            }
                                            if (parsableBitArray.h()) {
                                                parsableBitArray.t(6);
                                            }
                                            // Mix type 1 skips 5 bits and type 2 skips 12; type 3
                                            // reads its own length, which governs the final skip.
                                            int mixType = parsableBitArray.i(2);
                                            if (mixType == 1) {
                                                parsableBitArray.t(5);
                                            } else if (mixType == 2) {
                                                parsableBitArray.t(12);
                                            } else if (mixType == 3) {
                                                int mixDataSize = parsableBitArray.i(5);
                                                if (parsableBitArray.h()) {
                                                    parsableBitArray.t(5);
                                                    if (parsableBitArray.h()) {
                                                        parsableBitArray.t(4);
                                                    }
                                                    if (parsableBitArray.h()) {
                                                        parsableBitArray.t(4);
                                                    }
                                                    if (parsableBitArray.h()) {
                                                        parsableBitArray.t(4);
                                                    }
                                                    if (parsableBitArray.h()) {
                                                        parsableBitArray.t(4);
                                                    }
                                                    if (parsableBitArray.h()) {
                                                        parsableBitArray.t(4);
                                                    }
                                                    if (parsableBitArray.h()) {
                                                        parsableBitArray.t(4);
                                                    }
                                                    if (parsableBitArray.h()) {
                                                        parsableBitArray.t(4);
                                                    }
                                                    if (parsableBitArray.h()) {
                                                        if (parsableBitArray.h()) {
                                                            parsableBitArray.t(4);
                                                        }
                                                        if (parsableBitArray.h()) {
                                                            parsableBitArray.t(4);
                                                        }
                                                    }
                                                }
                                                if (parsableBitArray.h()) {
                                                    parsableBitArray.t(5);
                                                    if (parsableBitArray.h()) {
                                                        parsableBitArray.t(7);
                                                        if (parsableBitArray.h()) {
                                                            parsableBitArray.t(8);
                                                        }
                                                    }
                                                }
                                                // Skips (mixDataSize + 2) bytes of mixing data, e.g.
                                                // a size of 4 skips 48 bits.
                                                parsableBitArray.t((mixDataSize + 2) * 8);
                                                parsableBitArray.c();
                                            }
                                            if (acmod < 2) {
                                                if (parsableBitArray.h()) {
                                                    parsableBitArray.t(14);
                                                }
                                                if (acmod == 0 && parsableBitArray.h()) {
                                                    parsableBitArray.t(14);
                                                }
                                            }
                                            if (parsableBitArray.h()) {
                                                if (numblkscod == 0) {
                                                    parsableBitArray.t(5);
                                                } else {
                                                    // One flag per audio block, each followed by an
                                                    // optional 5-bit field.
                                                    for (int block = 0; block < audioBlocks; block++) {
                                                        if (parsableBitArray.h()) {
                                                            parsableBitArray.t(5);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    if (parsableBitArray.h()) {
                                        parsableBitArray.t(5);
                                        if (acmod == 2) {
                                            parsableBitArray.t(4);
                                        }
                                        if (acmod >= 6) {
                                            parsableBitArray.t(2);
                                        }
                                        if (parsableBitArray.h()) {
                                            parsableBitArray.t(8);
                                        }
                                        if (acmod == 0 && parsableBitArray.h()) {
                                            parsableBitArray.t(8);
                                        }
                                        if (fscod < 3) {
                                            parsableBitArray.s();
                                        }
                                    }
                                    if (streamType == 0 && numblkscod != 3) {
                                        parsableBitArray.s();
                                    }
                                    if (streamType == 2 && (numblkscod == 3 || parsableBitArray.h())) {
                                        parsableBitArray.t(6);
                                    }
                                    // Because of short-circuiting, the 6-bit and 8-bit fields are
                                    // read only when the earlier checks pass; the JOC mime type
                                    // needs the flag set and both values equal to 1.
                                    if (parsableBitArray.h() && parsableBitArray.i(6) == 1 && parsableBitArray.i(8) == 1) {
                                        mimeType = "audio/eac3-joc";
                                    } else {
                                        mimeType = "audio/eac3";
                                    }
                                } else {
                                    // Skips the sync word and the 16 bits after it to reach fscod.
                                    parsableBitArray.t(32);
                                    int fscod = parsableBitArray.i(2);
                                    // fscod 3 leaves the mime type null and, further down, leaves
                                    // sampleRate at -1.
                                    mimeType = fscod == 3 ? null : "audio/ac3";
                                    int frmsizecod = parsableBitArray.i(6);
                                    // The bitrate table is indexed by frmsizecod / 2 and the entry
                                    // is scaled by 1000.
                                    bitrate = UnitUtils.bitrates[frmsizecod / 2] * 1000;
                                    syncFrameSize = UnitUtils.syncframeSize(fscod, frmsizecod);
                                    parsableBitArray.t(8);
                                    int acmod = parsableBitArray.i(3);
                                    // These acmod-dependent 2-bit fields are skipped only to reach
                                    // the flag that adds a channel.
                                    if ((acmod & 1) != 0 && acmod != 1) {
                                        parsableBitArray.t(2);
                                    }
                                    if ((acmod & 4) != 0) {
                                        parsableBitArray.t(2);
                                    }
                                    if (acmod == 2) {
                                        parsableBitArray.t(2);
                                    }
                                    if (fscod < 3) {
                                        sampleRate = sampleRates[fscod];
                                    }
                                    boolean h2 = parsableBitArray.h();
                                    channelCount = channelCounts[acmod] + (h2 ? 1 : 0);
                                    // AC-3 frames always hold 1536 samples here.
                                    sampleCount = 1536;
                                }
                                androidx.media3.common.b bVar = this.format;
                                // A new format is built only on the first header or when channel
                                // count, sample rate or mime type change, so trackOutput.c only
                                // sees changes.
                                if (bVar == null || channelCount != bVar.A || sampleRate != bVar.B || !Util.a(mimeType, bVar.m)) {
                                    FormatBuilder formatBuilder = new FormatBuilder();
                                    formatBuilder.a = this.trackId;
                                    formatBuilder.l = MimeTypes.i(mimeType);
                                    formatBuilder.z = channelCount;
                                    formatBuilder.A = sampleRate;
                                    formatBuilder.d = str;
                                    formatBuilder.f = selectionFlags;
                                    formatBuilder.h = bitrate;
                                    // Only AC-3 also sets g to the bitrate; E-AC-3 sets just h.
                                    if ("audio/ac3".equals(mimeType)) {
                                        formatBuilder.g = bitrate;
                                    }
                                    androidx.media3.common.b bVar2 = new androidx.media3.common.b(formatBuilder);
                                    this.format = bVar2;
                                    this.trackOutput.c(bVar2);
                                }
                                this.frameSize = syncFrameSize;
                                // Example: 1536 samples at 48000 Hz give 1536 * 1000000 / 48000 =
                                // 32000 microseconds.
                                this.sampleDurationUs = sampleCount * 1000000L / this.format.B;
                                // The header bytes are rewound and written as the start of the
                                // sample; offset stays at 128, so state 2 copies only frameSize
                                // minus 128 more bytes.
                                headerBuffer.F(0);
                                this.trackOutput.b(headerBuffer, 128, 0);
                                this.state = 2;
                            }
                        }
                    } else {
                        // Consumes input one byte at a time until the two-byte sync word 0x0B 0x77
                        // is seen.
                        while (parsableByteArray.a() > 0) {
                            if (this.syncFound) {
                                int t = parsableByteArray.t();
                                if (t == 119) {
                                    this.syncFound = false;
                                    this.state = 1;
                                    byte[] bArr2 = headerBuffer.a;
                                    // Both sync bytes are stored at the front of the header, so
                                    // the parser and the output see the whole frame start.
                                    bArr2[0] = 11;
                                    bArr2[1] = 119;
                                    this.offset = 2;
                                    break;
                                }
                                // A byte that breaks the match may itself begin a new sync word,
                                // so 0B 0B 77 is still found.
                                this.syncFound = t == 11;
                            } else {
                                this.syncFound = parsableByteArray.t() == 11;
                            }
                        }
                    }
                }
                return;
            default:
                Preconditions2.checkNotNull(this.trackOutput);
                while (parsableByteArray.a() > 0) {
                    int state = this.state;
                    if (state != 0) {
                        if (state != 1) {
                            if (state == 2) {
                                int min3 = Math.min(parsableByteArray.a(), this.frameSize - this.offset);
                                this.trackOutput.b(parsableByteArray, min3, 0);
                                int newOffset = this.offset + min3;
                                this.offset = newOffset;
                                if (newOffset == this.frameSize) {
                                    Preconditions2.checkState(this.timeUs != -9223372036854775807L);
                                    this.trackOutput.a(this.timeUs, 1, this.frameSize, 0, null);
                                    this.timeUs += this.sampleDurationUs;
                                    this.state = 0;
                                }
                            }
                        } else {
                            byte[] bArr3 = headerBuffer.a;
                            // Copies until the 16-byte header window is full, starting after the
                            // two stored sync bytes.
                            int min4 = Math.min(parsableByteArray.a(), 16 - this.offset);
                            parsableByteArray.e(this.offset, min4, bArr3);
                            int newOffset = this.offset + min4;
                            this.offset = newOffset;
                            if (newOffset == 16) {
                                parsableBitArray.q(0);
                                // The returned header supplies the sample rate, frame size and
                                // sample count used below.
                                Ac4Header header = Ac4Util.F(parsableBitArray);
                                int sampleRate = header.sampleRate;
                                androidx.media3.common.b bVar4 = this.format;
                                // The AC-4 path always announces 2 channels, so only a change in
                                // sample rate or mime type rebuilds the format.
                                if (bVar4 == null || 2 != bVar4.A || sampleRate != bVar4.B || !"audio/ac4".equals(bVar4.m)) {
                                    FormatBuilder formatBuilder2 = new FormatBuilder();
                                    formatBuilder2.a = this.trackId;
                                    formatBuilder2.l = MimeTypes.i("audio/ac4");
                                    formatBuilder2.z = 2;
                                    formatBuilder2.A = sampleRate;
                                    formatBuilder2.d = str;
                                    formatBuilder2.f = selectionFlags;
                                    androidx.media3.common.b bVar5 = new androidx.media3.common.b(formatBuilder2);
                                    this.format = bVar5;
                                    this.trackOutput.c(bVar5);
                                }
                                this.frameSize = header.frameSize;
                                // Same duration rule as AC-3: sample count times one million
                                // divided by the format's sample rate.
                                this.sampleDurationUs = header.sampleCount * 1000000L / this.format.B;
                                headerBuffer.F(0);
                                // As with AC-3, offset stays at 16, so state 2 copies frameSize
                                // minus 16 more bytes.
                                this.trackOutput.b(headerBuffer, 16, 0);
                                this.state = 2;
                            }
                        }
                    } else {
                        while (parsableByteArray.a() > 0) {
                            if (this.syncFound) {
                                int t2 = parsableByteArray.t();
                                // syncFound is updated before the check, so 0xAC followed by 0xAC
                                // keeps the search armed.
                                this.syncFound = t2 == 172;
                                if (t2 == 64 || t2 == 65) {
                                    this.state = 1;
                                    byte[] bArr4 = headerBuffer.a;
                                    // -84 is 0xAC as a signed byte; the second sync byte is stored
                                    // as it was seen, 64 or 65.
                                    bArr4[0] = -84;
                                    bArr4[1] = t2 != 65 ? (byte) 64 : (byte) 65;
                                    this.offset = 2;
                                    break;
                                }
                            } else {
                                this.syncFound = parsableByteArray.t() == 172;
                            }
                        }
                    }
                }
                return;
        }
    }

    @Override // unnamed.ElementaryStreamReader
    public final void e(int i, long j) {
        int i2 = this.variant;
        switch (i2) {
            case 0:
                // Stores the time for the next frame to commit; i is not used.
                this.timeUs = j;
                return;
            default:
                this.timeUs = j;
                return;
        }
    }

    @Override // unnamed.ElementaryStreamReader
    public final void f(boolean z) {
        // Has no effect in either variant.
        int i = this.variant;
    }

    @Override // unnamed.ElementaryStreamReader
    public final void g(ExtractorOutput extractorOutput, TrackIdGenerator trackIdGenerator) {
        int i = this.variant;
        switch (i) {
            case 0:
                trackIdGenerator.a();
                trackIdGenerator.b();
                this.trackId = trackIdGenerator.f;
                trackIdGenerator.b();
                this.trackOutput = extractorOutput.p(trackIdGenerator.e, 1);
                return;
            default:
                trackIdGenerator.a();
                trackIdGenerator.b();
                this.trackId = trackIdGenerator.f;
                trackIdGenerator.b();
                this.trackOutput = extractorOutput.p(trackIdGenerator.e, 1);
                return;
        }
    }

    /**
     * No language, no selection flags, and the AC-3/E-AC-3 path.
     */
    public DolbyAudioReader() {
        this(null, 0, 0);
    }
}
