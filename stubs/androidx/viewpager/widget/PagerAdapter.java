// Stand-in for AndroidX viewpager's PagerAdapter: makes the pages of a ViewPager.
package androidx.viewpager.widget;

import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {
  public abstract int getCount();

  /** Adds page {@code position} to the container and returns the object that stands for it. */
  public abstract Object instantiateItem(ViewGroup container, int position);

  public abstract boolean isViewFromObject(View view, Object object);
}
