// Stand-in for Play services' GoogleApiAvailability: answers from the device's package manager
// whether the Play services app is installed and enabled, and builds a plain dialog for an error
// code it is given.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class GoogleApiAvailability {
  private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

  public static GoogleApiAvailability getInstance() {
    return INSTANCE;
  }

  public int isGooglePlayServicesAvailable(Context context) {
    try {
      ApplicationInfo info =
          context.getPackageManager().getApplicationInfo("com.google.android.gms", 0);
      return info.enabled ? ConnectionResult.SUCCESS : ConnectionResult.SERVICE_DISABLED;
    } catch (PackageManager.NameNotFoundException e) {
      return ConnectionResult.SERVICE_MISSING;
    }
  }

  public boolean isUserResolvableError(int errorCode) {
    return errorCode == ConnectionResult.SERVICE_MISSING
        || errorCode == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED
        || errorCode == ConnectionResult.SERVICE_DISABLED;
  }

  /**
   * requestCode is ignored and the dialog only shows the code, unlike Play services, whose dialog
   * offers to install, update or enable it.
   */
  public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode) {
    return new AlertDialog.Builder(activity)
        .setMessage("Google Play services error " + errorCode)
        .setPositiveButton(android.R.string.ok, null)
        .create();
  }
}
