// Stand-in for Play Billing's BillingClient: the connection to Google Play's billing service.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

public abstract class BillingClient {
  public static final class SkuType {
    public static final String SUBS = "subs";

    private SkuType() {}
  }

  public static final class BillingResponseCode {
    public static final int SERVICE_DISCONNECTED = -1;
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;

    private BillingResponseCode() {}
  }

  public static Builder newBuilder(Context context) {
    return new Builder(context);
  }

  public abstract void startConnection(BillingClientStateListener listener);

  public abstract void endConnection();

  public abstract void querySkuDetailsAsync(SkuDetailsParams params,
      SkuDetailsResponseListener listener);

  public abstract BillingResult launchBillingFlow(Activity activity, BillingFlowParams params);

  public static final class Builder {
    private final Context context;
    private PurchasesUpdatedListener listener;

    private Builder(Context context) {
      this.context = context;
    }

    public Builder setListener(PurchasesUpdatedListener listener) {
      this.listener = listener;
      return this;
    }

    /**
     * Does nothing here; the real builder's build() throws unless this was called.
     */
    public Builder enablePendingPurchases() {
      return this;
    }

    public BillingClient build() {
      if (listener == null) {
        throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
      }
      return new BillingClientImpl(context, listener);
    }
  }
}
