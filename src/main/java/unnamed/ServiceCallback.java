package unnamed;

import com.lormeto.cyfsecurity.CYFWebViewService;

/** The callback a WebTracker reports to: hands each message to the service's WebViewMessageHandler. */
public final class ServiceCallback implements ServiceMessageListener {
    public final WebViewMessageHandler handler;

    public ServiceCallback(CYFWebViewService service) {
        // Each callback builds its own handler, so two callbacks on one service share none.
        this.handler = new WebViewMessageHandler(service);
    }

    @Override
    public final void onMessage(ServiceMessage message) {
        handler.onMessage(message);
    }
}
