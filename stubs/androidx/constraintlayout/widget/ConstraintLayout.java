// Stand-in for AndroidX ConstraintLayout: a real ViewGroup that inflates from XML and lays its
// children out as a FrameLayout does; of the constraints, those to the parent's edges place a child
// as the matching gravity would.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ConstraintLayout extends FrameLayout {
  public ConstraintLayout(Context context) {
    super(context);
  }

  public ConstraintLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    for (int i = 0; i < getChildCount(); i++) {
      ViewGroup.LayoutParams params = getChildAt(i).getLayoutParams();
      if (params instanceof LayoutParams) ((LayoutParams) params).applyParentConstraints();
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  /**
   * Extends FrameLayout params here; the real ones extend MarginLayoutParams.
   */
  public static class LayoutParams extends FrameLayout.LayoutParams {
    public static final int PARENT_ID = 0;
    public static final int UNSET = -1;

    public int topToTop = UNSET;
    public int bottomToBottom = UNSET;
    public int startToStart = UNSET;
    public int endToEnd = UNSET;

    public LayoutParams(int width, int height) {
      super(width, height);
    }

    void applyParentConstraints() {
      boolean top = topToTop == PARENT_ID;
      boolean bottom = bottomToBottom == PARENT_ID;
      boolean start = startToStart == PARENT_ID;
      boolean end = endToEnd == PARENT_ID;
      int vertical = top && bottom ? Gravity.CENTER_VERTICAL : bottom ? Gravity.BOTTOM : Gravity.TOP;
      int horizontal = start && end ? Gravity.CENTER_HORIZONTAL : end ? Gravity.END : Gravity.START;
      gravity = vertical | horizontal;
    }
  }
}
