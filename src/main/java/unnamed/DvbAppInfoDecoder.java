/*
 * Parses one application information section from the buffer into Metadata holding AppInfoTable
 * entries. Each entry pairs an application's control code with a URL joined from a base and an
 * extension found in its descriptors. Returns null when the first byte is not 116 or when no
 * application yields both parts.
 */
package unnamed;

import androidx.media3.common.Metadata;
import androidx.media3.extractor.metadata.dvbsi.AppInfoTable;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;

public final class DvbAppInfoDecoder extends MetadataDecoderBase {

   @Override
   public final Metadata decode(MetadataBuffer inputBuffer, ByteBuffer buffer) {
      // 116 (0x74) is the table id of an application information table.
      if (buffer.get() != 116) {
         return null;
      } else {
         ParsableBitArray bits = new ParsableBitArray(buffer.array(), buffer.limit(), 3, (byte)0);
         bits.skipBits(12);
         int sectionLength = bits.readBits(12);
         // The end leaves out the last 4 bytes of the declared section length, so those trailing
         // bytes are never parsed as an application.
         int sectionEnd = bits.getBytePosition() + sectionLength - 4;
         bits.skipBits(44);
         // Skips the common descriptor loop, using its 12-bit length.
         bits.skipBytes(bits.readBits(12));
         bits.skipBits(16);
         ArrayList tables = new ArrayList();

         while (bits.getBytePosition() < sectionEnd) {
            // Each application entry skips its 48-bit identifier before reading the control code.
            bits.skipBits(48);
            int controlCode = bits.readBits(8);
            bits.skipBits(4);
            int loopLength = bits.readBits(12);
            int loopEnd = bits.getBytePosition() + loopLength;
            String urlBase = null;
            String urlExtension = null;

            while (bits.getBytePosition() < loopEnd) {
               int descriptorTag = bits.readBits(8);
               int descriptorLength = bits.readBits(8);
               int descriptorEnd = bits.getBytePosition() + descriptorLength;
               if (descriptorTag == 2) {
                  int protocolId = bits.readBits(16);
                  bits.skipBits(8);
                  if (protocolId == 3) {
                     // Each pass reads a length-prefixed base and skips the extension strings that
                     // follow it. With several bases, the last one read wins.
                     while (bits.getBytePosition() < descriptorEnd) {
                        int baseLength = bits.readBits(8);
                        Charset charset = TextEncodings.DEFAULT;
                        byte[] baseBytes = new byte[baseLength];
                        bits.readBytes(baseLength, baseBytes);
                        urlBase = new String(baseBytes, charset);
                        int extensionCount = bits.readBits(8);

                        for (int index = 0; index < extensionCount; ++index) {
                           bits.skipBytes(bits.readBits(8));
                        }
                     }
                  }
               } else if (descriptorTag == 21) {
                  Charset charset = TextEncodings.DEFAULT;
                  byte[] extensionBytes = new byte[descriptorLength];
                  bits.readBytes(descriptorLength, extensionBytes);
                  urlExtension = new String(extensionBytes, charset);
               }

               // Jumping to the declared descriptor end puts the reader back in step whatever the
               // descriptor held, including tags that are not recognised.
               bits.setPosition(descriptorEnd * 8);
            }

            bits.setPosition(loopEnd * 8);
            // An application is kept only when it has both parts; a base "a/" with extension
            // "b.html" gives "a/b.html".
            if (urlBase != null && urlExtension != null) {
               tables.add(new AppInfoTable(controlCode, urlBase.concat(urlExtension)));
            }
         }

         return !tables.isEmpty() ? new Metadata(tables) : null;
      }
   }
}
