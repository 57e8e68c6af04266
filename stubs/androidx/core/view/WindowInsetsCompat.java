// Stand-in for AndroidX core's WindowInsetsCompat: the platform's WindowInsets (API 30+) with their
// inset types; getInsets gives the platform's android.graphics.Insets (same top/left/right/bottom).
package androidx.core.view;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class WindowInsetsCompat {
  private final WindowInsets insets;

  private WindowInsetsCompat(WindowInsets insets) {
    this.insets = insets;
  }

  public static WindowInsetsCompat toWindowInsetsCompat(WindowInsets insets) {
    return new WindowInsetsCompat(insets);
  }

  public WindowInsets toWindowInsets() {
    return insets;
  }

  public Insets getInsets(int typeMask) {
    // Needs API 30 here; AndroidX's version also gives insets on older Android.
    return insets.getInsets(typeMask);
  }

  public static final class Type {
    private Type() {}

    public static int systemBars() {
      return WindowInsets.Type.systemBars();
    }

    public static int navigationBars() {
      return WindowInsets.Type.navigationBars();
    }

    public static int displayCutout() {
      return WindowInsets.Type.displayCutout();
    }

    public static int systemGestures() {
      return WindowInsets.Type.systemGestures();
    }
  }
}
