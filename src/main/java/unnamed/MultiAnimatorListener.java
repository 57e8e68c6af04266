/*
 * One AnimatorListenerAdapter shared by several unrelated animation owners, with kind choosing the
 * behaviour. On end, kind 0 nulls the layout's w and clears j, 1 re-applies each tracked
 * checkbox's tint list, 2 resets state and restarts the host's animator, 3 nulls the behavior's h,
 * and any other kind calls onAnimationEnded and unregisters itself. Only kind 0 reacts to cancel,
 * with the same reset as on end. Only kind 1 reacts to start, applying a single tint colour
 * resolved for each checkbox's current state.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.res.ColorStateList;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;

import java.util.ArrayList;

public final class MultiAnimatorListener extends AnimatorListenerAdapter
{
    /**
     * Selects the branch in every callback; target must have the type that kind's branch casts it
     * to.
     */
    public final int kind;
    public final Object target;

    public MultiAnimatorListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationCancel(final Animator animator) {
        switch (this.kind) {
            case 0: {
                final ActionBarOverlayLayout layout = (ActionBarOverlayLayout)this.target;
                layout.w = null;
                layout.j = false;
                break;
            }
            default: {
                super.onAnimationCancel(animator);
                break;
            }
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        final int kind = this.kind;
        int i = 0;
        switch (kind) {
            default: {
                ((AnimatorHost)this.target).onAnimationEnded();
                // Removing itself after the first end means later runs of the same animator no
                // longer reach onAnimationEnded.
                animator.removeListener(this);
                break;
            }
            case 3: {
                ((HideBottomViewOnScrollBehavior)this.target).h = null;
                break;
            }
            case 2: {
                final AnimatedHost animatedHost = (AnimatedHost)this.target;
                animatedHost.resetState();
                // Starting again from the end callback loops the animation, since each end resets
                // state and triggers another run.
                animatedHost.animator.start();
                break;
            }
            case 1: {
                final TintableCheckable stateDrawable = (TintableCheckable)this.target;
                // Iterates over a copy, so changes to items made during the loop don't disturb it.
                final ArrayList list = new ArrayList(stateDrawable.items);
                // Every item with a non-null tint list applies it in turn, so the last such item's
                // list is the one left in place.
                for (int size = list.size(); i < size; ++i) {
                    final ColorStateList o = ((TintStateItem)list.get(i)).checkBox.o;
                    if (o != null) {
                        stateDrawable.setTintList(o);
                    }
                }
                break;
            }
            case 0: {
                final ActionBarOverlayLayout layout = (ActionBarOverlayLayout)this.target;
                layout.w = null;
                layout.j = false;
                break;
            }
        }
    }

    @Override
    public void onAnimationStart(final Animator animator) {
        if (this.kind != 1) {
            super.onAnimationStart(animator);
        }
        else {
            final TintableCheckable stateDrawable = (TintableCheckable)this.target;
            final ArrayList list = new ArrayList(stateDrawable.items);
            for (int size = list.size(), i = 0; i < size; ++i) {
                final com.google.android.material.checkbox.b checkBox = ((TintStateItem)list.get(i)).checkBox;
                final ColorStateList o = checkBox.o;
                if (o != null) {
                    // Resolves the colour for the checkbox's state array s, falling back to the
                    // list's default colour when no state matches.
                    stateDrawable.setTint(o.getColorForState(checkBox.s, o.getDefaultColor()));
                }
            }
        }
    }
}
