package com.quameren.wrapper.firebase.analytics.model

import com.google.gson.annotations.SerializedName

/**
 * How the member signed up, written out as its name in lowercase.
 */
enum class Method {
	@SerializedName("email") EMAIL,
	@SerializedName("facebook") FACEBOOK,
	@SerializedName("google") GOOGLE;

	override fun toString(): String = name.lowercase()
}
