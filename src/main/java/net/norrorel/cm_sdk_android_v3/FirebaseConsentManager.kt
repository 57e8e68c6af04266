package net.norrorel.cm_sdk_android_v3

import androidx.annotation.Keep

/**
 * Consent manager for Firebase Analytics, created by invoking the companion.
 */
@Keep // Keep for Proguard/R8 on consuming app's side
class FirebaseConsentManager {

    companion object {
        private const val TAG = "FirebaseConsentManager"

        /**
         * Each call returns a new instance, so no state is shared between calls.
         */
        operator fun invoke(
        ): FirebaseConsentManager {
            return FirebaseConsentManager()
        }
    }
}
