/*
 * Runs suspend blocks under a shared lock, unlocking in finally so a throwing block never leaves
 * it held.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

class GuardedSection(name: String) {
    val mutex = SuspendLock()
    val counter = MultiRoleHandler(5)
    val channel = ChannelStore(ChannelConfig(2, null, 1))

    val count: Int?
        get() = (counter.value as AtomicInteger).get()

    suspend fun <T> withLock(block: suspend () -> T): T {
        mutex.lock()
        try {
            return block()
        } finally {
            mutex.unlock(null)
        }
    }

    suspend fun <T> withTryLock(block: suspend (Boolean) -> T): T {
        // The block runs either way and learns whether it holds the lock; only an acquired lock is
        // released.
        val isLocked = mutex.tryLock()
        return try {
            block(isLocked)
        } finally {
            if (isLocked) mutex.unlock(null)
        }
    }
}
