/*
 * Holds module-internal analytics event names for male and female sign-ups.
 */
package com.quameren.wrapper.firebase.analytics.model

class CustomEvents {
	companion object {
		internal const val SIGN_UP_MALE = "sign_up_male"
		internal const val SIGN_UP_FEMALE = "sign_up_female"
	}
}
