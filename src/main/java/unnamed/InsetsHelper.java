/*
 * Static pass-throughs to Android window-insets and ActivityManager APIs. Three of them read one
 * inset type from WindowInsets, two build insets-animation objects, and one fetches recent process
 * exit records; noOp does nothing.
 */
package unnamed;

import android.app.ActivityManager;
import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

import java.util.List;

public abstract class InsetsHelper {
    public static void noOp() {
    }

    public static Insets getSystemGestureInsets(WindowInsets windowInsets) {
        return windowInsets.getInsets(WindowInsets.Type.systemGestures());
    }

    public static Insets getNavigationBarInsets(WindowInsets windowInsets) {
        return windowInsets.getInsets(WindowInsets.Type.navigationBars());
    }

    public static Insets getDisplayCutoutInsets(WindowInsets windowInsets) {
        return windowInsets.getInsets(WindowInsets.Type.displayCutout());
    }

    public static WindowInsetsAnimation.Bounds createBounds(Insets insets, Insets insets2) {
        // The platform constructor takes the lower bound first and the upper bound second.
        return new WindowInsetsAnimation.Bounds(insets, insets2);
    }

    public static WindowInsetsAnimation createAnimation(int n, Interpolator interpolator, long l) {
        // The arguments go straight to WindowInsetsAnimation as the type mask, the interpolator
        // and the duration in milliseconds.
        return new WindowInsetsAnimation(n, interpolator, l);
    }

    public static List getProcessExitReasons(ActivityManager activityManager, String packageName) {
        // A pid of 0 matches every process of the package, and the platform returns at most 10
        // records.
        return activityManager.getHistoricalProcessExitReasons(packageName, 0, 10);
    }

}
