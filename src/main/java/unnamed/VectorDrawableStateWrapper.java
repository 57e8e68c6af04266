/*
 * Constant state that wraps another ConstantState. Each drawable it creates is a new
 * WrappedVectorDrawable whose delegate is a VectorDrawable made by the base state. Theme support
 * and changing configurations are reported straight from the base state.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

public final class VectorDrawableStateWrapper extends Drawable.ConstantState {
    public final Drawable.ConstantState baseState;

    public VectorDrawableStateWrapper(Drawable.ConstantState constantState) {
        this.baseState = constantState;
    }

    @Override
    public final boolean canApplyTheme() {
        return baseState.canApplyTheme();
    }

    @Override
    public final Drawable newDrawable(Resources resources, Resources.Theme theme) {
        // The cast throws ClassCastException if the base state returns anything other than a
        // VectorDrawable; the other two newDrawable variants work the same way.
        WrappedVectorDrawable drawable = new WrappedVectorDrawable();
        drawable.delegate = (VectorDrawable) baseState.newDrawable(resources, theme);
        return drawable;
    }

    @Override
    public final Drawable newDrawable(Resources resources) {
        // Same as the themed variant, but without a theme.
        WrappedVectorDrawable drawable = new WrappedVectorDrawable();
        drawable.delegate = (VectorDrawable) baseState.newDrawable(resources);
        return drawable;
    }

    @Override
    public final Drawable newDrawable() {
        WrappedVectorDrawable drawable = new WrappedVectorDrawable();
        drawable.delegate = (VectorDrawable) baseState.newDrawable();
        return drawable;
    }

    @Override
    public int getChangingConfigurations() {
        return baseState.getChangingConfigurations();
    }
}
