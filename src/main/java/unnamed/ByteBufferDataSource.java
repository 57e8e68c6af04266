/*
 * Serves position, seek, size, slice and read calls over an in-memory buffer for the zzini
 * interface. It works on its own duplicate, which shares content with the caller's buffer but
 * moves its position separately. Positions and sizes arrive as long and are cast to int.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzini;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferDataSource implements zzini {
    public final ByteBuffer buffer;

    public ByteBufferDataSource(ByteBuffer buffer) {
        this.buffer = buffer.duplicate();
    }

    @Override
    public final void close() {
    }

    @Override
    public final long zzc() {
        return (long)this.buffer.position();
    }

    @Override
    public final void b(long position) {
        ((Buffer) this.buffer).position((int)position);
    }

    @Override
    public final long zzb() {
        return (long)this.buffer.limit();
    }

    @Override
    public final ByteBuffer a(long offset, long size) {
        // Returns a view of size bytes starting at offset and restores the shared position
        // afterwards. For example, offset 10 and size 4 give bytes 10 to 13, and the position
        // stays where it was.
        ByteBuffer originalSlice = this.buffer;
        int originalPosition = originalSlice.position();
        ((Buffer) originalSlice).position((int)offset);
        ByteBuffer splitBuffer = originalSlice.slice();
        ((Buffer) splitBuffer).limit((int)size);
        ((Buffer) originalSlice).position(originalPosition);
        return splitBuffer;
    }

    @Override
    public final int d0(ByteBuffer dst) {
        ByteBuffer origBuff = this.buffer;
        // Returns -1 only when the source is exhausted and dst still has room. Otherwise it copies
        // min(dst remaining, source remaining) bytes, which is 0 when dst is full.
        if (origBuff.remaining() == 0 && dst.remaining() > 0) {
            return -1;
        } else {
            int bytesCopied = Math.min(dst.remaining(), origBuff.remaining());
            byte[] byteBuffer = new byte[bytesCopied];
            origBuff.get(byteBuffer);
            dst.put(byteBuffer);
            return bytesCopied;
        }
    }
}
