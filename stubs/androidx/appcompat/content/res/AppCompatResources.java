// Stand-in for AndroidX appcompat's AppCompatResources: the platform's own drawable loading.
package androidx.appcompat.content.res;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class AppCompatResources {
  private AppCompatResources() {}

  /** A colour resource gives a ColorDrawable. */
  public static Drawable getDrawable(Context context, int resId) {
    return context.getDrawable(resId);
  }
}
