/*
 * Helpers that seek an AnimatorSet to a play time in milliseconds or reverse it; each first calls
 * getClass, which throws on a null set.
 */
package unnamed;

import android.animation.AnimatorSet;

import org.jetbrains.annotations.NotNull;

public final class AnimatorSetHelper {
    public static final AnimatorSetHelper INSTANCE = new AnimatorSetHelper();

    public final void setPlayTime(@NotNull AnimatorSet animatorSet, long timeMs) {
        animatorSet.getClass();
        animatorSet.setCurrentPlayTime(timeMs);
    }

    public final void reverseAnimator(@NotNull AnimatorSet animatorSet) {
        animatorSet.getClass();
        animatorSet.reverse();
    }
}
