// Stand-in for Airship's Play services helper (obfuscated name): the availability code.
package e.d;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailability;

public final class s {
  private s() {}

  public static int f0(Context context) {
    return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
  }
}
