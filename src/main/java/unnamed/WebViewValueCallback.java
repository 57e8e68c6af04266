/*
 * Receives a string from a WebView value callback and routes it to one of two WebViewManager
 * handlers, chosen by the mode fixed at construction.
 */
package unnamed;

import android.webkit.ValueCallback;

import net.norrorel.cm_sdk_android_v3.WebViewManager;

public final class WebViewValueCallback implements ValueCallback
{
    public final int mode;
    public final WebViewManager manager;

    public WebViewValueCallback(WebViewManager webViewManager, int mode) {
        this.mode = mode;
        this.manager = webViewManager;
    }

    @Override
    public final void onReceiveValue(Object value) {
        // The value is cast to String, so a non-string value throws ClassCastException.
        String str = (String) value;
        // Mode 0 goes to c; every other mode, including negative values, goes to b.
        switch (this.mode) {
            case 0:
                WebViewManager.c(this.manager, str);
                return;
            default:
                WebViewManager.b(this.manager, str);
                return;
        }
    }
}
