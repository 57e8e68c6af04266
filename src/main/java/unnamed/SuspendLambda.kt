/*
 * One coroutine class serves three suspend bodies, chosen by kind. Kind 0 joins a WorkerJob, kind
 * 1 runs cleanUp on a Cleanable, and any other kind invokes a SuspendBlock, each with target cast
 * to the matching type. invoke starts a fresh copy made by create, and label records whether the
 * body has started, so a later resume reaches the branch that only checks the result.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.functions.Function1

class SuspendLambda(
        @JvmField val target: Any?,
        completion: Continuation2?,
        @JvmField val kind: Int
) : CoroutineImpl(1, completion), Function1<Continuation2, Any?> {
    @JvmField
    var label: Int = 0

    override fun create(completion: Continuation2): Continuation2 = when (kind) {
        0 -> SuspendLambda(target as WorkerJob, completion, 0)
        1 -> SuspendLambda(target as Cleanable, completion, 1)
        else -> SuspendLambda(target as SuspendBlock, completion, 2)
    }

    override fun invoke(completion: Continuation2): Any? {
        // A fresh copy gives each call its own label starting at 0, so separate calls do not share
        // progress.
        return (create(completion) as SuspendLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any): Any? {
        return when (kind) {
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val job = target as WorkerJob
                        // label is set before the call, so when the callee later resumes this
                        // continuation, invokeSuspend lands in branch 1 and only rethrows a
                        // failure.
                        label = 1
                        if (job.join(this) == suspended) return suspended
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Kinds 0 and 1 discard whatever the awaited call produced and complete with Unit.
                Unit
            }
            1 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val cleanable = target as Cleanable
                        label = 1
                        if (cleanable.cleanUp(this) == suspended) return suspended
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            else -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val block = target as SuspendBlock
                        label = 1
                        // Kind 2 returns the block's own result, which may be the suspension
                        // marker. On resume, branch 1 passes the resumed value through.
                        block.invoke(this)
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
        }
    }
}
