/*
 * Static helpers that fetch the platform BiometricManager from a Context and return its
 * canAuthenticate status code unchanged to the caller.
 */
package unnamed;

import android.content.Context;
import android.hardware.biometrics.BiometricManager;

import androidx.annotation.NonNull;

public abstract class BiometricSupport {

    public static BiometricManager getBiometricManager(@NonNull Context context) {
        return context.getSystemService(BiometricManager.class);
    }

    public static int canAuthenticate(@NonNull BiometricManager biometricManager) {
        return biometricManager.canAuthenticate();
    }
}
