// Stand-in for AndroidX lifecycle's LifecycleRegistry: keeps an owner's state and tells its
// observers of each event it is handed.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class LifecycleRegistry extends Lifecycle {
  private final LifecycleOwner owner;
  private final List<LifecycleObserver> observers = new ArrayList<>();
  private State state = State.INITIALIZED;

  public LifecycleRegistry(LifecycleOwner owner) {
    this.owner = owner;
  }

  @Override
  public void addObserver(LifecycleObserver observer) {
    // No catch-up events and duplicates are kept, unlike AndroidX, which replays missed events up
    // to the current state and ignores a repeated observer.
    observers.add(observer);
  }

  @Override
  public void removeObserver(LifecycleObserver observer) {
    observers.remove(observer);
  }

  @Override
  public State getCurrentState() {
    return state;
  }

  public void handleLifecycleEvent(Event event) {
    state = event.getTargetState();
    for (LifecycleObserver observer : new ArrayList<>(observers)) {
      if (observer instanceof LifecycleEventObserver) {
        ((LifecycleEventObserver) observer).onStateChanged(owner, event);
      }
      if (observer instanceof DefaultLifecycleObserver) {
        DefaultLifecycleObserver o = (DefaultLifecycleObserver) observer;
        switch (event) {
          case ON_CREATE: o.onCreate(owner); break;
          case ON_START: o.onStart(owner); break;
          case ON_RESUME: o.onResume(owner); break;
          case ON_PAUSE: o.onPause(owner); break;
          case ON_STOP: o.onStop(owner); break;
          case ON_DESTROY: o.onDestroy(owner); break;
          default: break;
        }
      }
    }
  }
}
