// Stand-in for Play Billing's Purchase: a purchase, read from Play's JSON and its signature.
package com.android.billingclient.api;

import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
  public static final class PurchaseState {
    public static final int UNSPECIFIED_STATE = 0;
    public static final int PURCHASED = 1;
    public static final int PENDING = 2;

    private PurchaseState() {}
  }

  private final String originalJson;
  private final String signature;
  private final JSONObject json;

  public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
    this.originalJson = jsonPurchaseInfo;
    this.signature = signature;
    this.json = new JSONObject(jsonPurchaseInfo);
  }

  public String getOriginalJson() {
    return originalJson;
  }

  public String getSignature() {
    return signature;
  }

  public String getOrderId() {
    return json.optString("orderId");
  }

  public String getPackageName() {
    return json.optString("packageName");
  }

  public ArrayList<String> getSkus() {
    ArrayList<String> skus = new ArrayList<>();
    JSONArray ids = json.optJSONArray("productIds");
    if (ids != null) {
      for (int i = 0; i < ids.length(); i++) {
        skus.add(ids.optString(i));
      }
    } else if (json.has("productId")) {
      skus.add(json.optString("productId"));
    }
    return skus;
  }

  public long getPurchaseTime() {
    return json.optLong("purchaseTime");
  }

  public String getPurchaseToken() {
    return json.optString("purchaseToken");
  }

  public boolean isAutoRenewing() {
    return json.optBoolean("autoRenewing");
  }

  /** Play's JSON says 0 for purchased and 4 for pending. */
  public int getPurchaseState() {
    switch (json.optInt("purchaseState", 1)) {
      case 0:
        return PurchaseState.PURCHASED;
      case 4:
        return PurchaseState.PENDING;
      default:
        return PurchaseState.UNSPECIFIED_STATE;
    }
  }
}
