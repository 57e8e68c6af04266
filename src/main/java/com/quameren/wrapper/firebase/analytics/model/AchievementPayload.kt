package com.quameren.wrapper.firebase.analytics.model

/*
 * Data class for Firebase AchievementPayload
*/
data class AchievementPayload(
	val achievement_id: Achievement
) : FirebasePayload
