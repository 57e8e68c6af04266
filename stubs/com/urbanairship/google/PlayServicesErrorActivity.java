// Stand-in for Airship's PlayServicesErrorActivity: shows Play services' error dialog for the
// current availability code, and closes once the dialog is dismissed.
package com.urbanairship.google;

import android.app.Activity;
import android.app.Dialog;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public class PlayServicesErrorActivity extends Activity {
  @Override
  protected void onStart() {
    super.onStart();
    GoogleApiAvailability api = GoogleApiAvailability.getInstance();
    int code = api.isGooglePlayServicesAvailable(this);
    if (code == ConnectionResult.SUCCESS || !api.isUserResolvableError(code)) {
      finish();
      return;
    }
    Dialog dialog = api.getErrorDialog(this, code, 1000);
    dialog.setOnDismissListener(d -> finish());
    dialog.show();
  }
}
