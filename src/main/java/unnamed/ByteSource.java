/*
 * Declares byte, int and long reads from a buffered source, plus request, skip and exhaustion
 * checks.
 */
package unnamed;

public interface ByteSource extends RawSource {
    byte readByte();

    SourceBuffer buffer();

    boolean exhausted();

    int read(int offset, int byteCount, byte[] sink);

    int readInt();

    long readLong();

    boolean request(long byteCount);

    void skip(long byteCount);
}
