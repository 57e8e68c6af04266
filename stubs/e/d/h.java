// Stand-in for Airship's logger (obfuscated name), writing to the Android log.
package e.d;

import android.util.Log;

public final class h {
  private static final String TAG = "Airship";

  private h() {}

  public static void a(String message, Object... args) {
    Log.d(TAG, String.format(message, args));
  }

  public static void d(Throwable error) {
    Log.e(TAG, error.getMessage(), error);
  }

  public static void e(Throwable error, String message, Object... args) {
    Log.e(TAG, String.format(message, args), error);
  }

  public static void f(String message, Object... args) {
    Log.e(TAG, String.format(message, args));
  }
}
