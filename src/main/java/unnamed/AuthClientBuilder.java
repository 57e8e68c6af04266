/*
 * Plugs an auth proxy client into the Play services Api client-builder hook: when the framework
 * asks for a client, buildClient constructs a zzbe from the context, looper, client settings and
 * the two connection callbacks.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.AuthProxyOptions;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.auth.zzbe;

public final class AuthClientBuilder extends Api.AbstractClientBuilder {
   @Override
   public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object apiOptions, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
      // apiOptions must be an AuthProxyOptions or the cast throws ClassCastException.
      return new zzbe(context, looper, clientSettings, (AuthProxyOptions)apiOptions, connectionCallbacks, onConnectionFailedListener);
   }
}
