package net.norrorel.cm_sdk_android_v3

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.annotation.Keep
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

/**
 * The consent library's entry: checks consent with the consent server through the consent page,
 * opens the consent layer, sends the user's choices, and answers status queries from the consent
 * the page last returned.
 *
 * Calls that load the page need an activity ([setActivity]); completions and delegate calls come
 * on the main thread.
 */
@Keep
class CMPManager @JvmOverloads constructor(
    context: Context,
    private val urlConfig: UrlConfig,
    var delegate: CMPManagerDelegate,
    private val uiConfig: ConsentLayerUIConfig = ConsentLayerUIConfig(),
    connectionTimeoutMillis: Long = 3000L,
    private val userPreferences: CMPUserPreferencesService = CMPUserPreferencesServiceImpl(context)
) : WebViewManagerDelegate {

    private val packageName = context.packageName
    internal val webViewManager = WebViewManager(userPreferences, connectionTimeoutMillis = connectionTimeoutMillis)
    /**
     * Weak, so the manager does not keep a finished activity alive; a new activity needs
     * setActivity again.
     */
    private var activityRef: WeakReference<Activity>? = null
    private var consentLayer: ConsentLayerDialog? = null
    private var linkCallback: OnClickLinkCallback? = null

    /** The completion of a check or open whose layer is showing; it ends with the user's choice. */
    private var layerCompletion: ((Result<Unit>) -> Unit)? = null

    init {
        // Page messages come back through this delegate; without it the layer would never open or
        // close.
        webViewManager.setDelegate(this)
    }

    // region Activity
    fun setActivity(activity: Activity) {
        activityRef = WeakReference(activity)
    }

    /** The activity, unless it is gone, finishing or destroyed. */
    fun getSafeActivityContext(): Activity? =
        activityRef?.get()?.takeUnless { it.isFinishing || it.isDestroyed }
    // endregion

    // region Consent layer
    /**
     * Checks consent with the server and opens the layer when the server asks for it. The
     * completion comes once consent is known: at once when no layer is needed, else after the user
     * has chosen in the layer.
     */
    @JvmOverloads
    fun checkAndOpen(jumpToSettingsPage: Boolean = false, completion: (Result<Unit>) -> Unit = {}) =
        openWhenAsked(UseCase.CHECK_CONSENT, jumpToSettingsPage, completion)

    /** Opens the layer whatever the stored consent; the completion comes after the user's choice. */
    @JvmOverloads
    fun forceOpen(jumpToSettingsPage: Boolean = false, completion: (Result<Unit>) -> Unit = {}) =
        openWhenAsked(UseCase.OPEN_CONSENT, jumpToSettingsPage, completion)

    private fun openWhenAsked(useCase: UseCase, jumpToSettingsPage: Boolean, completion: (Result<Unit>) -> Unit) {
        // The Boolean is true when the page sent `open`, that is, when the layer is wanted.
        load(params(useCase).copy(jumpToSettingsPage = jumpToSettingsPage)) { result ->
            if (result.getOrNull() == true) {
                // Kept until didReceiveConsentMessage or a failed show ends it; a later check or
                // open replaces it.
                layerCompletion = completion
                // For an open on demand the manager has told the delegate (this) already.
                if (useCase == UseCase.IfNecessary) showConsentLayerWhenPossible()
            } else {
                // No layer needed, or the load failed: the caller hears now, with the Boolean
                // dropped.
                completion(result.map { })
            }
        }
    }

    /** Shows the layer with the page already loaded in the consent WebView. */
    fun showConsentLayer() {
        val activity = getSafeActivityContext() ?: return
        // One layer at a time: an earlier one goes first, without a didCloseConsentLayer call.
        consentLayer?.dismiss()
        val layer = ConsentLayerDialog(activity, uiConfig, WebViewContainer(webViewManager), webViewManager)
        consentLayer = layer
        layer.show()
        // The delegate is told only when the dialog is actually up.
        if (layer.isShowing()) delegate.didShowConsentLayer()
    }

    private fun showConsentLayerWhenPossible() {
        // Dialogs need the main thread; the activity is checked again there, since it may have
        // gone since the load.
        webViewManager.coroutineScope.launch(Dispatchers.Main) {
            if (getSafeActivityContext() == null) {
                Log.w("CMPManager", "Cannot show consent layer: Invalid activity state")
                val error = CMPError.ActivityError("Activity context is not available")
                delegate.didReceiveError(error.message!!)
                // A pending check or open still ends, with the error, so its caller always hears
                // back.
                endLayerCompletion(Result.failure(error))
            } else {
                showConsentLayer()
            }
        }
    }

    private fun closeConsentLayer() {
        val layer = consentLayer ?: return
        // Cleared before dismissing, so a second close does nothing; the delegate hears only of a
        // layer that was showing.
        consentLayer = null
        if (layer.isShowing()) {
            layer.dismiss()
            delegate.didCloseConsentLayer()
        }
    }

    fun setLinkClickListener(callback: OnClickLinkCallback?) {
        linkCallback = callback
    }
    // endregion

    // region Dry check and choices
    /** Asks the server, without storing anything, whether the user must be asked for consent. */
    fun isConsentRequired(completion: (Boolean) -> Unit) {
        // A failed load counts as consent not required.
        load(params(UseCase.PERFORM_DRY_CHECK_CONSENT)) { completion(it.getOrDefault(false)) }
    }

    fun acceptAll(completion: (Result<Unit>) -> Unit) = choose(params(UseCase.ACCEPT_ALL_CONSENT), completion)

    fun rejectAll(completion: (Result<Unit>) -> Unit) = choose(params(UseCase.REJECT_ALL_CONSENT), completion)

    fun acceptPurposes(purposes: List<String>, updateVendors: Boolean, completion: (Result<Unit>) -> Unit) =
        choose(params(UseCase.ENABLE_CONSENT_PURPOSES).copy(addPurposes = purposes, updateVendors = updateVendors), completion)

    fun rejectPurposes(purposes: List<String>, updateVendors: Boolean, completion: (Result<Unit>) -> Unit) =
        choose(params(UseCase.DISABLE_CONSENT_PURPOSES).copy(addPurposes = purposes, updateVendors = updateVendors), completion)

    fun acceptVendors(vendors: List<String>, completion: (Result<Unit>) -> Unit) =
        choose(params(UseCase.ENABLE_CONSENT_VENDORS).copy(addVendors = vendors), completion)

    fun rejectVendors(vendors: List<String>, completion: (Result<Unit>) -> Unit) =
        choose(params(UseCase.DISABLE_CONSENT_VENDORS).copy(addVendors = vendors), completion)

    /** Sends a consent string to the server, which answers with the consent it stands for. */
    fun importCMPInfo(cmpString: String, completion: (Result<Unit>) -> Unit) =
        choose(params(UseCase.IMPORT_CONSENT).copy(consent = cmpString), completion)

    private fun choose(params: CMPUrlParams, completion: (Result<Unit>) -> Unit) {
        // Only success or failure reaches the caller; the Boolean from the page is dropped.
        load(params) { completion(it.map { }) }
    }
    // endregion

    // region Stored consent
    fun hasUserChoice(): Boolean = consent().hasUserChoice()
    fun getStatusForPurpose(id: String): ConsentStatus = consent().getStatusForPurpose(id)
    fun getStatusForVendor(id: String): ConsentStatus = consent().getStatusForVendor(id)
    fun getAllPurposesIDs(): List<String> = consent().allPurposesIDs
    fun getEnabledPurposesIDs(): List<String> = consent().enabledPurposesIDs
    fun getDisabledPurposesIDs(): List<String> = consent().disabledPurposesIDs
    fun getAllVendorsIDs(): List<String> = consent().allVendorsIDs
    fun getEnabledVendorsIDs(): List<String> = consent().enabledVendorsIDs
    fun getDisabledVendorsIDs(): List<String> = consent().disabledVendorsIDs

    /** The stored consent string, empty when none is stored; [importCMPInfo] takes it back. */
    fun exportCMPInfo(): String = consent().exportCMPInfo()

    /** Google consent mode: each consent type the stored consent names, granted or denied. */
    fun getGoogleConsentModeStatus(): Map<ConsentType, ConsentModeStatus> = consent().consentMode ?: emptyMap()

    /** Clears the stored consent. */
    fun resetConsentManagementData() = userPreferences.resetConsentManagementData()

    private fun consent(): CMPConsentModel {
        // No stored JSON gives an empty model rather than an error.
        val json = userPreferences.getConsentData().first ?: return CMPConsentModel()
        return try {
            CMPConsentModel.json.decodeFromString(CMPConsentModel.serializer(), json)
        } catch (e: Exception) {
            Log.e("CMPManager", "Stored consent could not be read", e)
            CMPConsentModel()
        }
    }
    // endregion

    // region Loading
    private fun params(useCase: UseCase) = CMPUrlParams(
        id = urlConfig.id,
        domain = urlConfig.domain,
        useCase = useCase,
        consent = userPreferences.getConsentData().second,
        language = urlConfig.language,
        appName = urlConfig.appName,
        bundleID = packageName,
        darkMode = uiConfig.darkMode
    )

    private fun load(params: CMPUrlParams, completion: (Result<Boolean>) -> Unit) {
        val activity = getSafeActivityContext()
        // Without a live activity nothing loads: the delegate and the completion both get the
        // ActivityError.
        if (activity == null) {
            val error = CMPError.ActivityError("Activity context is not available")
            delegate.didReceiveError(error.message!!)
            completion(Result.failure(error))
            return
        }
        // The WebView is set up with this activity before the URL loads.
        webViewManager.createWebView(WeakReference(activity))
        webViewManager.loadConsentURL(CMPUrlBuilder.build(params), params.useCase, params.consent, params.noHash, completion)
    }
    // endregion

    // region WebViewManagerDelegate
    override fun didReceiveConsentMessage(consent: String, jsonObject: Map<String, Any>) {
        // Order matters: the layer closes, then the delegate gets the consent, then the pending
        // completion ends.
        closeConsentLayer()
        delegate.didReceiveConsent(consent, jsonObject)
        endLayerCompletion(Result.success(Unit))
    }

    /** Ends the completion of the check or open whose layer was asked for, once. */
    private fun endLayerCompletion(result: Result<Unit>) {
        layerCompletion?.let {
            // Cleared before the call, so a completion that starts a new check or open is not
            // ended by this result.
            layerCompletion = null
            it(result)
        }
    }

    override fun didReceiveError(error: String) = delegate.didReceiveError(error)

    /**
     * The page asked for the layer; it is shown on the main thread once the activity is checked.
     */
    override fun didReceiveOpenMessage() = showConsentLayerWhenPossible()

    override fun getOnClickLinkCallback(): OnClickLinkCallback? = linkCallback
    // endregion
}
