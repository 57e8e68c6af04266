/*
 * Splits a byte stream of compressed audio frames into samples: type 0 handles AC-3 and E-AC-3
 * with a 128-byte header, and any other type handles AC-4 with a 16-byte header. consume runs a
 * three-state loop: state 0 hunts for a sync word, state 1 gathers the header and parses format,
 * frame size and duration from it, and state 2 copies the rest of the frame to the output. All
 * progress is kept in fields, so a frame may span any number of consume calls. createTracks must
 * run before consume, seek supplies timestamps, and reset returns to the sync search.
 */
package unnamed;

public final class AudioSampleReader implements ElementaryStreamReader {
   /**
    * Selects the codec branch in every method: 0 for AC-3/E-AC-3, anything else for AC-4.
    */
   public final int type;
   public final String language;
   public final ParsableByteArray byteArray;
   public final ParsableBitArray bitArray;
   /**
    * 0 means searching for sync, 1 means gathering header bytes, and 2 means copying the frame
    * body.
    */
   public int state;
   /**
    * Bytes of the current frame handled so far, header included, so state 2 ends when this equals
    * frameSize.
    */
   public int bytesRead;
   /**
    * True when the last byte read matched the first sync byte; it is kept across calls so a sync
    * word split between two buffers is still found.
    */
   public boolean syncing;
   /**
    * Timestamp for the next completed frame; the sentinel value means none is known, and frames
    * then get no metadata.
    */
   public long timeUs;
   public String trackId;
   public Format format;
   public TrackOutput output;
   /**
    * Total frame length in bytes, header included, taken from the parsed header.
    */
   public int frameSize;
   public long sampleDurationUs;

   public AudioSampleReader(String language, int type) {
      this.type = type;
      switch(type) {
      case 1:
         // The byte and bit views share one buffer, so header bytes gathered through
         // byteArray.data are exactly what bitArray parses; 16 bytes fits the AC-4 header that
         // type 1 reads.
         byte[] smallBuffer = new byte[16];
         this.bitArray = new ParsableBitArray(smallBuffer, 16, 2, (byte)0);
         this.byteArray = new ParsableByteArray(smallBuffer, 3, false);
         this.state = 0;
         this.bytesRead = 0;
         this.syncing = false;
         this.timeUs = -9223372036854775807L;
         this.language = language;
         break;
      default:
         // Types other than 1 get a 128-byte buffer, which is the header size read by the type 0
         // branch.
         byte[] largeBuffer = new byte[128];
         this.bitArray = new ParsableBitArray(largeBuffer, 128, 2, (byte)0);
         this.byteArray = new ParsableByteArray(largeBuffer, 3, false);
         this.state = 0;
         this.timeUs = -9223372036854775807L;
         this.language = language;
      }

   }

