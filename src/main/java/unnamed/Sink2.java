/*
 * Data sink that is both Closeable and Flushable; redeclaring close and flush without a throws
 * clause frees callers from the checked IOException.
 */
package unnamed;

import java.io.Closeable;
import java.io.Flushable;

public interface Sink2 extends Closeable, Flushable {
    @Override
    void close();

    @Override
    void flush();

    Timeout timeout();

    void write(Buffer2 buffer2, long j);
}
