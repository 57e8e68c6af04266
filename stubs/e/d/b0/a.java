// Stand-in for Airship's Play services checks (obfuscated names): whether the Play services client
// library is on the class path, and whether the Play Store is installed.
package e.d.b0;

import android.content.Context;
import android.content.pm.PackageManager;

public final class a {
  private a() {}

  /** Whether the Play Store app is installed on the device. */
  public static boolean b(Context context) {
    try {
      context.getPackageManager().getPackageInfo("com.android.vending", 0);
      return true;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }

  /** Whether the Play services client library is present. */
  public static boolean a() {
    try {
      Class.forName("com.google.android.gms.common.GoogleApiAvailability");
      return true;
    } catch (ClassNotFoundException e) {
      return false;
    }
  }
}
