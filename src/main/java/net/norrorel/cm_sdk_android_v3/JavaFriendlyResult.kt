package net.norrorel.cm_sdk_android_v3

import androidx.annotation.Keep

/**
 * A simple wrapper class that makes a Kotlin `Result<T>` accessible from Java code. It prevents
 * Java compilation errors caused by Kotlin's inline classes and hides kotlin.Result from being
 * exposed to Java.
 */
@Keep // Keep for Proguard/R8 on consuming app's side
class JavaFriendlyResult<T>(private val kotlinResult: Result<T>) {
    /**
     * Check this before getValue(), since a successful result can also hold null.
     */
    val isSuccess: Boolean
        get() = kotlinResult.isSuccess

    // Java-friendly way to get the value or null if it's not available

    fun getValue(): T? = kotlinResult.getOrNull()

    /**
     * Null means either a failure or a successful value that is not a Boolean. Check isSuccess to
     * tell them apart.
     */
    fun getBooleanValue(): Boolean? = kotlinResult.getOrNull() as? Boolean

    // Java-friendly way to get the exception or null if it's not available
    fun exceptionOrNull(): Throwable? = kotlinResult.exceptionOrNull()
}
