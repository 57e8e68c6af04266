// Stand-in for AndroidX core's OnApplyWindowInsetsListener: a view's listener for window insets.
package androidx.core.view;

import android.view.View;

public interface OnApplyWindowInsetsListener {
  WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets);
}
