/*
 * Lets Gson turn a JSON number into a MembershipLength by matching its value; numbers without a
 * matching length give null.
 */
package com.quameren.wrapper.firebase.analytics.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class MembershipLengthDeserializer: JsonDeserializer<MembershipLength?> {
	override fun deserialize(json: JsonElement, typeOfT: Type, ctx: JsonDeserializationContext): MembershipLength? {
		return MembershipLength.findByAbbr(
			json.asInt)
	}
}
