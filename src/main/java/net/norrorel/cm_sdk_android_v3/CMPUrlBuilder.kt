/*
 * Builds the consent-layer delivery URL from a CMPUrlParams. build fills the host and cdid into a
 * fixed template, then gathers ordered key/value pairs into one shared list: common parameters
 * first, then the set chosen by the use case. The private append helpers only add to that list, so
 * the order in which build calls them sets the order of the query string. Values are URL-encoded
 * but keys are not. A consent string, when present and noHash is false, goes into the fragment
 * rather than the query.
 */
package net.norrorel.cm_sdk_android_v3

import android.annotation.SuppressLint

import androidx.annotation.Keep

import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Keep
internal object CMPUrlBuilder {
    /**
     * The first %s is the host and the second is the cdid value. The template already contains
     * "?", so build joins the extra pairs after a leading "&".
     */
    private const val URL_V5 = "https://%s/delivery/appsdk/v3/?cdid=%s"

    /**
     * An empty value is still emitted as a bare key, so this produces "cmpscreen=" in the URL.
     */
    private fun appendAcceptParams(queryParams: MutableList<Pair<String, String>>) {
        queryParams.add("cmpautoaccept" to "1")
        queryParams.add("cmpscreen" to "")
    }

    private fun appendCheckConsentParams(
        queryParams: MutableList<Pair<String, String>>,
        params: CMPUrlParams
    ) {
        // The value passes through toInt() before it is sent, so usedesign carries an integer
        // string.
        params.designId?.let { usedesignId ->
            val designId = usedesignId.toInt().toString()
            queryParams.add("usedesign" to designId)
        }
        // Flags such as this one carry an empty value and only mark that the key is present.
        if (params.jumpToSettingsPage) {
            queryParams.add("cmpscreencustom" to "")
        }
        if (params.isTV) {
            queryParams.add("tvsdk" to "1")
        }
    }

    private fun appendCommonParams(
        queryParams: MutableList<Pair<String, String>>,
        params: CMPUrlParams
    ) {
        // Spaces are turned into hyphens before encoding, so "My App" is sent as appname=My-App.
        params.appName?.let { appName ->
            queryParams.add("appname" to appName.replace(" ", "-"))
        }
        params.language?.let { cmplang ->
            queryParams.add("cmplang" to cmplang)
        }
        params.bundleID?.let { bundleID ->
            queryParams.add("appid" to bundleID)
        }
        params.idfa?.let { idfa ->
            queryParams.add("idfa" to idfa)
        }
        // The value is trimmed first, and null, empty or whitespace-only values are skipped; "
        // gdpr " is sent as cmpregulationkey=gdpr.
        params.forceRegulation?.trim().takeIf { it?.isNotEmpty() ?: false }?.let {
            queryParams.add("cmpregulationkey" to it)
        }
        // This pair, together with cmpsdk, cmpplatform and cmpdarkmode below, is added on every
        // call, whatever the use case.
        queryParams.add("cmpatt" to params.attStatus.toString())
        if (params.isDebugMode) {
            queryParams.add("cmpdebug" to "")
        }
        queryParams.add("cmpsdk" to params.sdkVersion)
        queryParams.add("cmpplatform" to params.platform)
        queryParams.add("cmpdarkmode" to if (params.darkMode) "1" else "0")
    }

    private fun appendDisablePurposesParams(
        queryParams: MutableList<Pair<String, String>>,
        params: CMPUrlParams
    ) {
        // Purpose ids are joined with underscores, so ["a","b"] becomes "a_b". The key is added
        // even when the list is empty, and then it has an empty value.
        queryParams.add("cmpsetpurposes" to params.addPurposes.joinToString("_"))
        if (!params.updateVendors) {
            queryParams.add("cmpdontfixpurposes" to "")
        }
        queryParams.add("cmpautoreject" to "")
        queryParams.add("cmpscreen" to "")
    }

    private fun appendDisableVendorsParams(
        queryParams: MutableList<Pair<String, String>>,
        params: CMPUrlParams
    ) {
        // Unlike the purpose helpers, nothing at all is added when the vendor list is empty.
        if (params.addVendors.isNotEmpty()) {
            queryParams.add("cmpsetvendors" to params.addVendors.joinToString("_"))
            queryParams.add("cmpautoreject" to "")
            queryParams.add("cmpscreen" to "")
        }
    }

    /**
     * The dry-check and import helpers add the same single pair.
     */
    private fun appendDryParams(queryParams: MutableList<Pair<String, String>>) {
        queryParams.add("cmpskipcookies" to "1")
    }

