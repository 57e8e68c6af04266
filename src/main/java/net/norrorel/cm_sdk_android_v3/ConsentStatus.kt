package net.norrorel.cm_sdk_android_v3

import androidx.annotation.Keep

/**
 * Represents the consent status for specific purposes in the consent management framework.
 */
@Keep
enum class ConsentStatus {
    CHOICE_DOESNT_EXIST, // No consent choice exists
    GRANTED,             // Consent granted
    DENIED;              // Consent denied

    /**
     * Converts this ConsentStatus into a Boolean.
     */
    internal fun toBoolean(): Boolean {
        // Both CHOICE_DOESNT_EXIST and DENIED map to false, so false cannot tell "no choice" from
        // "denied".
        return this == GRANTED
    }
}
