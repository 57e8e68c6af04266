package com.quameren.wrapper.firebase.analytics.model

import com.google.gson.annotations.SerializedName

/**
 * Achievements the web app reports, written out as their id.
 */
enum class Achievement(private val id: String) {
	@SerializedName("profile_completed") PROFILE_COMPLETED("profile_completed"),
	@SerializedName("photo_uploaded") PHOTO_UPLOADED("photo_uploaded"),
	@SerializedName("first_message") FIRST_MESSAGE("first_message");

	override fun toString(): String = id
}
