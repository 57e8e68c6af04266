// Stand-in for AndroidX core's WindowInsetsControllerCompat: the platform's window insets
// controller (API 30+), hiding bars and setting the navigation bar's appearance.
package androidx.core.view;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public final class WindowInsetsControllerCompat {
  private final WindowInsetsController controller;

  /**
   * The view argument is ignored and API 30 is required, unlike AndroidX's version.
   */
  public WindowInsetsControllerCompat(Window window, View view) {
    this.controller = window.getInsetsController();
  }

  public void hide(int types) {
    if (controller != null) controller.hide(types);
  }

  public boolean isAppearanceLightNavigationBars() {
    return controller != null
        && (controller.getSystemBarsAppearance()
                & WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS)
            != 0;
  }

  public void setAppearanceLightNavigationBars(boolean light) {
    if (controller == null) return;
    int flag = WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS;
    controller.setSystemBarsAppearance(light ? flag : 0, flag);
  }
}
