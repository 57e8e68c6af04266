// Stand-in for AndroidX viewpager's ViewPager: a FrameLayout that makes every page of its adapter
// and shows the current one; no swiping.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {
  public interface OnPageChangeListener {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
  }

  private final List<OnPageChangeListener> listeners = new ArrayList<>();
  private final List<Object> items = new ArrayList<>();
  private PagerAdapter adapter;
  private int currentItem;

  public ViewPager(Context context) {
    super(context);
  }

  public ViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setAdapter(PagerAdapter adapter) {
    removeAllViews();
    items.clear();
    this.adapter = adapter;
    currentItem = 0;
    if (adapter != null) {
      // Every page is made at once; the real pager makes only the pages near the current one.
      for (int i = 0; i < adapter.getCount(); i++) {
        items.add(adapter.instantiateItem(this, i));
      }
    }
    showCurrentItem();
  }

  public PagerAdapter getAdapter() {
    return adapter;
  }

  public void addOnPageChangeListener(OnPageChangeListener listener) {
    listeners.add(listener);
  }

  public int getCurrentItem() {
    return currentItem;
  }

  /** Listeners hear of a change of page only. */
  public void setCurrentItem(int item) {
    // An index out of range is ignored here, while the real ViewPager clamps it to the first or
    // last page.
    if (adapter == null || item < 0 || item >= items.size() || item == currentItem) {
      return;
    }
    currentItem = item;
    showCurrentItem();
    for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
      listener.onPageSelected(item);
    }
  }

  private void showCurrentItem() {
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      boolean current = !items.isEmpty() && adapter.isViewFromObject(child, items.get(currentItem));
      child.setVisibility(current ? VISIBLE : GONE);
    }
  }
}
