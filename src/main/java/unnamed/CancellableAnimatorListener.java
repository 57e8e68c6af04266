/*
 * Listener for a fast-scroller show/hide animation: when the animation ends without a cancel, it
 * reads the final animated value and either sets animation state 0 and calls setState(0), or sets
 * state 2 and redraws the list.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.recyclerview.widget.FastScroller;

public final class CancellableAnimatorListener extends AnimatorListenerAdapter {
    public final FastScroller owner;
    public boolean cancelled;

    public CancellableAnimatorListener(final FastScroller owner) {
        this.owner = owner;
        this.cancelled = false;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        this.cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Android calls onAnimationEnd after onAnimationCancel, so the flag makes the listener
        // skip that one end callback and then resets it for the next run.
        if (this.cancelled) {
            this.cancelled = false;
        }
        else if ((float)this.owner.mShowHideAnimator.getAnimatedValue() == 0.0f) {
            this.owner.mAnimationState = 0;
            this.owner.setState(0);
        }
        else {
            this.owner.mAnimationState = 2;
            this.owner.mRecyclerView.invalidate();
        }
    }
}
