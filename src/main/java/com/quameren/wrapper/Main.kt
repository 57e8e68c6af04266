/*
 * Hosts the web app in a CMWebView and swaps five full-screen states (splash, web view, error,
 * offline, loading) through showLayouts as page events come in from the web clients. onCreate
 * wires views, click listeners and a connectivity receiver, checks Google Play services, then
 * registers the "Android" and "Firebase" JavaScript bridges and picks a first URL from intent
 * extras. onCreate and onNewIntent share the same routing: an app URL, a payment return URL, or
 * the default app URL. appServerUrl keeps loaded extras on the configured app server host. Back
 * navigation, file-chooser results and a Play services check in onStart round out the activity.
 */
package com.quameren.wrapper

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebBackForwardList
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import com.quameren.wrapper.hongkongcupid.BuildConfig
import com.quameren.wrapper.hongkongcupid.R
import com.quameren.wrapper.webview.CMWebView
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.urbanairship.Logger
import com.urbanairship.google.PlayServicesErrorActivity
import com.urbanairship.google.PlayServicesUtils
import app.wrapper.core.DialogClickListener
import app.wrapper.core.ErrorClickListener
import app.wrapper.core.OfflineClickListener
import app.wrapper.core.firebase.analytics.bridge.FirebaseBridge
import app.wrapper.core.bridge.AndroidBridge
import app.wrapper.core.network.ConnectivityReceiver
import app.wrapper.core.support.ActivityLifecycleTracker
import app.wrapper.core.support.LocaleProperties
import app.wrapper.core.web.CMWebChromeClient
import app.wrapper.core.web.CMWebViewClient
import app.wrapper.core.web.WebEventHandler
import java.util.Locale

class Main : Activity(), WebEventHandler, ConnectivityReceiver.Listener{
    companion object {
        private const val DEFAULT_FLAG: Int = 0
    }

    /**
     * Used in onBackPressed to turn the device locale into the path segment of the home URL.
     */
    private val localeProperties = LocaleProperties()
    private val properties = MainApplication.properties
    private lateinit var splashLayout: ConstraintLayout
    private lateinit var errorLayout: ConstraintLayout
    private lateinit var offlineLayout: ConstraintLayout
    private lateinit var loadingLayout: ConstraintLayout
    private lateinit var offlineButton: Button
    private lateinit var errorButton: Button
    private lateinit var webView: CMWebView
    /**
     * Registered in onCreate and unregistered in onDestroy, so both must run as a pair.
     */
    private lateinit var connectivityReceiver: ConnectivityReceiver

    override fun onForegroundChanged() {
        "Foreground: ${ActivityLifecycleTracker.resumedCount > ActivityLifecycleTracker.pausedCount}"
        "Visible: ${ActivityLifecycleTracker.startedCount > ActivityLifecycleTracker.stoppedCount}"
    }

    override fun onPageLoading(uri: Uri, initialLoadCompleted: Boolean) {
        // While a page loads the web view itself stays visible, the same state as onPageLoaded,
        // not the loading layout.
        showLayouts(View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE)
    }

    override fun onVisibilityChanged() {
        "Foreground: ${ActivityLifecycleTracker.resumedCount > ActivityLifecycleTracker.pausedCount}"
        "Visible: ${ActivityLifecycleTracker.startedCount > ActivityLifecycleTracker.stoppedCount}"
    }

    override fun onPageError(uri: Uri) {
        showLayouts(View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE)
    }

    override fun onPageLoaded(uri: Uri) {
        showLayouts(View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE)
    }

    override fun onPageOffline(uri: Uri) {
        showLayouts(View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE)
    }

    /**
     * Arguments run splash, web view, error, offline, loading; each caller passes View.VISIBLE for
     * exactly one of them.
     */
    private fun showLayouts(splashVisibility: Int,
                            spaVisibility: Int,
                            errorVisibility: Int,
                            offlineVisibility: Int,
                            loadingVisibility: Int) {
        splashLayout.visibility    = splashVisibility
        webView.visibility         = spaVisibility
        errorLayout.visibility     = errorVisibility
        offlineLayout.visibility   = offlineVisibility
        loadingLayout.visibility   = loadingVisibility
    }

    private fun appServerUrl(path: String?): String? {
        val appServer = properties.getProperty("appServer")
        val url = StringBuilder("https://")
            .append(appServer)
            .append(path)
            .toString()
        return if (Uri.parse(url).authority.equals(appServer, ignoreCase = true)) url else null
    }

