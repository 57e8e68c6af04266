// Stand-in for Airship's UAirship: the shared instance created at takeoff, holding the push manager.
package com.urbanairship;

import android.app.Application;
import android.content.Context;

import com.urbanairship.channel.AirshipChannel;
import com.urbanairship.push.PushManager;


public class UAirship {
  private static UAirship sharedAirship;
  private static Application application;

  /** The push manager. */
  public final PushManager pushManager;
  private final AirshipConfigOptions configOptions;

  public interface OnReadyCallback {
    void onAirshipReady(UAirship airship);
  }

  private UAirship(Application application, AirshipConfigOptions options) {
    configOptions = options;
    PreferenceDataStore dataStore = new PreferenceDataStore(application);
    pushManager = new PushManager(application, dataStore, new AirshipChannel(dataStore));
  }

  /**
   * Takes off once per application (a process): builds the instance from the options (the default
   * properties when null) and calls the callback once it is ready.
   */
  public static synchronized void takeOff(Application app, AirshipConfigOptions options,
      OnReadyCallback callback) {
    if (sharedAirship != null && application == app) {
      Logger.error("Airship already flying, takeOff ignored");
      return;
    }
    if (options == null) {
      options = new AirshipConfigOptions.Builder().applyDefaultProperties(app).build();
    }
    application = app;
    sharedAirship = new UAirship(app, options);
    Logger.debug("Airship taking off, app key %s, in production %s", options.appKey, options.inProduction);
    // The callback runs at once on the calling thread in this stub; Airship's own takeOff finishes
    // asynchronously and calls it later.
    if (callback != null) {
      callback.onAirshipReady(sharedAirship);
    }
  }

  public static UAirship shared() {
    if (sharedAirship == null) {
      throw new IllegalStateException("Take off must be called before shared()");
    }
    return sharedAirship;
  }

  public static Context getApplicationContext() {
    if (application == null) {
      throw new IllegalStateException("Take off must be called first");
    }
    return application.getApplicationContext();
  }

  public AirshipConfigOptions getAirshipConfigOptions() {
    return configOptions;
  }
}
