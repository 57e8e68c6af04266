/*
 * Turns the success and failure listeners of a revoke-access task into one callback. Success
 * delivers a Telemetry wrapping Unit. Failure builds an AuthError with a fixed message and the
 * exception's message, which may be null, and hands it to PreferenceProvider.r with the callback.
 */
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.Unit;

public final class RevokeAccessListener implements OnSuccessListener, OnFailureListener {
    public final RevokeCallback callback;

    @Override
    public void onSuccess(Object result) {
        Void ignored = (Void) result;

        Telemetry outcome = new Telemetry(Unit.INSTANCE);
        this.callback.invoke(outcome);
    }

    @Override
    public void onFailure(Exception exception) {
        AuthError error = new AuthError("revokeAccess failed", exception.getMessage());

        PreferenceProvider.r(callback, error);
    }

    public RevokeAccessListener(RevokeCallback callback) {
        this.callback = callback;
    }
}
