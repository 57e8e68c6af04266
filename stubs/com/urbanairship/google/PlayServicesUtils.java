// Stand-in for Airship's Play services checks: whether the Play services client library is on the
// class path, whether the Play Store is installed, and Play services' availability code.
package com.urbanairship.google;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.gms.common.GoogleApiAvailability;

public final class PlayServicesUtils {
  private PlayServicesUtils() {}

  /** Whether the Play Store app is installed on the device. */
  public static boolean isGooglePlayStoreAvailable(Context context) {
    try {
      context.getPackageManager().getPackageInfo("com.android.vending", 0);
      return true;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }

  /** Whether the Play services client library is present. */
  public static boolean isGooglePlayServicesDependencyAvailable() {
    try {
      Class.forName("com.google.android.gms.common.GoogleApiAvailability");
      return true;
    } catch (ClassNotFoundException e) {
      return false;
    }
  }

  public static int isGooglePlayServicesAvailable(Context context) {
    return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
  }
}
