/*
 * Enumerates membership lengths 1, 3 and 12, found by their number and printed as that bare
 * number.
 */
package com.quameren.wrapper.firebase.analytics.model

/**
 * Membership length, written out as its plain number.
 */
enum class MembershipLength(val membershipLength: Int) {
	ONE(1),
	THREE(3),
	TWELVE(12);
	
	companion object {
		fun findByAbbr(value: Int): MembershipLength? {
			MembershipLength.values().forEach {
				if (it.membershipLength == value) {
					return it
				}
			}
			// Unmatched numbers such as 6 give null.
			return null
		}
	}
	
	override fun toString(): String = membershipLength.toString()
}
