// Stand-in for Airship's Autopilot: takes off with the autopilot class the manifest names.
package com.urbanairship;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;


public class Autopilot implements UAirship.OnReadyCallback {
  /** The application meta-data naming the app's autopilot class. */
  public static final String AUTOPILOT_MANIFEST_KEY = "com.urbanairship.autopilot";

  /**
   * Takes off with the autopilot named in the manifest, if any: creates it, asks it for the
   * config and hands it to {@link UAirship#takeOff} as the ready callback.
   */
  public static synchronized void automaticTakeOff(Context context) {
    Application application = (Application) context.getApplicationContext();
    String className = null;
    try {
      ApplicationInfo info = application.getPackageManager()
          .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
      if (info.metaData != null) {
        className = info.metaData.getString(AUTOPILOT_MANIFEST_KEY);
      }
    } catch (PackageManager.NameNotFoundException e) {
      Logger.error(e, "Autopilot - unable to read the application info");
    }
    if (className == null) {
      return;
    }
    Autopilot autopilot;
    try {
      autopilot = (Autopilot) Class.forName(className).getDeclaredConstructor().newInstance();
    } catch (ReflectiveOperationException | ClassCastException e) {
      Logger.error(e, "Autopilot - unable to create %s", className);
      return;
    }
    UAirship.takeOff(application, autopilot.createAirshipConfigOptions(application), autopilot);
  }

  @Override
  public void onAirshipReady(UAirship airship) {}

  /** The config to take off with; null takes the default properties. */
  public AirshipConfigOptions createAirshipConfigOptions(Context context) {
    return null;
  }
}