    fun showErrorDialog(errorMessage: String) {
        // An activity that is finishing is not shown a dialog.
        if (!isFinishing) {
            val alertBuilder = AlertDialog.Builder(this)
            alertBuilder.setTitle(getString(R.string.genericErrorTitle))
            alertBuilder.setMessage(errorMessage)
            alertBuilder.setNegativeButton(getString(R.string.genericOKAction), DialogClickListener(false, this))

            val alert = alertBuilder.create()
            alert.show()
        }
    }

    /**
     * Shows the splash first. Reload only makes sense once a page has loaded; before that, the app
     * URL is loaded from scratch.
     */
    fun reloadApp() {
        showLayouts(View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE)

        if (webView.firstLoadFinished) {
            webView.reload()
        } else {
            webView.loadAppUrl()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request 8500 is handled, and only while the web view has a pending
        // filePathCallback; other results are ignored.
        if (requestCode != 8500
            || webView.filePathCallback == null) {
            return
        }

        var result: Array<Uri>? = null

        if (resultCode == RESULT_OK) {
            val photoFilePath = webView.photoPath
            // Uses the photo path when there is one and the result carries no content-scheme URI;
            // a content URI from the picker wins over the photo path.
            val isOK = (data == null || data.data == null
                    || !data.data!!.scheme!!.contentEquals("content")) && photoFilePath != null

            result = if (isOK) {
                arrayOf(Uri.parse(photoFilePath))
            } else {
                data?.dataString?.let {
                    arrayOf(Uri.parse(it))
                }
            }
        }

        // The callback is always answered, with null on cancel, then cleared with the photo path
        // so a later pick starts clean.
        webView.filePathCallback?.onReceiveValue(result)
        webView.filePathCallback = null
        webView.photoPath = null
    }

    override fun onBackPressed() {
        val formattedLocale = localeProperties.formatLocale(Locale.getDefault(), properties)
        val homeUrl = StringBuilder("https://")
            .append(properties.getProperty("appServer"))
            .append('/')
            .append(formattedLocale)
            .append(properties.getProperty("homeUrl"))
            .toString()
        if (BuildConfig.BUILD_TYPE == "debug") {
            val historyList: WebBackForwardList = webView.copyBackForwardList()
            val historySize = webView.copyBackForwardList().size
            for (i in 0 until historySize) {
                val historyItem = historyList.getItemAtIndex(i)
                val historyUrl = historyItem.url
                val originalUrl = historyItem.originalUrl
                val title = historyItem.title
            }
        }

        // Back steps through web history unless the current page is under home; on home, back
        // falls through to the cases below.
        if (webView.canGoBack()) {
            val webUrl = webView.url!!
            if (!webUrl.startsWith(homeUrl)) {
                webView.goBack()
                return
            }
        }

        // With a single history entry the web view goes to home instead of closing; otherwise the
        // default handling runs and the activity finishes.
        if (!webView.canGoBack() && webView.copyBackForwardList().size == 1) {
            webView.loadUrl(homeUrl)
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_main)

        Firebase.analytics

        webView = findViewById(R.id.activity_main_webview)
        splashLayout = findViewById(R.id.activity_main_splashlayout)
        offlineLayout = findViewById(R.id.activity_main_offlinelayout)
        errorLayout = findViewById(R.id.activity_main_errorlayout)
        loadingLayout = findViewById(R.id.activity_main_loadinglayout)
        errorButton = findViewById(R.id.activity_main_btn_error)
        offlineButton = findViewById(R.id.activity_main_btn_offline)

        val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        // The receiver gets the connectivity state at startup so it can tell later broadcasts
        // apart as a change.
        val isConnected = ConnectivityReceiver.isConnected(connectivityManager)

        // Register for connectivity change events.
        connectivityReceiver = ConnectivityReceiver(isConnected, this)
        // Registered before the Play services check, so onDestroy can always unregister, even
        // after finish() below.
        registerReceiver(connectivityReceiver,
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))

        errorButton.setOnClickListener(ErrorClickListener(this))
        offlineButton.setOnClickListener(OfflineClickListener(this))
        webView.eventHandler = this

        val googleApi = GoogleApiAvailability.getInstance()
        var proceed = true

        val resultCode = googleApi.isGooglePlayServicesAvailable(this)
        // If the error can be resolved the user gets a dialog (request 9000); if not, the activity
        // finishes. Either way the web setup below is skipped.
        if (resultCode != ConnectionResult.SUCCESS) {
            if (googleApi.isUserResolvableError(resultCode)) {
                googleApi.getErrorDialog(this,resultCode,9000).show()
            } else {
                finish()
            }
            proceed = false;
        }

        if (proceed) {
            webView.webViewClient = CMWebViewClient(this, webView)
            webView.webChromeClient = CMWebChromeClient(this, webView)

            // The bridges are exposed to page scripts under the names "Android" and "Firebase".
            webView.addJavascriptInterface(AndroidBridge(this), "Android")
            webView.addJavascriptInterface(FirebaseBridge(this), "Firebase")

            // The same routing as onNewIntent; an intent with neither key, or with no extras, goes
            // to onNewIntent with an empty Intent, which loads the default app URL.
            intent.extras?.let { bundle ->
                if (bundle.containsKey("com.quameren.url")) {
                    appServerUrl(bundle.getString("com.quameren.url"))
                        ?.let(webView::loadUrl)
                        ?: webView.loadAppUrl()
                } else if (bundle.containsKey("com.quameren.paymentreturnurl")) {
                    // Only the loading layout is shown while the payment return page loads.
                    showLayouts(View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE)

                    // Only debug builds with debugInAppBilling set to "1" load the return URL as
                    // given, without the appServerUrl host check.
                    if (BuildConfig.BUILD_TYPE == "debug"
                        && properties.getProperty("debugInAppBilling") == "1") {
                        bundle.getString("com.quameren.paymentreturnurl")?.let(webView::loadUrl)
                    } else {
                        appServerUrl(bundle.getString("com.quameren.paymentreturnurl"))
                            ?.let(webView::loadUrl)
                            ?: webView.loadAppUrl()
                    }
                } else {
                    onNewIntent(Intent())
                }
            } ?: run {
                onNewIntent(Intent())
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        unregisterReceiver(connectivityReceiver)
    }

    /**
     * Also called from onCreate with an empty Intent, which has no extras and so always ends in
     * loadAppUrl.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        intent.extras?.let { bundle ->
            if (BuildConfig.BUILD_TYPE == "debug") {
                for (key in bundle.keySet()) {
                    "[${key}=${bundle[key]}]"
                }
            }

            if (bundle.containsKey("com.quameren.url")) {
                appServerUrl(bundle.getString("com.quameren.url"))
                    ?.let(webView::loadUrl)
                    ?: webView.loadAppUrl()
            } else if (bundle.containsKey("com.quameren.paymentreturnurl")) {
                showLayouts(View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE)

                if (BuildConfig.BUILD_TYPE == "debug"
                    && properties.getProperty("debugInAppBilling") == "1") {
                    bundle.getString("com.quameren.paymentreturnurl")?.let(webView::loadUrl)
                } else {
                    appServerUrl(bundle.getString("com.quameren.paymentreturnurl"))
                        ?.let(webView::loadUrl)
                        ?: webView.loadAppUrl()
                }
            } else {
                webView.loadAppUrl()
            }
        } ?: run {
            webView.loadAppUrl()
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onRestart() {
        super.onRestart()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()

        // A second Play services check, through the push library's helpers, run on every start and
        // only when the Play Store and the services dependency are present.
        if (PlayServicesUtils.isGooglePlayStoreAvailable(this) && PlayServicesUtils.isGooglePlayServicesDependencyAvailable()) {
            var errorCode = 0
            try {
                errorCode = PlayServicesUtils.isGooglePlayServicesAvailable(this)
            } catch (e: IllegalStateException) {
                Logger.error(e, "Google Play services developer error.")
                // A developer error from the check is logged and the rest of the check is skipped.
                return
            }

            if (errorCode == ConnectionResult.SUCCESS) {
                return
            }

            // Resolvable errors open PlayServicesErrorActivity; others are only logged.
            val errorDialog = GoogleApiAvailability.getInstance().isUserResolvableError(errorCode)
            if (errorDialog) {
                Logger.debug("Launching Play Services Activity to resolve error.")
                try {
                    startActivity(Intent(this, PlayServicesErrorActivity::class.java))
                } catch (ex: ActivityNotFoundException) {
                    Logger.error(ex)
                }
            } else {
                Logger.error("Error %s is not user recoverable.", errorCode)
            }
        }
    }

    override fun onStop() {
        super.onStop()
    }
}
