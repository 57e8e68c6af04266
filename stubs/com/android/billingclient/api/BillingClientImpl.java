// Stand-in for Play Billing's BillingClientImpl: answers as a Play store where nothing is paid.
// Connecting succeeds, product details are made from the asked product ids, and a purchase flow
// ends with USER_CANCELED and no purchase. Only a test's own call to setTestPurchase makes the
// flow answer OK with that purchase. Every answer comes on the main thread.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public final class BillingClientImpl extends BillingClient {
  private static volatile Purchase testPurchase;

  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  private final PurchasesUpdatedListener purchasesUpdatedListener;
  private boolean ready;

  /**
   * The context is ignored in this stub; Play Billing's own client uses it to connect to the Play
   * store.
   */
  BillingClientImpl(Context context, PurchasesUpdatedListener listener) {
    this.purchasesUpdatedListener = listener;
  }

  /** For tests only: the purchase the next purchase flows answer with, or null for none. */
  public static void setTestPurchase(Purchase purchase) {
    testPurchase = purchase;
  }

  @Override
  public void startConnection(BillingClientStateListener listener) {
    ready = true;
    mainHandler.post(() -> listener.onBillingSetupFinished(
        new BillingResult(BillingResponseCode.OK, "")));
  }

  @Override
  public void endConnection() {
    ready = false;
  }

  @Override
  public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
    if (!ready) {
      mainHandler.post(() -> listener.onSkuDetailsResponse(
          new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected"), null));
      return;
    }
    List<SkuDetails> details = new ArrayList<>();
    try {
      for (String sku : params.getSkusList()) {
        details.add(new SkuDetails(new JSONObject()
            .put("productId", sku)
            .put("type", params.getSkuType())
            .put("title", sku)
            .put("description", "")
            .put("price", "")
            .put("price_amount_micros", 0)
            .toString()));
      }
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
    mainHandler.post(() -> listener.onSkuDetailsResponse(
        new BillingResult(BillingResponseCode.OK, ""), details));
  }

  @Override
  public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
    if (!ready) {
      return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected");
    }
    Purchase purchase = testPurchase;
    mainHandler.post(() -> {
      if (purchase == null) {
        purchasesUpdatedListener.onPurchasesUpdated(
            new BillingResult(BillingResponseCode.USER_CANCELED, "Not paid"), null);
      } else {
        purchasesUpdatedListener.onPurchasesUpdated(
            new BillingResult(BillingResponseCode.OK, ""), Collections.singletonList(purchase));
      }
    });
    return new BillingResult(BillingResponseCode.OK, "");
  }
}
