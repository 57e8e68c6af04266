// Stand-in for AndroidX fragment's FragmentPagerAdapter: each page is a fragment added through the
// fragment manager into the pager.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;
import androidx.viewpager.widget.PagerAdapter;

public abstract class FragmentPagerAdapter extends PagerAdapter {
  private final FragmentManager fragmentManager;

  public FragmentPagerAdapter(FragmentManager fm) {
    this.fragmentManager = fm;
  }

  public abstract Fragment getItem(int position);

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    // Every call makes a new fragment; AndroidX reattaches one it finds by tag.
    Fragment fragment = getItem(position);
    fragmentManager.add(fragment, container);
    return fragment;
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return ((Fragment) object).getView() == view;
  }
}
