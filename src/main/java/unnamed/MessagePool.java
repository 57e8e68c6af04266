/*
 * Wraps a Handler and pairs its messages with PooledMessage wrappers taken from a shared static
 * list.
 */
package unnamed;

import android.os.Handler;

import java.util.ArrayList;

public final class MessagePool {
    public final Handler h;
    /**
     * Static, so every MessagePool shares one list; the initial capacity of 50 only presizes it
     * and does not cap it.
     */
    public static final ArrayList<PooledMessage> pool = new ArrayList<>(50);

    public MessagePool(Handler handler) {
        this.h = handler;
    }
    /**
     * The lock stops two threads from receiving the same wrapper; taking the last element means
     * removal shifts nothing.
     */
    public static PooledMessage obtain() {
        synchronized (pool) {
            return pool.isEmpty() ? new PooledMessage() : pool.remove(pool.size() - 1);
        }
    }
    public final PooledMessage obtainMessage(int what, Object obj) {
        PooledMessage pooled = obtain();
        pooled.message = h.obtainMessage(what, obj);
        return pooled;
    }
    public final void sendEmpty(int what) {
        h.sendEmptyMessage(what);
    }
}
