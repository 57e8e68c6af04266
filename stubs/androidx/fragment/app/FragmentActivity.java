// Stand-in for AndroidX fragment's FragmentActivity (with the ComponentActivity below it): an
// Activity that is a LifecycleOwner moved by its own lifecycle callbacks, keeps its view models
// across configuration changes and hosts fragments.
package androidx.fragment.app;

import android.app.Activity;
import android.os.Bundle;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public class FragmentActivity extends Activity implements LifecycleOwner, ViewModelStoreOwner {
  private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
  /**
   * Fragments added here get no lifecycle calls from the activity, unlike AndroidX, which moves
   * them along with it.
   */
  private final FragmentManager fragmentManager = new FragmentManager(this);
  private ViewModelStore viewModelStore;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
  }

  @Override
  protected void onStart() {
    super.onStart();
    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
  }

  @Override
  protected void onResume() {
    super.onResume();
    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
  }

  @Override
  protected void onPause() {
    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
    super.onPause();
  }

  @Override
  protected void onStop() {
    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    super.onStop();
  }

  @Override
  protected void onDestroy() {
    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    if (!isChangingConfigurations()) {
      getViewModelStore().clear();
    }
    super.onDestroy();
  }

  @Override
  public Lifecycle getLifecycle() {
    return lifecycle;
  }

  @Override
  public ViewModelStore getViewModelStore() {
    if (viewModelStore == null) {
      Object last = getLastNonConfigurationInstance();
      viewModelStore = last instanceof ViewModelStore ? (ViewModelStore) last : new ViewModelStore();
    }
    return viewModelStore;
  }

  @Override
  public Object onRetainNonConfigurationInstance() {
    return viewModelStore;
  }

  public FragmentManager getSupportFragmentManager() {
    return fragmentManager;
  }
}