   @Override
   public final void consume(ParsableByteArray data) {
      int type = this.type;
      String language = this.language;
      ParsableBitArray bits = this.bitArray;
      ParsableByteArray header = this.byteArray;
      switch(type) {
      case 0:
         // output is set only in createTracks, so that call must come before any data arrives.
         ViewHierarchyUtil.checkNotNull(this.output);

         // Each pass acts on the current state; a state may stop part-way when input runs out and
         // resume on the next call.
         while(data.bytesLeft() > 0) {
            int state = this.state;
            int length;
            if (state != 0) {
               if (state != 1) {
                  if (state == 2) {
                     // Copies at most what the frame still needs: e.g. frameSize 1536, bytesRead
                     // 128 and 2000 bytes left copies 1408 and leaves 592 for the next sync
                     // search.
                     length = Math.min(data.bytesLeft(), this.frameSize - this.bytesRead);
                     this.output.sampleData(length, data);
                     int bytesRead = this.bytesRead + length;
                     this.bytesRead = bytesRead;
                     int frameSize = this.frameSize;
                     if (bytesRead == frameSize) {
                        long timeUs = this.timeUs;
                        // Metadata for the whole frame is emitted only when a timestamp is known;
                        // timeUs then advances by one frame's duration, so consecutive frames get
                        // consecutive times.
                        if (timeUs != -9223372036854775807L) {
                           this.output.sampleMetadata(timeUs, 1, frameSize, 0, null);
                           this.timeUs += this.sampleDurationUs;
                        }

                        this.state = 0;
                     }
                  }
               } else {
                  byte[] headerBytes = header.data;
                  // Gathers up to 128 header bytes, continuing after the two sync bytes already
                  // stored at offsets 0 and 1.
                  length = Math.min(data.bytesLeft(), 128 - this.bytesRead);
                  data.readBytes(this.bytesRead, length, headerBytes);
                  int bytesRead = this.bytesRead + length;
                  this.bytesRead = bytesRead;
                  if (bytesRead == 128) {
                     bits.setPosition(0);
                     int[] channelCounts = Ac3Tables.channelCounts;
                     int[] sampleRates = Ac3Tables.sampleRates;
                     // Peeks at the 5-bit field 40 bits in and restores the position, so both
                     // parsers start from the buffer's first bit; values above 10 choose the
                     // E-AC-3 path.
                     int position = bits.getPosition();
                     bits.skipBits(40);
                     boolean isEac3 = bits.readBits(5) > 10;
                     bits.setPosition(position);
                     int frameSize;
                     int sampleRate;
                     int sampleCount;
                     int channelCount;
                     String mimeType;
                     if (isEac3) {
                        bits.skipBits(16);
                        // Maps the 2-bit values 0, 1 and 2 to themselves and 3 to -1, which
                        // matches none of the streamType checks below.
                        int streamTypeBits = bits.readBits(2);
                        int streamType;
                        if (streamTypeBits != 0) {
                           if (streamTypeBits != 1) {
                              if (streamTypeBits != 2) {
                                 streamType = -1;
                              } else {
                                 streamType = 2;
                              }
                           } else {
                              streamType = 1;
                           }
                        } else {
                           streamType = 0;
                        }

                        bits.skipBits(3);
                        // The 11-bit field plus one, doubled: e.g. 767 gives 1536 bytes.
                        frameSize = (bits.readBits(11) + 1) * 2;
                        int fscod = bits.readBits(2);
                        int blockCount;
                        int blocksCode;
                        // fscod 3 takes its rate from the reduced table and fixes 6 blocks with
                        // blocksCode 3; otherwise a 2-bit code indexes blocks per frame and fscod
                        // indexes the rate.
                        if (fscod == 3) {
                           sampleRate = Ac3Tables.reducedSampleRates[bits.readBits(2)];
                           blocksCode = 3;
                           blockCount = 6;
                        } else {
                           blocksCode = bits.readBits(2);
                           blockCount = Ac3Tables.blocksPerSyncframe[blocksCode];
                           sampleRate = sampleRates[fscod];
                        }

                        // Each block holds 256 samples, so 6 blocks give 1536.
                        sampleCount = blockCount * 256;
                        int acmod = bits.readBits(3);
                        int lfeon = bits.readBit() ? 1 : 0;
                        // acmod indexes the channel table, and a set LFE bit adds one channel.
                        channelCount = channelCounts[acmod] + lfeon;
                        // From here to the extension check, each readBit is a presence flag
                        // deciding whether the next field is skipped; the reads must stay in this
                        // order or every later field is read from the wrong bit.
                        bits.skipBits(10);
                        if (bits.readBit()) {
                           bits.skipBits(8);
                        }

                        if (acmod == 0) {
                           bits.skipBits(5);
                           if (bits.readBit()) {
                              bits.skipBits(8);
                           }
                        }

                        if (streamType == 1 && bits.readBit()) {
                           bits.skipBits(16);
                        }

                        if (bits.readBit()) {
                           if (acmod > 2) {
                              bits.skipBits(2);
                           }

                           if ((acmod & 1) != 0 && acmod > 2) {
                              bits.skipBits(6);
                           }

                           if ((acmod & 4) != 0) {
                              bits.skipBits(6);
                           }

                           if (lfeon != 0 && bits.readBit()) {
                              bits.skipBits(5);
                           }

                           if (streamType == 0) {
                              if (bits.readBit()) {
                                 bits.skipBits(6);
                              }

                              if (acmod == 0 && bits.readBit()) {
                                 bits.skipBits(6);
                              }

                              if (bits.readBit()) {
                                 bits.skipBits(6);
                              }

                              int mixLevel = bits.readBits(2);
                              if (mixLevel == 1) {
                                 bits.skipBits(5);
                              } else if (mixLevel == 2) {
                                 bits.skipBits(12);
                              } else if (mixLevel == 3) {
                                 int mixDataLength = bits.readBits(5);
                                 if (bits.readBit()) {
                                    bits.skipBits(5);
                                    if (bits.readBit()) {
                                       bits.skipBits(4);
                                    }

                                    if (bits.readBit()) {
                                       bits.skipBits(4);
                                    }

                                    if (bits.readBit()) {
                                       bits.skipBits(4);
                                    }

                                    if (bits.readBit()) {
                                       bits.skipBits(4);
                                    }

                                    if (bits.readBit()) {
                                       bits.skipBits(4);
                                    }

                                    if (bits.readBit()) {
                                       bits.skipBits(4);
                                    }

                                    if (bits.readBit()) {
                                       bits.skipBits(4);
                                    }

                                    if (bits.readBit()) {
                                       if (bits.readBit()) {
                                          bits.skipBits(4);
                                       }

                                       if (bits.readBit()) {
                                          bits.skipBits(4);
                                       }
                                    }
                                 }

                                 if (bits.readBit()) {
                                    bits.skipBits(5);
                                    if (bits.readBit()) {
                                       bits.skipBits(7);
                                       if (bits.readBit()) {
                                          bits.skipBits(8);
                                       }
                                    }
                                 }

                                 // Skips the mix data, whose length field counts bytes minus two
                                 // (e.g. 3 gives 40 bits), then realigns to a byte boundary.
                                 bits.skipBits((mixDataLength + 2) * 8);
                                 bits.byteAlign();
                              }

                              if (acmod < 2) {
                                 if (bits.readBit()) {
                                    bits.skipBits(14);
                                 }

                                 if (acmod == 0 && bits.readBit()) {
                                    bits.skipBits(14);
                                 }
                              }

                              if (bits.readBit()) {
                                 // blocksCode 0 carries a single 5-bit field; otherwise each of
                                 // the blockCount blocks has its own flag.
                                 if (blocksCode == 0) {
                                    bits.skipBits(5);
                                 } else {
                                    for(int block = 0; block < blockCount; ++block) {
                                       if (bits.readBit()) {
                                          bits.skipBits(5);
                                       }
                                    }
                                 }
                              }
                           }
                        }

                        if (bits.readBit()) {
                           bits.skipBits(5);
                           if (acmod == 2) {
                              bits.skipBits(4);
                           }

                           if (acmod >= 6) {
                              bits.skipBits(2);
                           }

                           if (bits.readBit()) {
                              bits.skipBits(8);
                           }

                           if (acmod == 0 && bits.readBit()) {
                              bits.skipBits(8);
                           }

                           if (fscod < 3) {
                              bits.skipBit();
                           }
                        }

                        if (streamType == 0 && blocksCode != 3) {
                           bits.skipBit();
                        }

                        if (streamType == 2 && (blocksCode == 3 || bits.readBit())) {
                           bits.skipBits(6);
                        }

                        // A set flag followed by the values 1 and 1 selects audio/eac3-joc, and
                        // anything else gives audio/eac3; short-circuiting stops further reads
                        // once a check fails.
                        if (bits.readBit() && bits.readBits(6) == 1 && bits.readBits(8) == 1) {
                           mimeType = "audio/eac3-joc";
                        } else {
                           mimeType = "audio/eac3";
                        }
                     } else {
                        // Plain AC-3 path: fscod follows 32 skipped bits, and fscod 3 leaves the
                        // MIME type null and the rate at -1.
                        bits.skipBits(32);
                        int fscod = bits.readBits(2);
                        if (fscod == 3) {
                           mimeType = null;
                        } else {
                           mimeType = "audio/ac3";
                        }

                        // Frame size comes from a table keyed by fscod and the 6-bit size code.
                        frameSize = Ac3Tables.syncframeSize(fscod, bits.readBits(6));
                        bits.skipBits(8);
                        int acmod = bits.readBits(3);
                        // These optional 2-bit fields depend on acmod and are skipped so that the
                        // LFE bit is read from the right place.
                        if ((acmod & 1) != 0 && acmod != 1) {
                           bits.skipBits(2);
                        }

                        if ((acmod & 4) != 0) {
                           bits.skipBits(2);
                        }

                        if (acmod == 2) {
                           bits.skipBits(2);
                        }

                        if (fscod < 3) {
                           sampleRate = sampleRates[fscod];
                        } else {
                           sampleRate = -1;
                        }

                        int lfeon = bits.readBit() ? 1 : 0;
                        channelCount = channelCounts[acmod] + lfeon;
                        sampleCount = 1536;
                     }

                     Format format = this.format;
                     // A new Format is built and sent only when channel count, sample rate or MIME
                     // type differs from the stored one, so repeated identical headers send
                     // nothing.
                     if (format == null || channelCount != format.channelCount || sampleRate != format.sampleRate || !ClampLow.areEqual(mimeType, format.sampleMimeType)) {
                        FormatBuilder builder = new FormatBuilder();
                        builder.id = this.trackId;
                        builder.sampleMimeType = mimeType;
                        builder.channelCount = channelCount;
                        builder.sampleRate = sampleRate;
                        builder.language = language;
                        format = new Format(builder);
                        this.format = format;
                        this.output.format(format);
                     }

                     this.frameSize = frameSize;
                     // Uses the stored format's rate: e.g. 1536 samples at 48000 Hz give 32000 µs.
                     this.sampleDurationUs = (long)sampleCount * 1000000L / (long)this.format.sampleRate;
                     // Rewinds and passes the 128 header bytes to the output as the start of the
                     // sample; bytesRead stays at 128, so state 2 counts them toward frameSize.
                     header.setPosition(0);
                     this.output.sampleData(128, header);
                     this.state = 2;
                  }
               }
            } else {
               // look for the 0x0B 0x77 sync word
               while(data.bytesLeft() > 0) {
                  // With no pending first byte, only 0x0B arms the search; after it, 0x77
                  // completes the match, and any other byte re-arms the search only if it is
                  // itself 0x0B.
                  if (!this.syncing) {
                     this.syncing = data.readUnsignedByte() == 11;
                  } else {
                     int value = data.readUnsignedByte();
                     if (value == 119) {
                        this.syncing = false;
                        this.state = 1;
                        byte[] headerBytes = header.data;
                        // The consumed sync bytes are written back into the header so that both
                        // the parser and the emitted sample see the complete start of the frame.
                        headerBytes[0] = 11;
                        headerBytes[1] = 119;
                        this.bytesRead = 2;
                        break;
                     }

                     this.syncing = value == 11;
                  }
               }
            }
         }
         break;
      default:
         ViewHierarchyUtil.checkNotNull(this.output);

         // Same three states as the AC-3 branch, but with a 16-byte header parsed by Ac4Headers.
         while(data.bytesLeft() > 0) {
            int state = this.state;
            int length;
            if (state != 0) {
               if (state != 1) {
                  if (state == 2) {
                     length = Math.min(data.bytesLeft(), this.frameSize - this.bytesRead);
                     this.output.sampleData(length, data);
                     int bytesRead = this.bytesRead + length;
                     this.bytesRead = bytesRead;
                     int frameSize = this.frameSize;
                     if (bytesRead == frameSize) {
                        long timeUs = this.timeUs;
                        if (timeUs != -9223372036854775807L) {
                           this.output.sampleMetadata(timeUs, 1, frameSize, 0, null);
                           this.timeUs += this.sampleDurationUs;
                        }

                        this.state = 0;
                     }
                  }
               } else {
                  byte[] headerBytes = header.data;
                  length = Math.min(data.bytesLeft(), 16 - this.bytesRead);
                  data.readBytes(this.bytesRead, length, headerBytes);
                  // bytesRead includes the two sync bytes, so it reaches 16 when the header is
                  // complete.
                  length += this.bytesRead;
                  this.bytesRead = length;
                  if (length == 16) {
                     bits.setPosition(0);
                     Ac4SyncFrameInfo info = Ac4Headers.parseSyncframeInfo(bits);
                     int sampleRate = info.sampleRate;
                     Format format = this.format;
                     // AC-4 output is always declared as 2 channels; a new Format goes out only
                     // when none exists yet or the rate or MIME type differs.
                     if (format == null || 2 != format.channelCount || sampleRate != format.sampleRate || !"audio/ac4".equals(format.sampleMimeType)) {
                        FormatBuilder builder = new FormatBuilder();
                        builder.id = this.trackId;
                        builder.sampleMimeType = "audio/ac4";
                        builder.channelCount = 2;
                        builder.sampleRate = sampleRate;
                        builder.language = language;
                        format = new Format(builder);
                        this.format = format;
                        this.output.format(format);
                     }

                     this.frameSize = info.frameSize;
                     this.sampleDurationUs = info.sampleCount * 1000000L / (long)this.format.sampleRate;
                     header.setPosition(0);
                     // The header becomes the sample's first 16 bytes and counts toward frameSize.
                     this.output.sampleData(16, header);
                     this.state = 2;
                  }
               }
            } else {
               // look for 0xAC followed by 0x40 or 0x41
               while(data.bytesLeft() > 0) {
                  if (!this.syncing) {
                     this.syncing = data.readUnsignedByte() == 172;
                  } else {
                     int value = data.readUnsignedByte();
                     // A repeated 0xAC keeps the search armed; 0x40 or 0x41 after 0xAC completes
                     // the sync, and whichever second byte matched is stored.
                     this.syncing = value == 172;
                     if (value == 64 || value == 65) {
                        this.state = 1;
                        byte[] headerBytes = header.data;
                        // -84 is the signed-byte form of 0xAC.
                        headerBytes[0] = -84;
                        byte secondByte;
                        if (value == 65) {
                           secondByte = 65;
                        } else {
                           secondByte = 64;
                        }

                        headerBytes[1] = secondByte;
                        this.bytesRead = 2;
                        break;
                     }
                  }
               }
            }
         }
      }

   }

