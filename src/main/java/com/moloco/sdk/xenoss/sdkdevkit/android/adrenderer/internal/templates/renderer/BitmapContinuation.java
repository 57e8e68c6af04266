/*
 * Holds the suspended state of FrameCapturer.captureFrame: the last result, a label field and a
 * Bitmap slot. When invoked it stores the result, sets the top bit of labelBits and calls
 * captureFrame again, passing itself.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer;

import android.graphics.Bitmap;

import unnamed.ar0;

public final class BitmapContinuation extends ar0 {
    public final FrameCapturer source;
    public Object result;
    public int labelBits;
    public Bitmap frame;

    public BitmapContinuation(FrameCapturer source, ar0 continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= 0x80000000;
        return this.source.captureFrame(null, 0.0F, this);
    }
}
