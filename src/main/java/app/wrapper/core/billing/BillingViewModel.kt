/*
 * Serves the upgrade screen through three LiveData values that its views observe. Construction
 * starts the Play connection, and a successful setup fetches the subscription details of both
 * product lists. Those details are stored and then posted with the Billing state. A fragment's
 * button calls makePurchase, Play answers in onPurchasesUpdated, and a completed purchase goes
 * through verifyPurchase and postVerification on the executor before a Return state is posted.
 * Every failure path goes through showMessage, so the screen always ends in Message or Return.
 */
package app.wrapper.core.billing

import android.app.Activity
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.google.gson.Gson
import com.quameren.wrapper.MainApplication
import com.quameren.wrapper.billing.model.BillingProducts
import com.quameren.wrapper.billing.model.VerificationRequestCustomPayload
import com.quameren.wrapper.billing.model.VerificationRequestPayload
import com.quameren.wrapper.billing.model.VerificationResponsePayload
import com.quameren.wrapper.billingrepo.localdb.AugmentedSkuDetails
import com.quameren.wrapper.billingrepo.localdb.CachedPurchase
import com.quameren.wrapper.billingrepo.localdb.GoldStatus
import com.quameren.wrapper.billingrepo.localdb.LocalBillingDb
import com.quameren.wrapper.billingrepo.localdb.PlatinumStatus
import com.quameren.wrapper.hongkongcupid.BuildConfig
import com.quameren.wrapper.hongkongcupid.R
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

/**
 * The upgrade screen's work: connects to Play Billing, keeps the platinum and gold products in
 * LocalBillingDb, starts purchases and has the app server verify each one. A verified purchase
 * stores the entitlement and returns to the web app at the server's nextURL, a refused one at its
 * nerrURL. The database and the server are used off the main thread.
 */
