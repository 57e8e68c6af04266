// Stand-in for Firebase analytics: there is no analytics service here, so each event is written to
// the log under the tag "FA" with its parameters, and nothing is sent.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.TreeMap;

public final class FirebaseAnalytics {
  private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

  public static FirebaseAnalytics getInstance(Context context) {
    return INSTANCE;
  }

  public void logEvent(String name, Bundle params) {
    TreeMap<String, Object> values = new TreeMap<>();
    if (params != null) {
      for (String key : params.keySet()) {
        values.put(key, params.get(key));
      }
    }
    Log.i("FA", "Logging event: " + name + " " + values);
  }

  public static final class Event {
    public static final String SIGN_UP = "sign_up";
    public static final String PURCHASE = "purchase";
    public static final String UNLOCK_ACHIEVEMENT = "unlock_achievement";

    private Event() {}
  }

  public static final class Param {
    public static final String METHOD = "method";
    public static final String CURRENCY = "currency";
    public static final String VALUE = "value";
    public static final String TRANSACTION_ID = "transaction_id";
    public static final String COUPON = "coupon";
    public static final String ACHIEVEMENT_ID = "achievement_id";

    private Param() {}
  }
}
