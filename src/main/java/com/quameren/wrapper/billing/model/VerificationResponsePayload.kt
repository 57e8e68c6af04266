/*
 * Pairs a verification reply's order and product ids with an integer order id and custom payload.
 */
package com.quameren.wrapper.billing.model

data class VerificationResponsePayload(
        val orderId: String,
        val productId: String,
        val cupidOrderId: Int,
        val customPayload: VerificationResponseCustomPayload
)
