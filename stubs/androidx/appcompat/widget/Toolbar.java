// Stand-in for AndroidX appcompat's Toolbar: a horizontal bar with an optional navigation button
// and title before the views of its layout.
package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Extends LinearLayout here, whereas appcompat's Toolbar is a ViewGroup with its own layout rules.
 */
public class Toolbar extends LinearLayout {
  private ImageButton navButtonView;
  private TextView titleTextView;
  private OnClickListener navigationOnClickListener;

  public Toolbar(Context context) {
    this(context, null);
  }

  /**
   * The attributes reach only LinearLayout; appcompat's Toolbar also reads its own, such as title
   * and navigationIcon.
   */
  public Toolbar(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER_VERTICAL);
  }

  /** A null icon removes the navigation button. */
  public void setNavigationIcon(Drawable icon) {
    if (icon == null) {
      if (navButtonView != null) {
        removeView(navButtonView);
        navButtonView = null;
      }
      return;
    }
    if (navButtonView == null) {
      navButtonView = new ImageButton(getContext());
      navButtonView.setContentDescription("Navigate up");
      navButtonView.setOnClickListener(navigationOnClickListener);
      addView(navButtonView, 0);
    }
    navButtonView.setImageDrawable(icon);
  }

  public void setNavigationOnClickListener(OnClickListener listener) {
    navigationOnClickListener = listener;
    if (navButtonView != null) {
      navButtonView.setOnClickListener(listener);
    }
  }

  /** An empty title removes the title view. */
  public void setTitle(CharSequence title) {
    if (TextUtils.isEmpty(title)) {
      if (titleTextView != null) {
        removeView(titleTextView);
        titleTextView = null;
      }
      return;
    }
    if (titleTextView == null) {
      titleTextView = new TextView(getContext());
      addView(titleTextView, navButtonView == null ? 0 : 1);
    }
    titleTextView.setText(title);
  }
}
