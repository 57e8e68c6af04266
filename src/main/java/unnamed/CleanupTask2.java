/*
 * A named task whose kind picks the work runOnce does on target. Kind 0 runs maintenance on a disk
 * cache under its lock. Kind 1 makes one call on an HTTP/2 connection's writer and reports any
 * IOException to the connection. Kind 2 scans a connection pool, evicts at most one idle
 * connection and returns the nanoseconds to wait before the next scan. Any other kind invokes
 * target as a Kotlin function. Cases 0, 1 and the default return -1L.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.util.concurrent.ConcurrentLinkedQueue;

import kotlin.jvm.functions.Function0;

public final class CleanupTask2 extends Task2 {

    /**
     * Chooses the branch in runOnce; target must be of the type that branch casts to.
     */
    public final int kind;
    public final Object target;

    @Override
    public final long runOnce() {
        switch (kind) {
            case 0:{
                DiskCache diskCache = (DiskCache) target;
                synchronized (diskCache) {
                    // Maintenance runs only when flag l is set and m is not.
                    if (diskCache.l && !diskCache.m) {
                        try {
                            diskCache.O();
                        } catch (IOException ignored) {
                            // A failure in O() only sets n, and the step below still runs.
                            diskCache.n = true;
                        }
                        try {
                            if (diskCache.i()) {
                                diskCache.r();
                                diskCache.i = 0;
                            }
                        } catch (IOException ignored) {
                            // When r() fails, o is set and the sink g is replaced by one that
                            // discards everything, so later writes to it are dropped.
                            diskCache.o = true;
                            diskCache.g = new BufferedSinkWrapper(new DiscardingSink());
                        }
                    }
                }
                return -1L;
            }

            case 1:{
                Http2Connection http2Connection = (Http2Connection) target;
                try {
                    http2Connection.w.i(2, 0, false);
                } catch (IOException e) {
                    http2Connection.d(e);
                }
                return -1L;
            }

            case 2:{
                ConnectionPool connectionPool = (ConnectionPool) target;
                long nanoTime = System.nanoTime();
                long longestIdleDuration = Long.MIN_VALUE;
                RealConnection realConnection = null;
                int idleCount = 0;
                int inUseCount = 0;
                // Each connection is examined under its own lock. c(candidate, now) above zero
                // counts it as in use. Otherwise it is idle, and the one with the longest idle
                // time (now minus q) is remembered.
                for (RealConnection candidate : (ConcurrentLinkedQueue<RealConnection>) connectionPool.d) {
                    synchronized (candidate) {
                        if (connectionPool.c(candidate, nanoTime) > 0) {
                            inUseCount++;
                        } else {
                            idleCount++;
                            long idleDuration = nanoTime - candidate.q;
                            if (idleDuration > longestIdleDuration) {
                                realConnection = candidate;
                                longestIdleDuration = idleDuration;
                            }
                        }
                    }
                }
                long keepAliveDuration = connectionPool.a;
                // No eviction happens while the oldest idle connection is under the keep-alive and
                // at most 5 are idle. The task then waits until that connection reaches the
                // keep-alive: with a keep-alive of 300 s and 120 s idle, it returns 180 s in
                // nanoseconds. With only busy connections it waits a full keep-alive, and with
                // none it returns -1.
                if (longestIdleDuration < keepAliveDuration && idleCount <= 5) {
                    if (idleCount > 0) {
                        return keepAliveDuration - longestIdleDuration;
                    }
                    if (inUseCount > 0) {
                        return keepAliveDuration;
                    }
                    return -1L;
                }
                // With a keep-alive above Long.MIN_VALUE, this point is reached only after an idle
                // candidate was chosen. The candidate is checked again under its lock. If it
                // gained entries in p or its idle start q moved, 0 is returned so the scan runs
                // again at once.
                synchronized (realConnection) {
                    if (!realConnection.p.isEmpty() || realConnection.q + longestIdleDuration != nanoTime) {
                        return 0L;
                    }
                    realConnection.j = true;
                    ((ConcurrentLinkedQueue) connectionPool.d).remove(realConnection);
                }
                // The socket is closed outside the connection lock, after the connection has been
                // marked j and removed from the pool.
                Socket socket = realConnection.d;
                SocketUtils.d(socket);
                // Once the pool is empty, b.a() is called on the pool's cleanup queue.
                if (((ConcurrentLinkedQueue) connectionPool.d).isEmpty()) {
                    ((CleanupQueue) connectionPool.b).a();
                }
                return 0L;
            }

            default:{
                ((Function0) target).invoke();
                return -1L;
            }
        }
    }

    public CleanupTask2(Object target, String name, int key) {
        super(name, true);
        this.kind = key;
        this.target = target;
    }

    /**
     * Same as the other constructor with the first two parameters swapped; both pass true to
     * Task2.
     */
    public CleanupTask2(String name, Object target, int key) {
        super(name, true);
        this.kind = key;
        this.target = target;
    }
}
