package com.quameren.wrapper.firebase.analytics.model

/*
 * Data class for Firebase RegistrationPayload
*/
data class RegistrationPayload(
    val sign_up_method: SignUpMethod?,
    val method: Method?,
    val currency: String?,
    val value: Double?
) : FirebasePayload