   @Override
   public final void createTracks(ExtractorOutput extractorOutput, TrackIdGenerator idGenerator) {
      // Both branches register one track of type 1 and keep its format id for later Format
      // objects.
      switch(this.type) {
      case 0:
         idGenerator.generateNewId();
         idGenerator.checkInitialized();
         this.trackId = idGenerator.formatId;
         idGenerator.checkInitialized();
         this.output = extractorOutput.track(idGenerator.trackId, 1);
         break;
      default:
         idGenerator.generateNewId();
         idGenerator.checkInitialized();
         this.trackId = idGenerator.formatId;
         idGenerator.checkInitialized();
         this.output = extractorOutput.track(idGenerator.trackId, 1);
      }

   }

   @Override
   public final void packetFinished() {
      // No per-packet work is done; frames end by byte count, not at packet boundaries.
      int type = this.type;
   }

   @Override
   public final void reset() {
      // Drops any partial header or frame and the timestamp, then returns to the sync search; the
      // stored Format is kept, so a header identical to it sends no new format.
      switch(this.type) {
      case 0:
         this.state = 0;
         this.bytesRead = 0;
         this.syncing = false;
         this.timeUs = -9223372036854775807L;
         break;
      default:
         this.state = 0;
         this.bytesRead = 0;
         this.syncing = false;
         this.timeUs = -9223372036854775807L;
      }

   }

   @Override
   public final void seek(int flags, long pesTimeUs) {
      switch(this.type) {
      case 0:
         if (pesTimeUs != -9223372036854775807L) {
            this.timeUs = pesTimeUs;
         }
         break;
      default:
         if (pesTimeUs != -9223372036854775807L) {
            this.timeUs = pesTimeUs;
         }
      }

   }

   private final void releaseInternal() {
   }

   private final void resetInternal() {
   }
}
