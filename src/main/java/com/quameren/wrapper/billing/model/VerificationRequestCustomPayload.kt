/*
 * Carries a member id and a test flag inside a verification request.
 */
package com.quameren.wrapper.billing.model

data class VerificationRequestCustomPayload(val memberId: Int, val testVerify: Boolean)
