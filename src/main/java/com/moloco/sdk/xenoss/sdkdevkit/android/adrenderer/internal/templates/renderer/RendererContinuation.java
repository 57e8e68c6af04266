/*
 * Stores the suspended state of the static TemplateRenderer.render, with fields for the last
 * result, a label, an owning renderer and a RenderMode. When invoked it keeps the result, sets the
 * top bit of labelBits and calls render again with null and itself.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer;

import unnamed.ar0;

public final class RendererContinuation extends ar0 {
    public final TemplateRenderer templateRenderer;
    public Object result;
    public int labelBits;
    public TemplateRenderer ownerRenderer;
    public RenderMode renderMode;

    public RendererContinuation(TemplateRenderer templateRenderer, ar0 continuation) {
        super(continuation);
        this.templateRenderer = templateRenderer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= 0x80000000;
        return TemplateRenderer.render(this.templateRenderer, null, this);
    }
}
