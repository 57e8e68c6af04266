package com.quameren.wrapper.firebase.analytics.model

import com.google.gson.annotations.SerializedName

/**
 * Who signed up, which picks the custom sign-up event.
 */
enum class SignUpMethod {
	/**
	 * No toString override here: toString gives "MALE", while Gson writes "male".
	 */
	@SerializedName("male") MALE,
	@SerializedName("female") FEMALE
}
