/*
 * Reads the current window insets for a context from the WindowManager's current window metrics
 * and wraps them in an InsetsWrapper, passing null as the first argument.
 */
package unnamed;

import android.content.Context;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;

import org.jetbrains.annotations.NotNull;

public final class WindowInsetsHelper
{
    @NotNull
    public static final WindowInsetsHelper INSTANCE;

    static
    {
        INSTANCE = new WindowInsetsHelper();
    }

    @NotNull
    public final InsetsWrapper getCurrentWindowInsets(@NotNull Context context)
    {
        context.getClass();
        // getCurrentWindowMetrics exists only from Android API level 30, so this path needs that
        // level or newer.
        WindowManager windowManager = context.getSystemService(WindowManager.class);
        WindowMetrics windowMetrics = windowManager.getCurrentWindowMetrics();
        WindowInsets windowInsets = windowMetrics.getWindowInsets();
        windowInsets.getClass();
        return InsetsWrapper.wrap(null, windowInsets);
    }
}
