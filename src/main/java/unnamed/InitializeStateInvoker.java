/*
 * Adapts one of three InitializeThread steps to a two-argument function. stateType picks the step,
 * and invoke forwards the stored HttpClientProvider with both arguments to that step, returning
 * its result.
 */
package unnamed;

import com.unity3d.ads.core.domain.HttpClientProvider;
import com.unity3d.services.core.configuration.InitializeThread;

import kotlin.jvm.functions.Function2;

public final class InitializeStateInvoker implements Function2 {
    public final int stateType;
    public final HttpClientProvider httpClientProvider;

    public InitializeStateInvoker(HttpClientProvider httpClientProvider, int i) {
        this.stateType = i;
        this.httpClientProvider = httpClientProvider;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // 0 selects InitializeStateConfig, 1 selects InitializeStateDownloadWebView, and any other
        // value, negatives included, selects InitializeStateLoadWeb. p1 must be a TaskScope and p2
        // a Continuation2, or the casts throw ClassCastException.
        switch (this.stateType) {
            case 0:
                return InitializeThread.InitializeStateConfig.a(this.httpClientProvider, (TaskScope) p1, (Continuation2) p2);
            case 1:
                return InitializeThread.InitializeStateDownloadWebView.a(this.httpClientProvider, (TaskScope) p1, (Continuation2) p2);
            default:
                return InitializeThread.InitializeStateLoadWeb.a(this.httpClientProvider, (TaskScope) p1, (Continuation2) p2);
        }
    }
}