class BillingViewModel(
    application: Application,
    private val memberId: Int,
    private val memberLang: String
) : ViewModel(), BillingClientStateListener, PurchasesUpdatedListener {

    /**
     * Starts at Loading, so the loading layout shows until setup posts Billing, a message or a
     * Return.
     */
    val stateLiveData = MutableLiveData<BillingState>(BillingState.Loading)
    /** The string resource of the message to show. */
    val messageLiveData = MutableLiveData<Int>()
    /**
     * Set from the whole table after each store, so rows kept from earlier fetches are included
     * too; each page filters by its own product list.
     */
    val skuDetailsLiveData = MutableLiveData<List<AugmentedSkuDetails>>()

    private val localBillingDb = LocalBillingDb.getInstance(application)
    /**
     * One thread, so database writes and verification requests run one at a time in the order they
     * were submitted.
     */
    private val executor = Executors.newSingleThreadExecutor()
    private val gson = Gson()
    /**
     * setListener(this) sends every purchase result to onPurchasesUpdated on this same object.
     */
    private val billingClient = BillingClient.newBuilder(application)
        .setListener(this)
        .enablePendingPurchases()
        .build()

    init {
        // Setup starts during construction, and its outcome arrives in onBillingSetupFinished or
        // onBillingServiceDisconnected.
        billingClient.startConnection(this)
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode != BillingResponseCode.OK) {
            showMessage(R.string.billing_unavailable)
            return
        }
        // Both lists are fetched in one request, platinum ids first, and all of them are queried
        // as subscriptions.
        val skus = BillingProducts.getSkuList(BillingProducts.PROUCT_TYPE_PLATINUM) +
                BillingProducts.getSkuList(BillingProducts.PROUCT_TYPE_GOLD)
        val params = SkuDetailsParams.newBuilder().setSkusList(skus).setType(BillingClient.SkuType.SUBS).build()
        // This callback may run off the main thread, which is why its results go out through
        // postValue or the executor.
        billingClient.querySkuDetailsAsync(params) { result, skuDetailsList ->
            if (result.responseCode != BillingResponseCode.OK || skuDetailsList == null) {
                showMessage(R.string.billing_unavailable)
            } else {
                executor.execute { storeSkuDetails(skuDetailsList) }
            }
        }
    }

    /**
     * A disconnect at any time, even after the products are showing, replaces the screen with the
     * unavailable message; nothing here reconnects.
     */
    override fun onBillingServiceDisconnected() {
        showMessage(R.string.billing_unavailable)
    }

    /**
     * Rebuilds Play's SkuDetails from the stored JSON, so the details must have a non-null
     * originalJson or the !! throws.
     */
    fun makePurchase(activity: Activity, augmentedSkuDetails: AugmentedSkuDetails) {
        val params = BillingFlowParams.newBuilder()
            .setSkuDetails(SkuDetails(augmentedSkuDetails.originalJson!!))
            .build()
        // Only a failure to launch is reported here; the purchase outcome comes later through
        // onPurchasesUpdated.
        if (billingClient.launchBillingFlow(activity, params).responseCode != BillingResponseCode.OK) {
            showMessage(R.string.billing_unavailable)
        }
    }

    /** Anything but OK with a purchase leaves the member unpaid. */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // Only the first purchase in the list is looked at; a null or empty list gives null.
        val purchase = purchases?.firstOrNull()
        when {
            billingResult.responseCode != BillingResponseCode.OK || purchase == null ->
                showMessage(R.string.billing_purchaseNotCompleted)
            // A purchase that is not yet PURCHASED (for example pending) is only reported; it is
            // not verified or stored.
            purchase.purchaseState != Purchase.PurchaseState.PURCHASED ->
                showMessage(R.string.billing_purchasePending)
            else -> {
                // Loading covers the screen while the server verifies the purchase.
                stateLiveData.postValue(BillingState.Loading)
                executor.execute { verifyPurchase(purchase) }
            }
        }
    }

    override fun onCleared() {
        billingClient.endConnection()
        // shutdown lets tasks already queued finish but accepts no new ones.
        executor.shutdown()
    }

    // LocalBillingDb's DAO getters are named against the types they return: purchaseHistoryDao()
    // gives the SkuDetailsDao, purchaseDao() the StatusDao and skuDetailsDao() the PurchaseDao.
    private fun storeSkuDetails(skuDetailsList: List<SkuDetails>) {
        val skuDetailsDao = localBillingDb.purchaseHistoryDao()
        skuDetailsList.forEach {
            // Every fetched product is stored with canPurchase true; a row for the same product is
            // replaced.
            skuDetailsDao.insertOrUpdate(AugmentedSkuDetails(true, it.sku, it.type, it.price, it.title,
                it.description, it.originalJson, it.priceAmountMicros, it.subscriptionPeriod))
        }
        // The list is posted before the state, so the pages get their buttons as the billing
        // layout appears.
        skuDetailsLiveData.postValue(skuDetailsDao.getSkuDetails())
        stateLiveData.postValue(BillingState.Billing)
    }

    private fun verifyPurchase(purchase: Purchase) {
        // Any exception, such as a timeout, a non-200 answer or bad JSON, becomes null and so ends
        // in the verification-failed message.
        val response = try {
            postVerification(purchase)
        } catch (e: Exception) {
            null
        }
        val customPayload = response?.customPayload
        if (customPayload == null) {
            showMessage(R.string.billing_verificationFailed)
        } else if (customPayload.verified == 1) {
            // The first product id decides: an id in the gold list stores gold, and any other id,
            // even one in neither list, stores platinum.
            val sku = purchase.skus.first()
            if (sku in BillingProducts.getSkuList(BillingProducts.PROUCT_TYPE_GOLD)) {
                localBillingDb.purchaseDao().insert(GoldStatus(true))
            } else {
                localBillingDb.purchaseDao().insert(PlatinumStatus(true))
            }
            // The purchase is cached only after the entitlement row is written.
            localBillingDb.skuDetailsDao().insert(CachedPurchase(purchase))
            stateLiveData.postValue(BillingState.Return(customPayload.nextURL))
        } else {
            stateLiveData.postValue(BillingState.Return(customPayload.nerrURL))
        }
    }

    /** POSTs the purchase as JSON to {verificationServer}/{language}/payment/verify. */
    private fun postVerification(purchase: Purchase): VerificationResponsePayload {
        val request = VerificationRequestPayload(
            purchase.orderId,
            purchase.packageName,
            purchase.skus.first(),
            purchase.isAutoRenewing,
            purchase.purchaseTime,
            purchase.purchaseToken,
            VerificationRequestCustomPayload(memberId, BuildConfig.DEBUG))
        // The server base comes from the app's properties.
        val server = MainApplication.properties.getProperty("verificationServer")
        val connection = URL("$server/$memberLang/payment/verify").openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            // Times are in milliseconds; running past either timeout throws, and verifyPurchase
            // catches it.
            connection.connectTimeout = 15000
            connection.readTimeout = 30000
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
            // The request body is the UTF-8 JSON of the request payload, and use closes the stream
            // once it is written.
            connection.outputStream.use { it.write(gson.toJson(request).toByteArray(Charsets.UTF_8)) }
            // Reading responseCode sends the request; any status but 200 is thrown as an
            // IOException.
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw IOException("Verification answered ${connection.responseCode}")
            }
            return connection.inputStream.reader(Charsets.UTF_8).use {
                gson.fromJson(it, VerificationResponsePayload::class.java)
            }
        } finally {
            // Runs on success and on every exception alike.
            connection.disconnect()
        }
    }

    /** From any thread: the message first, so it is in place when the layout shows. */
    private fun showMessage(message: Int) {
        messageLiveData.postValue(message)
        stateLiveData.postValue(BillingState.Message)
    }
}
