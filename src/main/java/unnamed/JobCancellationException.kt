/*
 * Defines a cancellation exception tied to a job, with value equality over message, job and cause
 * so equal cancellations compare and hash alike. It records no stack trace and returns no copy
 * from createCopy.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CopyableThrowable
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable as DefaultJob

/**
 * Indicates that [job] was cancelled. A null [job] is replaced by [DefaultJob] when this exception
 * is compared, hashed or printed.
 */
@Suppress("PROVIDE_CTOR_PROPERTY_FOR_CLASS_WITH_EMPTY_BODY")
public class JobCancellationException(
    message: String,
    cause: Throwable?,
    @Transient
    val job: Job?
) : CancellationException(message), CopyableThrowable<JobCancellationException> {
    init {
        if (cause != null) initCause(cause)
    }

    override fun createCopy(): JobCancellationException? = null

    override fun equals(other: Any?): Boolean =
        other === this ||
                (other is JobCancellationException
                && other.message == message
                && (other.job ?: DefaultJob) == (job ?: DefaultJob)
                && other.cause == cause)

    /**
     * Leaving the trace empty skips stack capture on each construction; the cause is still
     * attached in init.
     */
    override fun fillInStackTrace(): Throwable {
        stackTrace = emptyArray()
        return this
    }

    override fun hashCode(): Int =
        (message!!.hashCode() * 31 + (job ?: DefaultJob).hashCode()) * 31 + (cause?.hashCode() ?: 0)

    override fun toString(): String =
        super.toString() + "; job=${job ?: DefaultJob}"
}
