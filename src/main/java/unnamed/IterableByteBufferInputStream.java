/*
 * Reads a sequence of byte buffers as one input stream without changing the buffers' own
 * positions. The constructor counts the buffers. advanceBuffer then steps the iterator and caches
 * either the backing array and its offset or the native address of each buffer. read copies from
 * that cached source at bufferPosition, and advance moves on to the next buffer once the position
 * reaches the limit. The stream ends when currentIndex equals bufferCount.
 */
package unnamed;

import com.google.protobuf.Internal;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Iterator;

public final class IterableByteBufferInputStream extends InputStream {
    public int bufferCount;
    public int bufferPosition;
    public final Iterator iterator;
    public ByteBuffer currentBuffer;
    /**
     * Starts at -1 so that the first advanceBuffer call makes it 0 for the first buffer.
     */
    public int currentIndex = -1;
    public boolean useArray;
    public byte[] array;
    public int arrayOffset;
    public long currentAddress;

    public IterableByteBufferInputStream(Iterable<ByteBuffer> iterable) {
        this.iterator = iterable.iterator();
        this.bufferCount = 0;
        // Counting uses a second pass over the iterable, so the iterable must yield the same
        // buffers again for the count to match the iterator.
        for (ByteBuffer buffer : iterable) {
            this.bufferCount++;
        }
        if (advanceBuffer()) {
            return;
        }
        // With no buffers, the empty buffer is used and currentIndex 0 equals bufferCount 0, so
        // every read returns -1.
        this.currentBuffer = Internal.EMPTY_BYTE_BUFFER;
        this.currentIndex = 0;
        this.bufferPosition = 0;
        this.currentAddress = 0L;
    }

    public final boolean advanceBuffer() {
        // The index is incremented even when no buffer is left, so after the last buffer it
        // reaches bufferCount and marks the end of the stream.
        this.currentIndex++;
        Iterator it = this.iterator;
        if (!it.hasNext()) {
            return false;
        }
        ByteBuffer byteBuffer = (ByteBuffer) it.next();
        this.currentBuffer = byteBuffer;
        this.bufferPosition = byteBuffer.position();
        if (this.currentBuffer.hasArray()) {
            this.useArray = true;
            this.array = this.currentBuffer.array();
            this.arrayOffset = this.currentBuffer.arrayOffset();
        } else {
            this.useArray = false;
            this.currentAddress = UnsafeAccess.addressOf(this.currentBuffer);
            this.array = null;
        }
        return true;
    }

    public final void advance(int count) {
        int newPosition = this.bufferPosition + count;
        this.bufferPosition = newPosition;
        // Moving on only on an exact hit of the limit relies on reads never passing it, which the
        // length clamp in read ensures.
        if (newPosition == this.currentBuffer.limit()) {
            advanceBuffer();
        }
    }

    @Override
    public final int read(byte[] target, int offset, int length) {
        if (this.currentIndex == this.bufferCount) {
            return -1;
        }
        int limit = this.currentBuffer.limit();
        int position = this.bufferPosition;
        int remaining = limit - position;
        // A read never crosses a buffer boundary. For example, asking for 10 bytes with 4 left
        // returns 4, and the next call reads from the next buffer.
        if (length > remaining) {
            length = remaining;
        }
        if (this.useArray) {
            System.arraycopy(this.array, position + this.arrayOffset, target, offset, length);
            advance(length);
        } else {
            // The buffer's own position is moved only for the bulk get and then restored, so the
            // caller sees the buffer unchanged.
            int savedPosition = this.currentBuffer.position();
            this.currentBuffer.position(this.bufferPosition);
            this.currentBuffer.get(target, offset, length);
            this.currentBuffer.position(savedPosition);
            advance(length);
        }
        return length;
    }

    @Override
    public final int read() {
        if (this.currentIndex == this.bufferCount) {
            return -1;
        }
        if (this.useArray) {
            byte value = this.array[this.bufferPosition + this.arrayOffset];
            advance(1);
            return value & 255;
        }
        // Direct buffers are read through their native address plus the logical position.
        int value = (UnsafeAccess.memory.getByte(this.bufferPosition + this.currentAddress) & 255) & 0xFF;
        advance(1);
        return value;
    }
}
