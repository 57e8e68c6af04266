// Stand-in for AndroidX fragment's FragmentManager: keeps the fragments added to its activity and
// creates their views in the container they are added to.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
  private final FragmentActivity host;
  private final List<Fragment> fragments = new ArrayList<>();

  FragmentManager(FragmentActivity host) {
    this.host = host;
  }

  void add(Fragment fragment, ViewGroup container) {
    fragment.host = host;
    fragments.add(fragment);
    // Only onCreateView and onViewCreated run here; AndroidX calls onAttach and onCreate first.
    View view = fragment.onCreateView(host.getLayoutInflater(), container, null);
    fragment.view = view;
    if (view != null) {
      container.addView(view);
      fragment.onViewCreated(view, null);
    }
  }
}
