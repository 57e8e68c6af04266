package com.quameren.wrapper.firebase.analytics.model

/*
 * Data class for Firebase PaymentPayload
*/
data class PaymentPayload(
	val currency: String,
	val value: Double,
	val transaction_id: String,
	val coupon: String,
	val membership_grade: MembershipGrade,
	val membership_length: MembershipLength
) : FirebasePayload
