// Stand-in for Airship's PushMessage: a received push, its payload as a bundle.
package com.urbanairship.push;

import android.os.Bundle;

public class PushMessage {
  public static final String EXTRA_ALERT = "com.urbanairship.push.ALERT";
  private final Bundle pushBundle;

  public PushMessage(Bundle pushBundle) {
    this.pushBundle = pushBundle;
  }

  public Bundle getPushBundle() {
    return pushBundle;
  }

  public String getAlert() {
    return pushBundle.getString(EXTRA_ALERT);
  }
}
