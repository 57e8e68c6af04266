/*
 * Performs the first read of a data store as an explicit coroutine state machine. It reads the
 * stored state, runs each pending init task with a scope built around a mutex, a done flag and the
 * value holder, then sets the done flag under the mutex. It returns a snapshot holding the value's
 * hash and the store's current version. Each suspension point saves the live locals into the slot
 * fields and sets label, and invokeSuspend restores them by label before jumping to the matching
 * stage. initTasks on initSource is cleared after the loop, so a later read finds no tasks to run.
 */
package unnamed

import java.io.Serializable

/**
 * Reads the initial state of [store], runs the pending init tasks of [initSource] once,
 * marks initialization as done under the lock and returns the read value with its hash and version.
 */
class InitialReadCoroutine(
    @JvmField val store: DataStoreCore,
    @JvmField val initSource: BasicChannel,
    completion: CoroutineContinuation?
) : SuspendBlock(1, completion), Function1<Any?, Any?> {
    /**
     * These slots hold locals saved across suspensions, and their meaning depends on label. For
     * example, slot0 holds the mutex at labels 1 and 2, the done flag at 3, and the read value at
     * 4.
     */
    @JvmField var slot0: Any? = null
    @JvmField var slot1: Serializable? = null
    @JvmField var slot2: Any? = null
    @JvmField var slot3: Any? = null
    @JvmField var iterator: Iterator<*>? = null
    /**
     * Hash of the returned value, kept so it survives the suspension while the version is fetched.
     */
    @JvmField var hash = 0
    @JvmField var label = 0

    override fun create(completion: CoroutineContinuation): CoroutineContinuation {
        return InitialReadCoroutine(store, initSource, completion)
    }

    override fun invoke(p1: Any?): Any? {
        return (create(p1 as CoroutineContinuation) as InitialReadCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val label = this.label
        val initSource = this.initSource
        val store = this.store
        var outcome = result
        lateinit var mutex: MutexLike
        lateinit var done: BooleanHolder
        lateinit var holder: ObjectHolder
        lateinit var readTarget: ObjectHolder
        lateinit var scope: InitApiScope
        lateinit var tasks: Iterator<*>
        // Part of the body to continue with: 1 after the read, 2 inside the init tasks, 3 after taking the lock.
        var stage: Int
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                mutex = SimpleMutex()
                done = BooleanHolder(0)
                readTarget = ObjectHolder(0)
                slot0 = mutex
                slot1 = done
                slot2 = readTarget
                // slot2 and slot3 hold the same ObjectHolder, so the value written into readTarget
                // after the read is also in the holder that the init scope and the final snapshot
                // use.
                slot3 = readTarget
                this.label = 1
                outcome = DataStoreCore.readState(store, true, this)
                if (outcome === suspended) {
                    return suspended
                }
                holder = readTarget
                stage = 1
            }
            1 -> {
                readTarget = slot3 as ObjectHolder
                holder = slot2 as ObjectHolder
                done = slot1 as BooleanHolder
                mutex = slot0 as MutexLike
                ResultChecks.throwOnFailure(result)
                stage = 1
            }
            2 -> {
                tasks = iterator as Iterator<*>
                scope = slot3 as InitApiScope
                holder = slot2 as ObjectHolder
                done = slot1 as BooleanHolder
                mutex = slot0 as MutexLike
                ResultChecks.throwOnFailure(result)
                stage = 2
            }
            3 -> {
                mutex = slot2 as MutexLike
                holder = slot1 as ObjectHolder
                done = slot0 as BooleanHolder
                ResultChecks.throwOnFailure(result)
                stage = 3
            }
            4 -> {
                val hash = this.hash
                val value = slot0
                ResultChecks.throwOnFailure(result)
                // When resumed at label 4, the result is the version delivered by currentVersion.
                return DataSnapshot(hash, (outcome as Number).toInt(), value)
            }
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        if (stage != 3) {
            if (stage == 1) {
                // Only the value of the read snapshot is kept; the hash and version are recomputed
                // at the end.
                readTarget.value = (outcome as DataSnapshot).value
                scope = InitApiScope(mutex, done, holder, store)
                val initTasks = initSource.initTasks as List<*>?
                if (initTasks != null) {
                    tasks = initTasks.iterator()
                    stage = 2
                }
            }
            if (stage == 2) {
                while (tasks.hasNext()) {
                    @Suppress("UNCHECKED_CAST")
                    val function = tasks.next() as Function2<Any?, Any?, Any?>
                    slot0 = mutex
                    slot1 = done
                    slot2 = holder
                    slot3 = scope
                    // The iterator is saved so that, after a task suspends and resumes, the loop
                    // continues with the next task instead of starting the list again.
                    iterator = tasks
                    this.label = 2
                    if (function.invoke(scope, this) === suspended) {
                        return suspended
                    }
                }
            }
            initSource.initTasks = null
            slot0 = done
            slot1 = holder
            slot2 = mutex
            slot3 = null
            iterator = null
            this.label = 3
            val lock = mutex as SimpleMutex
            mutex = lock
            if (lock.lock(this) === suspended) {
                return suspended
            }
        }
        // done is written only while the mutex is held, and the finally releases the lock on every
        // path.
        try {
            done.value = true
        } finally {
            (mutex as SimpleMutex).unlock(null)
        }
        val value = holder.value
        // A null value hashes to 0, so a null value with version 3 yields DataSnapshot(0, 3,
        // null).
        val hash = value?.hashCode() ?: 0
        val counter = store.versionCounter()
        slot0 = value
        slot1 = null
        slot2 = null
        this.hash = hash
        this.label = 4
        val version: Any? = counter.currentVersion()
        if (version === suspended) {
            return suspended
        }
        return DataSnapshot(hash, (version as Number).toInt(), value)
    }
}
