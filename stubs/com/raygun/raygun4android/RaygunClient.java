// Stand-in for the Raygun crash reporting client: it keeps the settings the app gives it and, once
// crash reporting is enabled, logs uncaught exceptions before handing them on. Nothing is sent.
package com.raygun.raygun4android;

import android.app.Application;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class RaygunClient {
  private static Application application;
  private static List<String> tags = new ArrayList<>();

  private RaygunClient() {}

  public static void init(Application app) {
    application = app;
  }

  public static void setTags(List<String> newTags) {
    tags = new ArrayList<>(newTags);
  }

  public static void enableCrashReporting() {
    if (application == null) {
      throw new IllegalStateException("RaygunClient.init must be called first");
    }
    final Thread.UncaughtExceptionHandler next = Thread.getDefaultUncaughtExceptionHandler();
    Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
      Log.e("Raygun", "Crash " + tags + ": " + error);
      if (next != null) {
        next.uncaughtException(thread, error);
      }
    });
  }
}
