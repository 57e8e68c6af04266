/*
 * Exposes postMessage to WebView JavaScript. It logs each message and then hands the type and
 * message to a PostMessageLambda launched on Dispatchers.IO in the WebViewManager's coroutine
 * scope.
 */
package unnamed;

import android.util.Log;
import android.webkit.JavascriptInterface;

import net.norrorel.cm_sdk_android_v3.WebViewManager;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class CmpJavascriptBridge {
    public final WebViewManager webViewManager;

    public CmpJavascriptBridge(WebViewManager webViewManager) {
        this.webViewManager = webViewManager;
    }

    @JavascriptInterface
    public final void postMessage(@NotNull String type, @NotNull String message) {
        // getClass() throws NullPointerException on a null type or message before anything is
        // logged or launched.
        type.getClass();
        message.getClass();
        Log.d("CMPWebViewManager", "Received message: type=" + type + ", message=" + message);
        CoroutineDispatcher primaryDispatcher = Dispatchers.getDefault();
        // The work runs on the IO dispatcher inside the manager's scope rather than on the
        // JavaScript bridge thread that called this method.
        ViewHierarchyUtil.launch(this.webViewManager.getCoroutineScope(), Dispatchers.getIO(), null, new PostMessageLambda(type, this.webViewManager, message, null, 2), 2);
    }
}
