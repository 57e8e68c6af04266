// Stand-in for AndroidX fragment's Fragment: a part of an activity's screen with its own view.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
  FragmentActivity host;
  View view;
  private Bundle arguments;

  /**
   * No check here; AndroidX throws once the fragment is added and its state saved.
   */
  public void setArguments(Bundle arguments) {
    this.arguments = arguments;
  }

  public final Bundle getArguments() {
    return arguments;
  }

  public final FragmentActivity requireActivity() {
    if (host == null) {
      throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
    }
    return host;
  }

  public final Context requireContext() {
    return requireActivity();
  }

  public View getView() {
    return view;
  }

  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return null;
  }

  public void onViewCreated(View view, Bundle savedInstanceState) {}
}
