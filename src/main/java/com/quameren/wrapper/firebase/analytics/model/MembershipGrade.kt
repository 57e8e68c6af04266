package com.quameren.wrapper.firebase.analytics.model

import com.google.gson.annotations.SerializedName

/**
 * Paid membership grades, written out as their name in lowercase.
 */
enum class MembershipGrade {
	@SerializedName("gold") GOLD,
	@SerializedName("platinum") PLATINUM;

	override fun toString(): String = name.lowercase()
}
