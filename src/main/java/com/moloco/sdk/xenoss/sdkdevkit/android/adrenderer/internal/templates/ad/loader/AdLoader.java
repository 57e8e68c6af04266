/*
 * Starts an ad template load off the caller's thread and reports whether it has loaded. load wraps
 * this loader, the timeout and the listener in a LoadBlock and launches it on the scope given to
 * the constructor. isLoaded returns the same object as loadedState, which starts at false, so
 * observers see whatever later writes to loadedState.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.loader;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdLoadable;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.LoadListener;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.TemplateRenderer;

import unnamed.LoadBlock;
import unnamed.as0;
import unnamed.d30;
import unnamed.eb3;
import unnamed.g25;
import unnamed.i25;
import unnamed.ky;

public final class AdLoader implements AdLoadable {
    public final String templateId;
    public final as0 scope;
    public final TemplateRenderer renderer;
    public final i25 loadedState;
    public final i25 isLoadedFlow;

    public AdLoader(String templateId, d30 scope, TemplateRenderer renderer) {
        // Each getClass call throws NullPointerException during construction if that argument is
        // null, before any field is set.
        templateId.getClass();
        scope.getClass();
        renderer.getClass();
        this.templateId = templateId;
        this.scope = scope;
        this.renderer = renderer;
        this.loadedState = ky.a(Boolean.FALSE);
        this.isLoadedFlow = this.loadedState;
    }

    @Override
    public final void load(long timeoutMillis, LoadListener listener) {
        LoadBlock loadBlock = new LoadBlock(this, timeoutMillis, listener, null, 12);
        eb3.O(this.scope, null, null, loadBlock, 3);
    }

    @Override
    public final g25 isLoaded() {
        return this.isLoadedFlow;
    }
}
