/*
 * Wraps RenderEffect.createBlurEffect with the given x and y radii and CLAMP edge mode;
 * RenderEffect needs Android API 31 or later.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.blur;

import android.graphics.RenderEffect;
import android.graphics.Shader;

public abstract class BlurEffects {
    public static RenderEffect createBlurEffect(float x, float y) {
        return RenderEffect.createBlurEffect(x, y, Shader.TileMode.CLAMP);
    }
}
