/*
 * Kotlin Function1 that holds a cancellation signal, an executor and a callback. When invoked, it
 * passes them and the Void result to a static helper on CredentialProviderPlayServicesImpl and
 * returns what that helper returns.
 */
package unnamed;

import android.os.CancellationSignal;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function1;

public final class ClearCredentialCallback implements Function1 {
    public final CancellationSignal signal;
    public final Executor executor;
    public final CredentialOperationCallback callback;

    public ClearCredentialCallback(CancellationSignal signal, Executor executor, CredentialOperationCallback callback) {
        this.signal = signal;
        this.executor = executor;
        this.callback = callback;
    }



    @Override
    public final Object invoke(Object result) {
        CredentialOperationCallback callback2 = this.callback;
        // The cast accepts only null or a Void; any other argument throws ClassCastException.
        Void unused = (Void) result;
        return CredentialProviderPlayServicesImpl.$r8$lambda$CkXA6uyZF5r3Uy4uE_kF2MrG3TY(this.signal, this.executor, callback2, unused);
    }
}
