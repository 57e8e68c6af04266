/*
 * Hosts a consent page in a WebView and turns the page's script messages into one result for the
 * caller of loadConsentURL. createWebView builds or reuses the view, loadConsentURL records the
 * use case and a completion handler and arms a timeout, and the inject methods run hook and init
 * scripts in the current page. Consent messages are saved to user preferences and forwarded to the
 * delegate, open messages are mapped by use case, and the successful paths end in
 * executeCompletion. The timeout, executeCompletion and cancelOperations share timeoutJob and
 * completionHandler, so the first to settle a call turns later completions into no-ops.
 */
package net.norrorel.cm_sdk_android_v3

import android.annotation.SuppressLint
import android.app.Activity
import android.util.Log
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.Keep
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import org.json.JSONObject
import java.lang.ref.WeakReference
import unnamed.CmpJavascriptBridge
import unnamed.WebViewClientImpl

@Keep
class WebViewManager(
    private val userPreferences: CMPUserPreferencesService,
    val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main),
    private val jsonConfig: String? = "{}",
    // Timeout for loading the consent page; clamped to 100..60000 ms, values <= 0 disable it.
    private val connectionTimeoutMillis: Long = 3000L
) {
    /**
     * Lenient parser that skips unknown keys, used both to read incoming consent messages and to
     * re-encode them for storage.
     */
    private val json by lazy {
        Json {
            isLenient = true
            ignoreUnknownKeys = true
        }
    }

    // region Properties
    private var delegate: WebViewManagerDelegate? = null
    /**
     * Shared view; createWebView replaces it only when it is null or detached, and every script
     * and load call is skipped while it is null.
     */
    var webView: WebView? = null
    private var currentUrl: String? = null
    /**
     * Selects how messages finish a call; cancelOperations resets it to null, which
     * handleOpenMessage treats like an unknown use case.
     */
    var currentUseCase: UseCase? = null
    /**
     * One-shot callback: executeCompletion clears it before invoking it, so a later timeout or
     * message cannot call it twice.
     */
    var completionHandler: ((Result<Boolean>) -> Unit)? = null
    var pendingConsentValue: String? = null
    private var pendingNoHash: Boolean = false
    /**
     * Running timeout coroutine, or null when none is armed; startTimeout cancels the previous one
     * first.
     */
    private var timeoutJob: kotlinx.coroutines.Job? = null

    private fun cancelTimeout() {
        timeoutJob?.cancel()
        timeoutJob = null
    }
    // endregion

    // region WebView Management
    fun isWebViewDestroyed(): Boolean = webView == null

    /**
     * Returns null only when the activity is gone; otherwise returns the current view, first
     * building a new one with JavaScript, DOM storage, the AndroidSDK bridge object and the client
     * from createWebViewClient when none is attached.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun createWebView(activityRef: WeakReference<Activity>): WebView? {
        Log.d("CMPWebViewManager", "Creating WebView")

        val activity = activityRef.get()
        if (activity == null) {
            Log.e("CMPWebViewManager", "Activity reference is null, cannot create WebView")
            return null
        }

        // Reuse the existing WebView if it is still attached to a window.
        if (webView == null || webView?.isAttachedToWindow == false) {
            webView = WebView(activity).apply {
                // Transparent background
                setBackgroundColor(android.graphics.Color.TRANSPARENT)

                // JavaScript must be on for the scripts run by the inject methods to execute.
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                // Page scripts reach the bridge under the name AndroidSDK, the name the script
                // from injectJavaScript posts to.
                addJavascriptInterface(CmpJavascriptBridge(this@WebViewManager), "AndroidSDK")
                webViewClient = createWebViewClient()
            }
        }

        return webView
    }

    private fun createWebViewClient(): WebViewClient {
        return WebViewClientImpl(this, 1)
    }
    // endregion

    // region Public API
    fun loadConsentURL(
        url: String,
        useCase: UseCase,
        consentValue: String? = null,
        noHash: Boolean = false,
        completion: (Result<Boolean>) -> Unit
    ) {
        // State is recorded before loading so messages arriving during the load see the new use
        // case and handler. If webView is null nothing loads, and only the timeout, when enabled,
        // settles the call.
        try {
            Log.d("CMPWebViewManager", "Loading URL: $url")

            currentUrl = url
            currentUseCase = useCase
            completionHandler = completion
            pendingConsentValue = consentValue
            pendingNoHash = noHash

            // Armed before loadUrl so the load itself counts against the timeout.
            startTimeout()
            webView?.loadUrl(url)
        } catch (e: Exception) {
            // On an exception the caller gets a failure directly, and the timer is stopped so it
            // cannot add a second result.
            cancelTimeout()
            Log.e("CMPWebViewManager", "Error loading consent URL", e)
            delegate?.didReceiveError("Failed to load URL: ${e.message}")
            completion(Result.failure(e))
        }
    }

    fun getDelegate(): WebViewManagerDelegate? {
        return delegate
    }

    fun setDelegate(delegate: WebViewManagerDelegate?) {
        this.delegate = delegate
    }

    /**
     * Drops the handler without calling it, so the caller of loadConsentURL gets no result; a
     * later open message then falls into the default branch of handleOpenMessage.
     */
    fun cancelOperations() {
        try {
            cancelTimeout()
            webView?.stopLoading()
            // The WebView is not destroyed here so that it can be reused by createWebView().
            completionHandler = null
            currentUseCase = null
        } catch (e: Exception) {
            Log.e("CMPWebViewManager", "Error cancelling operations", e)
            completionHandler = null
            currentUseCase = null
        }
    }
    // endregion

    // region JavaScript Injection
    fun injectInitCMP() {
        // jsonConfig is inserted as raw script, so it must be a valid JavaScript expression; a
        // null config becomes the literal null. If the page defines no initCMP, the expression
        // yields undefined, reported as "null", which counts as success.
        val jsInit = "window.initCMP && window.initCMP(${jsonConfig});"

        // The callback gets the JSON-encoded result; anything other than "null", such as a value
        // returned by initCMP, is reported to the delegate but does not complete the call.
        webView?.evaluateJavascript(jsInit) { resultJson ->
            if (resultJson == "null") {
                Log.d("CMPWebViewManager", "Iubenda JavaScript injected successfully.")
            } else {
                Log.d("CMPWebViewManager", "Error injecting Iubenda JavaScript: $resultJson")
                handleFailure(Exception("Failed to inject Iubenda JavaScript"))
            }
        }
    }

    fun injectJavaScript() {
        Log.d("CMPWebViewManager", "Injecting JavaScript")

        // Defines the page-side hooks: sendStatus copies the consent string into cmpString and
        // posts the object as a consent message, showConsentLayer posts an open message, and page
        // errors are posted as JSON error messages.
        val originalJs = """
            (function() {
                window.cmpToSDK_sendStatus = function(consent, jsonObject) {
                    jsonObject.cmpString = consent;
                    AndroidSDK.postMessage('consent', JSON.stringify(jsonObject));
                };
                window.cmpToSDK_showConsentLayer = function() {
                    AndroidSDK.postMessage('open', 'true');
                };
                window.onerror = function(message, source, lineno, colno, error) {
                    AndroidSDK.postMessage('error', JSON.stringify({
                        message: message,
                        source: source,
                        lineno: lineno,
                        colno: colno,
                        error: error ? error.toString() : null
                    }));
                };
            })();
        """

        // The wrapper function returns nothing, so a successful run yields "null"; other results
        // are reported through handleFailure.
        webView?.evaluateJavascript(originalJs) { resultJson ->
            Log.d("CMPWebViewManager", "JavaScript injection result: $resultJson")
            if (resultJson == "null") {
                Log.d("CMPWebViewManager", "JavaScript injected successfully.")
            } else {
                Log.d("CMPWebViewManager", "Error injecting JavaScript: $resultJson")
                handleFailure(Exception("Failed to inject JavaScript"))
            }
        }
    }

    fun injectConsentVariableEarly(consentValue: String) {
        Log.d("CMPWebViewManager", "Injecting consent variable early in page loading")

        // Quoted as a JavaScript string literal so the value cannot break out of it
        val jsConsent = "window.cmp_importconsent = ${JSONObject.quote(consentValue)};"

        // No callback is passed, so failures of this assignment are neither logged nor reported.
        webView?.evaluateJavascript(jsConsent, null)
    }
    // endregion

    // region Timeout
    // Starts a watchdog that reports a failure once the connection timeout elapses.
    // The timer is cancelled by cancelTimeout(), e.g. on completion and on cancelOperations().
    private fun startTimeout() {
        cancelTimeout()
        // Zero or negative disables the timer, leaving completion to messages or cancelOperations.
        if (connectionTimeoutMillis <= 0) return
        // For example 50 becomes 100 and 120000 becomes 60000.
        val effectiveTimeout = connectionTimeoutMillis.coerceIn(100L, 60_000L)

        // Runs on coroutineScope, which defaults to the main dispatcher; cancelTimeout stops it
        // before it fires.
        timeoutJob = coroutineScope.launch {
            delay(effectiveTimeout)
            val error = CMPError.TimeoutError("No connection after ${effectiveTimeout}ms")
            handleFailure(error)
            // A timeout reports the TimeoutError to the delegate but completes with
            // success(false), not failure.
            executeCompletion(Result.success(false))
        }
    }
    // endregion

    // region Completion
    fun executeCompletion(result: Result<Boolean>) {
        // Returns early when no handler is pending, which turns repeated or late completions into
        // no-ops.
        val handler = completionHandler ?: return
        completionHandler = null
        // Also stops the timer, so a message that completes the call keeps the timeout from
        // firing.
        cancelTimeout()
        // The handler runs later in a new coroutine on the main dispatcher, not inline in the
        // caller.
        coroutineScope.launch(Dispatchers.Main) { handler(result) }
    }

    /**
     * Only notifies the delegate, on the main dispatcher, using "Unknown error" when the exception
     * has no message; it never completes the pending call.
     */
    fun handleFailure(error: Exception) {
        coroutineScope.launch(Dispatchers.Main) {
            delegate?.didReceiveError(error.message ?: "Unknown error")
        }
    }
    // endregion

    // region Message Handling
    fun handleConsentMessage(message: String) {
        runCatching {
            Log.d("CMPWebViewManager", "Received consent message")

            // Throws for malformed JSON or a non-object; runCatching turns that into a delegate
            // error without completing the call.
            val jsonObject = json.parseToJsonElement(message).jsonObject
            // cmpString must be a primitive; an object or array there throws and is reported like
            // a parse error.
            val consent = jsonObject["cmpString"]?.jsonPrimitive?.content ?: throw IllegalArgumentException("Invalid consent format")

            // OptIn ends the call with false without saving or forwarding the consent; every other
            // use case, including null, saves and forwards it.
            if (currentUseCase == UseCase.OptIn) {
                executeCompletion(Result.success(false))
            } else {
                handleConsentReceived(consent, jsonObject)
            }
        }.onFailure { error ->
            Log.e("WebViewManager", "Consent message processing failed", error)
            delegate?.didReceiveError("Consent processing error: ${error.message}")
        }
    }

    fun handleOpenMessage() {
        runCatching {
            Log.d("CMPWebViewManager", "Received open message")

            // IfNecessary and OptIn complete with true; OptOut completes with true and notifies
            // the delegate; null or any other use case completes with false and notifies it.
            // Completion is posted before the delegate call, and once the handler is gone only the
            // delegate call still has effect.
            when (currentUseCase) {
                UseCase.IfNecessary -> executeCompletion(Result.success(true))
                UseCase.OptIn -> executeCompletion(Result.success(true))
                UseCase.OptOut -> {
                    executeCompletion(Result.success(true))
                    delegate?.didReceiveOpenMessage()
                }
                else -> {
                    executeCompletion(Result.success(false))
                    delegate?.didReceiveOpenMessage()
                }
            }
        }.onFailure { error ->
            Log.e("WebViewManager", "Consent message processing failed", error)
            delegate?.didReceiveError("Consent processing error: ${error.message}")
        }
    }

    /**
     * Saves first, then notifies, then completes with false; if any step throws, the delegate only
     * gets an error and the call stays open until the timeout, if one is running.
     */
    private fun handleConsentReceived(consent: String, jsonObject: JsonObject) {
        try {
            // Persist the JSON object together with the consent string in user preferences
            val jsonString = json.encodeToString(JsonObject.serializer(), jsonObject)
            userPreferences.saveConsentData(jsonString, consent)

            delegate?.didReceiveConsentMessage(consent, toMap(jsonObject))
            executeCompletion(Result.success(false))
        } catch (e: Exception) {
            delegate?.didReceiveError("Error handling consent: ${e.message}")
        }
    }
    // endregion

    // region JSON Utilities
    private fun toMap(jsonObject: JsonObject): Map<String, Any> {
        // Builds the non-null map handed to the delegate; nested objects and arrays are converted
        // recursively through toAny.
        return jsonObject.mapValues { (_, value) -> toAny(value) }
    }

    private fun toAny(element: kotlinx.serialization.json.JsonElement): Any {
        return when (element) {
            is JsonObject -> toMap(element)
            is JsonArray -> element.map { toAny(it) }
            // The map cannot hold null, so JSON null becomes an empty string.
            JsonNull -> ""
            is JsonPrimitive -> {
                // Unquoted primitives are tried as Int, then Boolean, then Double, then raw text:
                // 42 gives Int 42, true gives Boolean true, 3000000000 overflows Int and becomes
                // Double 3.0E9, and 1.5 gives 1.5.
                if (element.isString) element.content
                else element.intOrNull ?: element.booleanOrNull
                    ?: element.content.toDoubleOrNull()
                    ?: element.content
            }
        }
    }

    private fun JsonElement.convertElement(): Any? {
        return when (this) {
            is JsonPrimitive -> convertPrimitive()
            is JsonObject -> convertJsonObjectToMap(this)
            is JsonArray -> map { it.convertElement() }
            JsonNull -> null
        }
    }

    private fun convertJsonObjectToMap(jsonObject: JsonObject): Map<String, Any> {
        return buildMap {
            for ((key, value) in jsonObject) {
                val converted = when (value) {
                    is JsonPrimitive -> value.convertPrimitive()
                    is JsonObject -> convertJsonObjectToMap(value)
                    is JsonArray -> value.map { it.convertElement() }
                    JsonNull -> null
                }
                put(key, converted ?: JsonNull)
            }
        }
    }

    private fun JsonPrimitive.convertPrimitive(): Any {
        return if (isString) content
        else intOrNull ?: longOrNull
            ?: content.toDoubleOrNull()
            ?: booleanOrNull
            ?: content
    }
    // endregion
}
