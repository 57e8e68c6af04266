/*
 * Drives the consent manager through its public calls under Robolectric. Each test reads the URL
 * the manager loaded into its WebView, then answers through page(), which fakes a finished load
 * and posts one message to the JavaScript interface named AndroidSDK. Delegate callbacks are
 * recorded as strings in events so their order can be checked, and completion callbacks are caught
 * in local Result variables. The fixed CONSENT answer is what choices, status queries, export and
 * the Consent Mode map are all checked against.
 */
package net.norrorel.cm_sdk_android_v3

import android.app.Activity
import android.app.Application
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import unnamed.CmpJavascriptBridge

/**
 * The library as its caller uses it; the test plays the consent page, which posts its messages
 * through the bridge once the WebView client has reported the page loaded.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CMPManagerTest {
    private lateinit var activity: Activity
    private lateinit var cmp: CMPManager
    /**
     * Records the delegate callbacks in arrival order, prefixed by kind, e.g. consent:CQabc or
     * error:Script error.
     */
    private val events = mutableListOf<String>()

    private val delegate = object : CMPManagerDelegate {
        override fun didReceiveConsent(consent: String, jsonObject: Map<String, Any>) { events += "consent:$consent" }
        override fun didShowConsentLayer() { events += "show" }
        override fun didCloseConsentLayer() { events += "close" }
        override fun didReceiveError(error: String) { events += "error:$error" }
    }

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        cmp = manager()
    }

    /**
     * setActivity gives the manager an activity to show its layer in; the error test builds one
     * manager without it to get the activity error.
     */
    private fun manager(ui: ConsentLayerUIConfig = ConsentLayerUIConfig()) =
        CMPManager(activity, UrlConfig("abc123", "consent.example.test", "en", "Test App"), delegate, ui)
            .apply { setActivity(activity) }

    /**
     * Reads the WebView from whatever manager cmp holds at the time, so it follows a replaced
     * manager; the !! throws if no WebView exists yet.
     */
    private val webView: WebView get() = cmp.webViewManager.webView!!

    private fun lastUrl(): String = shadowOf(webView).lastLoadedUrl

    /** The page loads, then posts one message; the bridge hands it on through the IO and main threads. */
    private fun page(type: String, message: String) {
        shadowOf(webView).performSuccessfulPageLoadClientCallbacks()
        (shadowOf(webView).getJavascriptInterface("AndroidSDK") as CmpJavascriptBridge).postMessage(type, message)
        // The message reaches the main thread only after another thread's hop, so the loop gives
        // it up to about 200 ms, idling the main looper after each 10 ms wait; a slower hop would
        // leave the assertions looking at the old state.
        repeat(20) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun checkAndOpen_loadsTheCheckUrl_showsTheLayerOnOpen_andClosesItOnConsent() {
        var done: Result<Unit>? = null
        cmp.checkAndOpen { done = it }

        // The app name Test App appears as Test-App, with its space replaced, and there is no
        // cmpscreen parameter, unlike the forceOpen URL checked in the next test.
        assertTrue(lastUrl().startsWith("https://consent.example.test/delivery/appsdk/v3/?cdid=abc123&appname=Test-App&cmplang=en&appid="))
        assertFalse(lastUrl().contains("cmpscreen"))
        page("open", "true")
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(listOf("show"), events)
        // The completion callback waits for the consent message; showing the layer alone does not
        // complete it.
        assertNull(done)

        page("consent", CONSENT)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // The close event comes before the consent event, and only after both does the callback
        // succeed.
        assertEquals(listOf("show", "close", "consent:CQabc"), events)
        assertTrue(done!!.isSuccess)
    }

    @Test
    fun forceOpen_showsTheLayerWithItsPositionAndBackground() {
        cmp = manager(ConsentLayerUIConfig(ConsentLayerUIConfig.Position.HALF_SCREEN_TOP, ConsentLayerUIConfig.BackgroundStyle.dimmed(Color.BLUE, 0.5f)))
        cmp.forceOpen()
        assertTrue(lastUrl().contains("&cmpscreen="))
        page("open", "true")

        val window = ShadowDialog.getLatestDialog().window!!
        assertEquals(Gravity.TOP, window.attributes.gravity)
        // Opacity 0.5 becomes alpha 127, which is 255 times 0.5 with the half dropped, over pure
        // blue.
        assertEquals(Color.argb(127, 0, 0, 255), (window.decorView.background as ColorDrawable).color)
        val container = webView.parent as View
        val params = container.layoutParams as ConstraintLayout.LayoutParams
        assertEquals(ConstraintLayout.LayoutParams.PARENT_ID, params.topToTop)
        // HALF_SCREEN_TOP pins the WebView's container to the parent's top with half the display
        // height by integer division, e.g. 1920 pixels gives 960.
        assertEquals(activity.resources.displayMetrics.heightPixels / 2, params.height)
        assertEquals(listOf("show"), events)
    }

    @Test
    fun isConsentRequired_answersFromTheDryCheck_andStoresNothing() {
        val answers = mutableListOf<Boolean>()
        // The dry check's URL carries cmpskipcookies=1; the open message answers the first call
        // with true, and the consent message answers the second with false.
        cmp.isConsentRequired { answers += it }
        assertTrue(lastUrl().contains("&cmpskipcookies=1"))
        page("open", "true")
        cmp.isConsentRequired { answers += it }
        page("consent", CONSENT)

        assertEquals(listOf(true, false), answers)
        // Neither answer stores consent or reaches the delegate, so no choice exists and events
        // stays empty.
        assertFalse(cmp.hasUserChoice())
        assertTrue(events.isEmpty())
    }

    @Test
    fun choices_sendTheirParameters_storeTheAnsweredConsent_andStatusQueriesReadIt() {
        assertEquals(ConsentStatus.CHOICE_DOESNT_EXIST, cmp.getStatusForPurpose("c51"))
        // The URL is read before page() answers, so it is the one the call itself loaded; each
        // choice must then complete successfully.
        fun choose(call: ((Result<Unit>) -> Unit) -> Unit): String {
            var done: Result<Unit>? = null
            call { done = it }
            val url = lastUrl()
            page("consent", CONSENT)
            assertTrue(done!!.isSuccess)
            return url
        }

        assertTrue(choose { cmp.acceptAll(it) }.contains("&cmpautoaccept=1&cmpscreen="))
        // rejectAll runs after acceptAll has stored CQabc, so its URL carries that consent back in
        // the cmpimport fragment; rejectVendors does the same with the consent stored by the calls
        // before it.
        assertTrue(choose { cmp.rejectAll(it) }.contains("&cmpautoreject=&cmpscreen=#cmpimport=CQabc&zt="))
        // Purpose ids are joined with underscores, so c51 and 2 give c51_2; passing false here
        // adds cmpdontfixpurposes=, while the true passed to rejectPurposes leaves it out.
        assertTrue(choose { cmp.acceptPurposes(listOf("c51", "2"), false, it) }.contains("&cmpsetpurposes=c51_2&cmpdontfixpurposes=&cmpautoaccept=1&cmpscreen="))
        assertTrue(choose { cmp.rejectPurposes(listOf("2"), true, it) }.contains("&cmpsetpurposes=2&cmpautoreject=&cmpscreen="))
        assertTrue(choose { cmp.acceptVendors(listOf("s26"), it) }.contains("&cmpsetvendors=s26&cmpautoaccept=1&cmpscreen="))
        assertTrue(choose { cmp.rejectVendors(listOf("s30"), it) }.contains("&cmpsetvendors=s30&cmpautoreject=&cmpscreen=#cmpimport=CQabc&zt="))

        assertTrue(cmp.hasUserChoice())
        // Every choice was answered with the same CONSENT, so statuses come from its
        // purposeConsents and vendorConsents; the uppercase C51 still finds c51, so the lookup
        // ignores case.
        assertEquals(ConsentStatus.GRANTED, cmp.getStatusForPurpose("C51"))
        assertEquals(ConsentStatus.DENIED, cmp.getStatusForPurpose("2"))
        assertEquals(ConsentStatus.GRANTED, cmp.getStatusForVendor("s26"))
        assertEquals(ConsentStatus.DENIED, cmp.getStatusForVendor("s30"))
        // Ids whose consent is true count as enabled and false as disabled; purpose 2 is a number
        // in purposesList and a string key in purposeConsents, and comes back as the string 2.
        assertEquals(listOf("c51"), cmp.getEnabledPurposesIDs())
        assertEquals(listOf("2"), cmp.getDisabledPurposesIDs())
        assertEquals(listOf("s30"), cmp.getDisabledVendorsIDs())
    }

    @Test
    fun exportImportResetAndConsentMode_workOnTheStoredConsent() {
        cmp.acceptAll {}
        page("consent", CONSENT)
        // The expected map holds only analytics and ad storage, although the answer also grants
        // functionality_storage.
        assertEquals(
            mapOf(ConsentType.ANALYTICS_STORAGE to ConsentModeStatus.GRANTED, ConsentType.AD_STORAGE to ConsentModeStatus.DENIED),
            cmp.getGoogleConsentModeStatus()
        )
        val exported = cmp.exportCMPInfo()
        // The export equals the CQabc string that the stored answer carries.
        assertEquals("CQabc", exported)

        cmp.resetConsentManagementData()
        // After the reset, the export, the choice check and the Consent Mode map no longer see the
        // stored answer.
        assertEquals("", cmp.exportCMPInfo())
        assertFalse(cmp.hasUserChoice())
        assertTrue(cmp.getGoogleConsentModeStatus().isEmpty())

        cmp.importCMPInfo(exported) {}
        // Importing loads a dry check with the exported string in the cmpimport fragment; once the
        // page answers, the consent is stored again and the export comes back unchanged.
        assertTrue(lastUrl().contains("&cmpskipcookies=1#cmpimport=CQabc&zt="))
        page("consent", CONSENT)
        assertEquals(exported, cmp.exportCMPInfo())
    }

    @Test
    fun errors_pageErrorTimeoutAndMissingActivity_reachTheDelegate() {
        var done: Result<Unit>? = null
        cmp.checkAndOpen { done = it }
        page("error", "Script error")
        assertEquals(listOf("error:Script error"), events)
        // A page error reaches both the delegate and the completion callback, the latter as a
        // failure.
        assertTrue(done!!.isFailure)

        cmp.forceOpen()
        // No page() follows forceOpen, so after 3100 ms of simulated main-looper time the 3000 ms
        // limit named in the error has passed and been reported.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100))
        assertEquals("error:No connection after 3000ms", events.last())

        // A manager never given setActivity fails at once with the activity error, making three
        // events so far, one per failure.
        CMPManager(activity, UrlConfig("abc123", "consent.example.test", "en", "Test App"), delegate).isConsentRequired {}
        assertEquals("error:Activity context is not available", events.last())
        assertEquals(3, events.size)

        var layerDone: Result<Unit>? = null
        cmp.checkAndOpen { layerDone = it }
        // Finishing the activity between the load and the open message leaves the layer nowhere to
        // show, so the open message yields one more activity error and a failed callback instead
        // of show.
        activity.finish()
        page("open", "true")
        assertEquals(listOf("error:Activity context is not available"), events.drop(3))
        assertTrue(layerDone!!.exceptionOrNull() is CMPError.ActivityError)
    }

    @Test
    fun linkClick_goesToTheLinkCallback() {
        val clicked = mutableListOf<String>()
        cmp.setLinkClickListener(object : OnClickLinkCallback {
            // The listener returns add's result, true, and shouldOverrideUrlLoading is expected to
            // pass that value on.
            override fun onClickLink(url: String): Boolean = clicked.add(url)
        })
        cmp.forceOpen()
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("https://example.test/privacy")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }

        // The hand-built request lets the client's override be called directly, without a real
        // navigation.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request))
        assertEquals(listOf("https://example.test/privacy"), clicked)
    }

    private companion object {
        /**
         * The fixed page answer used by every consent message; CQabc fills all three string
         * fields, and purpose 2 is a number in the list but a string key in the consent map.
         */
        const val CONSENT = """{"cmpString":"CQabc","cmpStringBase64Encoded":"CQabc","consent":"CQabc",
            "purposesList":[{"id":"c51","name":"Analytics"},{"id":2,"name":"Ads"}],
            "vendorsList":[{"id":"s26","name":"Vendor A"},{"id":"s30","name":"Vendor B"}],
            "purposeConsents":{"c51":true,"2":false},"vendorConsents":{"s26":true,"s30":false},
            "consentMode":{"analytics_storage":"granted","ad_storage":"denied","functionality_storage":"granted"}}"""
    }
}
