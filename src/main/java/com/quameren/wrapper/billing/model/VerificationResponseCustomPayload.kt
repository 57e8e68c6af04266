/*
 * Holds a verification reply's member id, integer verified value and two URLs.
 */
package com.quameren.wrapper.billing.model

data class VerificationResponseCustomPayload(
        val memberId: Int,
        val verified: Int,
        val nextURL: String,
        val nerrURL: String)
