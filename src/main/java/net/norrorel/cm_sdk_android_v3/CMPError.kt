package net.norrorel.cm_sdk_android_v3

import androidx.annotation.Keep

/**
 * The errors the consent layer reports; the delegate gets their message.
 */
@Keep
sealed class CMPError(message: String) : Exception(message) {
    /** The consent page did not answer within the connection timeout. */
    class TimeoutError(message: String) : CMPError(message)

    /** The consent page could not be loaded. */
    class NetworkError(message: String) : CMPError(message)

    /** The consent page reported an error of its own. */
    class ConsentLayerError(message: String) : CMPError(message)

    /** No activity is there to host the consent page. */
    class ActivityError(message: String) : CMPError(message)
}
