// Stand-in for Material's TabLayout: a horizontal strip (its first child) of one view a tab, the
// selected tab underlined in the indicator colour; clicking a tab selects it.
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import androidx.viewpager.widget.ViewPager;
import java.util.ArrayList;
import java.util.List;

public class TabLayout extends HorizontalScrollView {
  public static final int GRAVITY_FILL = 0;

  public interface OnTabSelectedListener {
    void onTabSelected(Tab tab);

    void onTabUnselected(Tab tab);

    void onTabReselected(Tab tab);
  }

  public static class Tab {
    private TabLayout parent;
    private FrameLayout view;
    private View customView;
    private int position = -1;

    public Tab setCustomView(View view) {
      customView = view;
      if (this.view != null) {
        this.view.removeAllViews();
        this.view.addView(view, ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);
      }
      return this;
    }

    public View getCustomView() {
      return customView;
    }

    public int getPosition() {
      return position;
    }

    public void select() {
      // A tab never added has a null parent, so this throws NullPointerException here, whereas
      // Material throws IllegalArgumentException for a tab not attached to a TabLayout.
      parent.selectTab(this);
    }
  }

  /** Selects the tab of the page the pager moved to. */
  public static class TabLayoutOnPageChangeListener implements ViewPager.OnPageChangeListener {
    private final TabLayout tabLayout;

    public TabLayoutOnPageChangeListener(TabLayout tabLayout) {
      this.tabLayout = tabLayout;
    }

    /**
     * Empty here, so the indicator jumps on selection; Material's listener moves the indicator
     * along as the pager scrolls.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position) {
      // When the page's tab is already selected, this still calls select and so fires
      // onTabReselected; Material's listener skips that case.
      Tab tab = tabLayout.getTabAt(position);
      if (tab != null) {
        tab.select();
      }
    }

    @Override
    public void onPageScrollStateChanged(int state) {}
  }

  private final LinearLayout tabStrip;
  private final List<Tab> tabs = new ArrayList<>();
  private final List<OnTabSelectedListener> listeners = new ArrayList<>();
  private final Paint indicatorPaint = new Paint();
  private Tab selectedTab;
  private int tabGravity = GRAVITY_FILL;

  public TabLayout(Context context) {
    this(context, null);
  }

  public TabLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    setFillViewport(true);
    setWillNotDraw(false);
    // Fixed black until set, whereas Material takes the default indicator colour from the theme.
    indicatorPaint.setColor(Color.BLACK);
    tabStrip = new LinearLayout(context);
    addView(tabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
  }

  public Tab newTab() {
    Tab tab = new Tab();
    tab.parent = this;
    return tab;
  }

  /** The first tab added is selected. */
  public void addTab(Tab tab) {
    // No check that the tab came from this layout's newTab, unlike Material, which throws
    // IllegalArgumentException for a tab of another TabLayout.
    tab.position = tabs.size();
    tabs.add(tab);
    int padding = Math.round(12 * getResources().getDisplayMetrics().density);
    tab.view = new FrameLayout(getContext());
    tab.view.setPadding(padding, padding, padding, padding);
    tab.view.setOnClickListener(v -> tab.select());
    if (tab.customView != null) {
      tab.setCustomView(tab.customView);
    }
    tabStrip.addView(tab.view, tabLayoutParams());
    if (selectedTab == null) {
      selectTab(tab);
    }
  }

  public int getTabCount() {
    return tabs.size();
  }

  public Tab getTabAt(int index) {
    return index < 0 || index >= tabs.size() ? null : tabs.get(index);
  }

  /** GRAVITY_FILL shares the width out among the tabs; any other keeps each tab's own width. */
  public void setTabGravity(int gravity) {
    tabGravity = gravity;
    for (Tab tab : tabs) {
      tab.view.setLayoutParams(tabLayoutParams());
    }
  }

  public int getTabGravity() {
    return tabGravity;
  }

  public void setSelectedTabIndicatorColor(int color) {
    indicatorPaint.setColor(color);
    invalidate();
  }

  public int getSelectedTabIndicatorColor() {
    return indicatorPaint.getColor();
  }

  public void addOnTabSelectedListener(OnTabSelectedListener listener) {
    listeners.add(listener);
  }

  void selectTab(Tab tab) {
    Tab previous = selectedTab;
    if (tab == previous) {
      for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
        listener.onTabReselected(tab);
      }
      return;
    }
    selectedTab = tab;
    for (Tab t : tabs) {
      t.view.setSelected(t == tab);
    }
    List<OnTabSelectedListener> current = new ArrayList<>(listeners);
    if (previous != null) {
      for (OnTabSelectedListener listener : current) {
        listener.onTabUnselected(previous);
      }
    }
    for (OnTabSelectedListener listener : current) {
      listener.onTabSelected(tab);
    }
    invalidate();
  }

  @Override
  protected void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);
    if (selectedTab != null) {
      int height = Math.round(2 * getResources().getDisplayMetrics().density);
      View view = selectedTab.view;
      canvas.drawRect(view.getLeft(), getHeight() - height, view.getRight(), getHeight(),
          indicatorPaint);
    }
  }

  private LinearLayout.LayoutParams tabLayoutParams() {
    return tabGravity == GRAVITY_FILL
        ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
        : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
  }
}
