/*
 * Stores consent data and per-token metadata in the app's default SharedPreferences and reads them
 * back. saveConsentData writes the raw JSON and consent string under two fixed keys, and writes
 * each "int" or "string" entry of the JSON's "metadata" array as its own top-level preference
 * named after the token. getMetadataValue reads those entries by name. Each method catches
 * exceptions and logs them rather than throwing.
 */
package net.norrorel.cm_sdk_android_v3

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.util.Log

import androidx.annotation.Keep
import androidx.core.content.edit

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

@Keep
class CMPUserPreferencesServiceImpl(context: Context) : CMPUserPreferencesService {
    private val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Returns the pair (stored JSON, consent string), and either side is null when nothing was
     * saved under its key.
     */
    override fun getConsentData(): Pair<String?, String?> = try {
        prefs.getString(KEY_CONSENT_JSON, null) to prefs.getString(KEY_CONSENT_STRING, null)
    } catch (e: Exception) {
        Log.e("CMPUserPrefsService", "Error retrieving consent data", e)
        null to null // Gibt ein Paar aus null zurück, wenn ein Fehler auftritt
    }

    /**
     * Types are tried as Int, then String, then Boolean, so a token saved from
     * {"name":"age","type":"int","value":42} comes back as the Int 42, while a Long or Float
     * stored under the key fails all three and yields null.
     */
    override fun getMetadataValue(key: String): Any? = try {
        when {
            prefs.contains(key) -> { // Zuerst: Prüft, ob der Key existiert.
                try {
                    // Erster Versuch: Int. Ist ein anderer Typ gespeichert, wird ClassCastException geworfen.
                    val intVal = prefs.getInt(key, -1)
                    if (prefs.contains(key)) {
                        intVal
                    } else {
                        null
                    }
                } catch (e: ClassCastException) {
                    // Zweite: Wenn der Cast zu Int fehlschlägt, versuche String.
                    try {
                        prefs.getString(key, null)
                    } catch (e: ClassCastException) {
                        // Dritte: Wenn auch String fehlschlägt, versuche Boolean.
                        try {
                            val booleanVal = prefs.getBoolean(key, false)
                            if (prefs.contains(key)) {
                                booleanVal
                            } else {
                                null
                            }
                        } catch (e: ClassCastException) {
                            null // Keiner der Typen passt oder der Cast ist nicht möglich
                        }
                    }
                }
            }
            else -> null // Der Schlüssel existiert nicht.
        }
    } catch (e: Exception) { // Fängt jede unerwartete Ausnahme ab
        Log.e("CMPUserPrefsService", "Error retrieving metadata value for key: $key", e)
        null
    }

    /**
     * clear() empties the whole default preferences file, so metadata entries and any other values
     * kept there are removed along with the two consent keys.
     */
    override fun resetConsentManagementData() {
        try {
            prefs.edit { clear() }
            Log.d("CMPUserPrefsService", "Consent data cleared successfully")
        } catch (e: Exception) {
            Log.e("CMPUserPrefsService", "Error clearing consent data", e)
        }
    }

    override fun saveConsentData(json: String, consentString: String) {
        try {
            // Parsing runs before the editor opens, so malformed JSON or a non-object root throws
            // here and leaves stored data untouched.
            val jsonObject = Json.parseToJsonElement(json).jsonObject
            prefs.edit {
                putString(KEY_CONSENT_JSON, json)
                putString(KEY_CONSENT_STRING, consentString)

                // If anything in this block throws, for example a non-array "metadata" or a
                // non-object entry, edit never applies, and neither the consent fields nor any
                // token are saved.
                jsonObject["metadata"]?.jsonArray?.forEach { tokenElement ->
                    val tokenObject = tokenElement.jsonObject
                    val tokenKey = tokenObject["name"]?.jsonPrimitive?.contentOrNull
                        ?: return@forEach

                    val tokenType = tokenObject["type"]?.jsonPrimitive?.contentOrNull
                    val tokenValueElement = tokenObject["value"]

                    // Other type tags, and values that don't parse as the declared type, are
                    // skipped silently.
                    when (tokenType) {
                        "int" -> tokenValueElement?.jsonPrimitive?.intOrNull?.let { putInt(tokenKey, it) }
                        "string" -> tokenValueElement?.jsonPrimitive?.contentOrNull?.let { putString(tokenKey, it) }
                    }
                }
            }
            Log.d("CMPUserPrefsService", "Consent data saved successfully")
        } catch (e: Exception) {
            Log.e("CMPUserPrefsService", "Error saving consent data", e)
        }
    }

    companion object {
        private const val KEY_CONSENT_JSON = "consentJson"
        private const val KEY_CONSENT_STRING = "consentString"
    }
}
