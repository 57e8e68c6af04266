/*
 * Builds and owns the pieces one ad render needs from a single AdConfig. It creates a coroutine
 * scope, a ContentHost bound to that scope and hostId, and an EventProcessor holding the
 * impression, click and close URLs. It also builds tracking settings and a VastRenderer fed from
 * optional render params. getRenderState reads the host's state and reset forwards to the host.
 * destroy passes the shared scope to vz.l and then destroys the VastRenderer.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec;

import android.content.Context;

import com.moloco.sdk.acm.eventprocessing.EventProcessor;
import com.moloco.sdk.internal.services.events.EventService;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.Renderable;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdConfig;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.RenderSettings;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.TrackingSettings;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.InlineInstallController;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.VastRenderParams;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.CompanionRenderer;

import unnamed.ContentHost;
import unnamed.VastRenderer;
import unnamed.d30;
import unnamed.g25;
import unnamed.ma4;
import unnamed.p31;
import unnamed.te6;
import unnamed.v43;
import unnamed.v81;
import unnamed.vz;
import unnamed.ze1;
import unnamed.zr4;

public final class DecorationRenderer implements Renderable, CompanionRenderer {
    public final AdConfig config;
    public final d30 scope;
    public final ContentHost contentHost;
    public final EventProcessor eventProcessor;
    public final VastRenderer vastRenderer;
    public final String creativeId;
    public final zr4 renderChannel;
    public final zr4 renderEvents;
    public final InlineInstallController installController;
    public final TrackingSettings trackingSettings;

    public DecorationRenderer(AdConfig config,
                              VastRenderParams renderParams,
                              int hostId,

                              Context context,
                              EventService eventService,
                              RenderSettings renderSettings,
                              InlineInstallController installController) {
        // config, context, eventService and renderSettings must be non-null; renderParams may be
        // null, and installController is stored without a check.
        config.getClass();
        context.getClass();
        eventService.getClass();
        renderSettings.getClass();
        this.config = config;
        this.installController = installController;
        p31 dispatcher = v81.a;
        this.scope = vz.a(v43.a);
        this.contentHost = new ContentHost(this.scope, hostId);
        // Each URL is passed to kotlin.collections.a.b when present and replaced by ze1.a when
        // null, so a missing URL never reaches the EventProcessor as a null value.
        this.eventProcessor = new EventProcessor(eventService, this.config.impressionUrl != null ? kotlin.collections.a.b(this.config.impressionUrl) : ze1.a, this.config.clickUrl != null ? kotlin.collections.a.b(this.config.clickUrl) : ze1.a, this.config.closeUrl != null ? kotlin.collections.a.b(this.config.closeUrl) : ze1.a);
        this.renderChannel = te6.b(0, 0, 7);
        // renderEvents is the same object as renderChannel, so both names see the same events.
        this.renderEvents = this.renderChannel;
        this.creativeId = this.config.creativeId;
        this.trackingSettings = new TrackingSettings(this.config.trackingStart, this.config.trackingProgress, this.config.trackingComplete, this.config.trackingClose);
        // When renderParams is null, every creative argument is null; width and height are boxed
        // so they can be null too.
        this.vastRenderer = new VastRenderer(renderParams != null ? renderParams.creative : null, renderParams != null ? Integer.valueOf(renderParams.width) : null, renderParams != null ? Integer.valueOf(renderParams.height) : null, renderParams != null ? renderParams.url : null, this.scope, context, eventService, renderSettings, null, null);
    }

    @Override
    public final g25 getRenderState() {
        // The host's state is cast to ma4 before being returned as g25, so a host holding any
        // other state type throws ClassCastException here.
        return ((ma4)this.contentHost.state);
    }

    @Override
    public final void destroy() {
        // The scope was created in this constructor and also given to the ContentHost and
        // VastRenderer; it is handled before the VastRenderer is destroyed.
        vz.l(this.scope, null);
        this.vastRenderer.destroy();
    }

    @Override
    public final void reset() {
        this.contentHost.reset();
    }
}
