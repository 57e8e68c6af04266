/*
 * Provides one shared helper that returns the total duration of an animator set by asking the set
 * itself.
 */
package unnamed;

import android.animation.AnimatorSet;

import org.jetbrains.annotations.NotNull;

public final class AnimatorUtil {
   public static final AnimatorUtil INSTANCE = new AnimatorUtil();

   public final long totalDurationOf(@NotNull AnimatorSet animatorSet) {
      return animatorSet.getTotalDuration();
   }
}
