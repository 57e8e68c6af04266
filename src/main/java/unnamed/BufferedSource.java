/*
 * Declares a readable byte source that is also an NIO ReadableByteChannel and exposes its Buffer2.
 * It offers reads of bytes, short and int values, byte strings and arrays, and text as UTF-8 or in
 * a given charset, along with skipping, selection against Options and range comparison.
 */
package unnamed;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedSource extends Source, ReadableByteChannel {
   Buffer2 buffer();

   boolean request(long byteCount);

   void require(long byteCount);

   InputStream inputStream();

   byte readByte();

   ByteString readByteString(long byteCount);

   short readShort();

   int readInt();

   long readAll(DataSink sink);

   String readUtf8();

   String readUtf8LineStrict() throws EOFException;

   long completeSegmentByteCount();

   String readString(Charset charset);

   byte[] readByteArray();

   ByteString readByteStringAll();

   int select(Options options);

   boolean rangeEquals(long offset, ByteString bytes);

   void skip(long byteCount);

   String readUtf8Bytes(long byteCount) throws EOFException;
}
