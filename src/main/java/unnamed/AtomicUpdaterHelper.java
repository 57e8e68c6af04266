/*
 * Carries out a future's atomic field operations through reflective field updaters, one for each
 * of five fields: a waiter node's thread and next link, and a future's waiter head, listener list
 * and value. The compare-and-set methods retry while the field still holds the expected value, so
 * they return false only once another value is actually seen. The get-and-set methods swap in a
 * tombstone and return the old list, so later callers get the tombstone back instead of that list.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicUpdaterHelper extends AtomicHelper {
    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater headUpdater;
    public final AtomicReferenceFieldUpdater listenersUpdater;
    public final AtomicReferenceFieldUpdater valueUpdater;

    /**
     * Each updater must be built for the field its parameter is named after, because every method
     * below uses a fixed one.
     */
    public AtomicUpdaterHelper(AtomicReferenceFieldUpdater threadUpdater, AtomicReferenceFieldUpdater nextUpdater, AtomicReferenceFieldUpdater headUpdater, AtomicReferenceFieldUpdater listenersUpdater, AtomicReferenceFieldUpdater valueUpdater) {
        this.threadUpdater = threadUpdater;
        this.nextUpdater = nextUpdater;
        this.headUpdater = headUpdater;
        this.listenersUpdater = listenersUpdater;
        this.valueUpdater = valueUpdater;
    }

    @Override
    public final void putNext(WaiterNode waiter, WaiterNode next) {
        // lazySet is an ordered store that may become visible to other threads later than a
        // volatile write would.
        this.nextUpdater.lazySet(waiter, next);
    }

    @Override
    public final void putThread(WaiterNode waiter, Thread thread) {
        this.threadUpdater.lazySet(waiter, thread);
    }

    @Override
    public final boolean casListeners(BaseFuture future, ListenerNode expect, ListenerNode update) {
        // compareAndSet can fail even when the field holds expect, so the loop retries in that
        // case. It gives up only when a read shows a different value. For example, if expect is A
        // and another thread has stored B, the re-read returns B and the method returns false.
        while (!this.listenersUpdater.compareAndSet(future, expect, update)) {
            if (this.listenersUpdater.get(future) != expect) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean casValue(BaseFuture future, Object expect, Object update) {
        while (!this.valueUpdater.compareAndSet(future, expect, update)) {
            if (this.valueUpdater.get(future) != expect) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean casWaiters(BaseFuture future, WaiterNode expect, WaiterNode update) {
        while (!this.headUpdater.compareAndSet(future, expect, update)) {
            if (this.headUpdater.get(future) != expect) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final ListenerNode gasListeners(BaseFuture future) {
        // Returns the list held before the swap; a caller that runs after this gets TOMBSTONE
        // back, not the list.
        return (ListenerNode) this.listenersUpdater.getAndSet(future, ListenerNode.TOMBSTONE);
    }

    @Override
    public final WaiterNode gasWaiters(BaseFuture future) {
        return (WaiterNode) this.headUpdater.getAndSet(future, WaiterNode.TOMBSTONE);
    }
}
