/*
 * Passes the authenticator flags straight to BiometricManager.canAuthenticate and returns the
 * platform's status code unchanged.
 */
package unnamed;

import android.hardware.biometrics.BiometricManager;

import androidx.annotation.NonNull;

public abstract class BiometricHelper {
    public static int canAuthenticate(@NonNull BiometricManager biometricManager, int authenticators) {
        return biometricManager.canAuthenticate(authenticators);
    }
}
