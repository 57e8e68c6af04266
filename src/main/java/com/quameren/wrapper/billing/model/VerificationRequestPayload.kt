/*
 * Bundles a purchase's order, package, product, renewal, time and token fields with the custom
 * payload for verification.
 */
package com.quameren.wrapper.billing.model

data class VerificationRequestPayload(
        val orderId: String,
        val packageName: String,
        val productId: String,
        val autoRenewing: Boolean,
        val purchaseTime: Long,
        val purchaseToken: String,
        val customPayload: VerificationRequestCustomPayload
)
