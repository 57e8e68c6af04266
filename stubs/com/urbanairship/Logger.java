// Stand-in for Airship's logger, writing to the Android log.
package com.urbanairship;

import android.util.Log;

public final class Logger {
  private static final String TAG = "Airship";

  private Logger() {}

  /**
   * Every message is logged here, whereas Airship's logger drops those below its configured log
   * level.
   */
  public static void debug(String message, Object... args) {
    Log.d(TAG, String.format(message, args));
  }

  public static void error(Throwable error) {
    Log.e(TAG, error.getMessage(), error);
  }

  public static void error(Throwable error, String message, Object... args) {
    Log.e(TAG, String.format(message, args), error);
  }

  public static void error(String message, Object... args) {
    Log.e(TAG, String.format(message, args));
  }
}
