/*
 * Methods the page's JavaScript calls with a JSON string. Each one parses its payload with Gson
 * and copies the fields into a Bundle. It then logs the matching standard Firebase event.
 */
package app.wrapper.core.firebase.analytics.bridge

import android.os.Bundle
import android.webkit.JavascriptInterface
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.quameren.wrapper.Main
import com.quameren.wrapper.firebase.analytics.model.AchievementPayload
import com.quameren.wrapper.firebase.analytics.model.CustomEvents
import com.quameren.wrapper.firebase.analytics.model.MembershipLength
import com.quameren.wrapper.firebase.analytics.model.MembershipLengthDeserializer
import com.quameren.wrapper.firebase.analytics.model.PaymentPayload
import com.quameren.wrapper.firebase.analytics.model.RegistrationPayload
import com.quameren.wrapper.firebase.analytics.model.SignUpMethod

/**
 * The page's `Firebase` object: logs the sign-up, payment and achievement events it is handed as
 * JSON.
 */
class FirebaseBridge(main: Main) {
    private val analytics = FirebaseAnalytics.getInstance(main)
    /**
     * The registered adapter makes every MembershipLength in a payload go through
     * MembershipLengthDeserializer.
     */
    private val gson: Gson = GsonBuilder()
        .registerTypeAdapter(MembershipLength::class.java, MembershipLengthDeserializer())
        .create()

    @JavascriptInterface
    fun logSignUp(json: String) {
        // Malformed JSON throws from fromJson before anything is logged.
        val payload = gson.fromJson(json, RegistrationPayload::class.java)
        analytics.logEvent(FirebaseAnalytics.Event.SIGN_UP, Bundle().apply {
            // Each optional field is added only when the payload has it, so absent values are left
            // out instead of logged as empty.
            payload.method?.let { putString(FirebaseAnalytics.Param.METHOD, it.toString()) }
            payload.currency?.let { putString(FirebaseAnalytics.Param.CURRENCY, it) }
            payload.value?.let { putDouble(FirebaseAnalytics.Param.VALUE, it) }
        })
        // Sign-ups with a known method also log one custom event without parameters; a null method
        // logs only the standard event.
        when (payload.sign_up_method) {
            SignUpMethod.MALE -> analytics.logEvent(CustomEvents.SIGN_UP_MALE, null)
            SignUpMethod.FEMALE -> analytics.logEvent(CustomEvents.SIGN_UP_FEMALE, null)
            null -> {}
        }
    }

    @JavascriptInterface
    fun logPayment(json: String) {
        val payload = gson.fromJson(json, PaymentPayload::class.java)
        // These fields are put as they come, so a null string is stored as null.
        analytics.logEvent(FirebaseAnalytics.Event.PURCHASE, Bundle().apply {
            putString(FirebaseAnalytics.Param.CURRENCY, payload.currency)
            putDouble(FirebaseAnalytics.Param.VALUE, payload.value)
            putString(FirebaseAnalytics.Param.TRANSACTION_ID, payload.transaction_id)
            putString(FirebaseAnalytics.Param.COUPON, payload.coupon)
            putString("membership_grade", payload.membership_grade.toString())
            // The deserializer reads an unknown length as null, although the type says otherwise.
            (payload.membership_length as MembershipLength?)?.let { putString("membership_length", it.toString()) }
        })
    }

    @JavascriptInterface
    fun logAchievement(json: String) {
        val payload = gson.fromJson(json, AchievementPayload::class.java)
        analytics.logEvent(FirebaseAnalytics.Event.UNLOCK_ACHIEVEMENT, Bundle().apply {
            // The id is logged as its string form.
            putString(FirebaseAnalytics.Param.ACHIEVEMENT_ID, payload.achievement_id.toString())
        })
    }
}
