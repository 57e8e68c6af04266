package unnamed

import android.graphics.drawable.Drawable

/** The result of an [ImageLoader] request that was unsuccessful. */
public class ErrorResult(
    /** A drawable to be displayed. */
    val drawable: Drawable?,

    /** The request that failed to be executed. */
    override val request: ImageRequest,

    /** The throwable that caused the request to fail. */
    val throwable: Throwable
) : ImageResult() {

    /**
     * Two failures are equal when drawable, request and throwable are all equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ErrorResult &&
            drawable == other.drawable &&
            request == other.request &&
            throwable == other.throwable
    }

    /**
     * Uses the same three properties as equals. A null drawable contributes 0.
     */
    override fun hashCode(): Int {
        var result = drawable?.hashCode() ?: 0
        result = 31 * result + request.hashCode()
        result = 31 * result + throwable.hashCode()
        return result
    }
}
