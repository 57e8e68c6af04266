/*
 * Draws a corner shadow as a radial gradient over the oval in gradientParams, using the paints,
 * path and colors held in the filter object. The sign of the sweep picks the mode. A negative
 * sweep fills the arc directly. Otherwise the wedge path is built and clipped out, the oval grows
 * by shadowOffset, and the three colors after transparent run in reverse order. Drawing uses the
 * given transform, with y scaled so the circular gradient follows the oval.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

public final class RadialShadowDrawer extends ShadowOperation {
    public final GradientParams gradientParams;

    public RadialShadowDrawer(GradientParams gp) {
        this.gradientParams = gp;
    }

    @Override
    public final void draw(Matrix transform, PcmFilter filter, int shadowOffset, Canvas canvas) {
        float startAngle = this.gradientParams.startAngle;
        float sweepAngle = this.gradientParams.sweepAngle;
        RectF oval = new RectF(this.gradientParams.left, this.gradientParams.top, this.gradientParams.right, this.gradientParams.bottom);
        Paint shadowPaint = (Paint) filter.inputBuffer;
        boolean drawShadow = sweepAngle < (float) 0;
        Path shadowPath = (Path) filter.params;
        int[] colors;
        if (drawShadow) {
            colors = PcmFilter.SCRATCH_INTS4;
            colors[0] = Color.TRANSPARENT;
            colors[1] = filter.bestLag;
            colors[2] = filter.scoreHigh;
            colors[3] = filter.scoreLow;
        } else {
            shadowPath.rewind();
            shadowPath.moveTo(oval.centerX(), oval.centerY());
            shadowPath.arcTo(oval, startAngle, sweepAngle);
            shadowPath.close();
            // The negative inset grows the oval by shadowOffset on each side, so an oval 10 wide
            // with offset 2 becomes 14 wide.
            float innerMargin = (float) (-shadowOffset);
            oval.inset(innerMargin, innerMargin);
            colors = PcmFilter.SCRATCH_INTS4;
            colors[0] = Color.TRANSPARENT;
            colors[1] = filter.scoreLow;
            colors[2] = filter.scoreHigh;
            colors[3] = filter.bestLag;
        }

        float radius = oval.width() / (float) 2;
        // An oval with zero or negative width draws nothing, which also keeps the stop calculation
        // from dividing by zero.
        if (radius <= (float) 0) {
            return;
        } else {
            // Stop 1 sits shadowOffset in from the rim and stop 2 halfway between it and the rim.
            // For example, radius 10 and offset 2 give 0.8 and 0.9.
            float stopOffset = (float) 1 - (float) shadowOffset / radius;
            float[] stops = PcmFilter.STOPS4;
            stops[1] = stopOffset;
            stops[2] = ((float) 1 - stopOffset) / (float) 2 + stopOffset;
            shadowPaint.setShader((Shader) (new RadialGradient(oval.centerX(), oval.centerY(), radius, colors, PcmFilter.STOPS4, Shader.TileMode.CLAMP)));
            // save and restore keep the transform, scale and clip from affecting later drawing on
            // this canvas.
            canvas.save();
            canvas.concat(transform);
            // Scaling y by height over width stretches the circular gradient to the oval's
            // proportions.
            canvas.scale((float) 1, oval.height() / oval.width());
            if (!drawShadow) {
                // In the non-negative sweep mode the wedge is clipped out, so the arc below is
                // drawn only outside it.
                canvas.clipPath(shadowPath, Region.Op.DIFFERENCE);
                canvas.drawPath(shadowPath, (Paint) filter.historyBuffer);
            }

            canvas.drawArc(oval, startAngle, sweepAngle, true, shadowPaint);
            canvas.restore();
        }
    }
}