    private fun appendEnablePurposesParams(
        queryParams: MutableList<Pair<String, String>>,
        params: CMPUrlParams
    ) {
        queryParams.add("cmpsetpurposes" to params.addPurposes.joinToString("_"))
        if (!params.updateVendors) {
            queryParams.add("cmpdontfixpurposes" to "")
        }
        queryParams.add("cmpautoaccept" to "1")
        queryParams.add("cmpscreen" to "")
    }

    private fun appendEnableVendorsParams(
        queryParams: MutableList<Pair<String, String>>,
        params: CMPUrlParams
    ) {
        if (params.addVendors.isNotEmpty()) {
            queryParams.add("cmpsetvendors" to params.addVendors.joinToString("_"))
            queryParams.add("cmpautoaccept" to "1")
            queryParams.add("cmpscreen" to "")
        }
    }

    private fun appendImportParams(queryParams: MutableList<Pair<String, String>>) {
        queryParams.add("cmpskipcookies" to "1")
    }

    private fun appendOpenConsentParams(
        queryParams: MutableList<Pair<String, String>>,
        params: CMPUrlParams
    ) {
        // Opening the consent layer reuses the check-consent parameters and then adds cmpscreen.
        appendCheckConsentParams(queryParams, params)
        queryParams.add("cmpscreen" to "")
        if (params.isTV) {
            queryParams.add("tvsdk" to "1")
        }
    }

    private fun appendRejectParams(queryParams: MutableList<Pair<String, String>>) {
        queryParams.add("cmpautoreject" to "")
        queryParams.add("cmpscreen" to "")
    }

    @SuppressLint("DefaultLocale")
    private fun dateAndRandomNumberAsString(): String {
        // Locale.US keeps the digits in the 14-character timestamp ASCII regardless of the device
        // settings.
        val sdf = SimpleDateFormat("ddMMyyyyHHmmss", Locale.US)
        val currentDate = sdf.format(Date())
        val randomComponent = (0..9999).random()

        // The random part is zero-padded to four digits, so 7 becomes "0007" and the token is
        // always 18 characters long.
        return "${currentDate}${String.format("%04d", randomComponent)}"
    }

    fun build(params: CMPUrlParams): String {
        // The domain and id are inserted as given, without encoding.
        val baseUrl = URL_V5.format(params.domain, params.id)
        val queryParams = mutableListOf<Pair<String, String>>()

        appendCommonParams(queryParams, params)
        // The when covers every UseCase. RESET_CONSENT_SETTINGS adds nothing beyond the common
        // parameters.
        when (params.useCase) {
            UseCase.CHECK_CONSENT -> appendCheckConsentParams(queryParams, params)
            UseCase.OPEN_CONSENT -> appendOpenConsentParams(queryParams, params)
            UseCase.PERFORM_DRY_CHECK_CONSENT -> appendDryParams(queryParams)
            UseCase.PERFORM_DRY_CHECK_WITH_CACHE -> appendDryParams(queryParams)
            UseCase.IMPORT_CONSENT -> appendImportParams(queryParams)
            UseCase.VERIFY_CONSENT_ON_INITIALIZE -> appendCheckConsentParams(queryParams, params)
            UseCase.RESET_CONSENT_SETTINGS -> {}
            UseCase.ACCEPT_ALL_CONSENT -> appendAcceptParams(queryParams)
            UseCase.REJECT_ALL_CONSENT -> appendRejectParams(queryParams)
            UseCase.ENABLE_CONSENT_PURPOSES -> appendEnablePurposesParams(queryParams, params)
            UseCase.DISABLE_CONSENT_PURPOSES -> appendDisablePurposesParams(queryParams, params)
            UseCase.ENABLE_CONSENT_VENDORS -> appendEnableVendorsParams(queryParams, params)
            UseCase.DISABLE_CONSENT_VENDORS -> appendDisableVendorsParams(queryParams, params)
        }

        val urlWithQueryParams =
            "$baseUrl&${queryParams.joinToString("&") { (key, value) -> key + "=" + URLEncoder.encode(value, "UTF-8") }}"
        // A null consent or noHash=true returns the query URL alone. Otherwise the consent and a
        // zt time-plus-random token are placed after "#", so they form part of the fragment rather
        // than the query.
        return params.consent?.takeIf { !params.noHash }?.let {
            urlWithQueryParams + "#cmpimport=" + URLEncoder.encode(it, "UTF-8") +
                "&zt=" + dateAndRandomNumberAsString()
        } ?: urlWithQueryParams
    }
}
