// Stand-in for AndroidX lifecycle's LiveData: a value whose observers hear of each change while
// their owner is at least started, and are dropped when it is destroyed.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class LiveData<T> {
  private static final Object NOT_SET = new Object();

  private final Map<Observer<? super T>, ObserverWrapper> observers = new LinkedHashMap<>();
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  private Object data = NOT_SET;
  private int version = -1;

  public LiveData() {}

  public LiveData(T value) {
    data = value;
    version = 0;
  }

  public void observe(LifecycleOwner owner, Observer<? super T> observer) {
    if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED
        || observers.containsKey(observer)) {
      return;
    }
    ObserverWrapper wrapper = new ObserverWrapper(owner, observer);
    observers.put(observer, wrapper);
    owner.getLifecycle().addObserver(wrapper);
    wrapper.dispatch();
  }

  public void removeObserver(Observer<? super T> observer) {
    ObserverWrapper wrapper = observers.remove(observer);
    if (wrapper != null) {
      wrapper.owner.getLifecycle().removeObserver(wrapper);
    }
  }

  @SuppressWarnings("unchecked")
  public T getValue() {
    return data == NOT_SET ? null : (T) data;
  }

  /** Main thread only. */
  protected void setValue(T value) {
    if (Looper.myLooper() != Looper.getMainLooper()) {
      throw new IllegalStateException("Cannot invoke setValue on a background thread");
    }
    version++;
    data = value;
    for (ObserverWrapper wrapper : new ArrayList<>(observers.values())) {
      wrapper.dispatch();
    }
  }

  /** From any thread: the value is set on the main thread. */
  protected void postValue(T value) {
    // Each post is delivered here; AndroidX keeps only the last value posted before the main
    // thread runs.
    mainHandler.post(() -> setValue(value));
  }

  private class ObserverWrapper implements LifecycleEventObserver {
    final LifecycleOwner owner;
    final Observer<? super T> observer;
    int lastVersion = -1;

    ObserverWrapper(LifecycleOwner owner, Observer<? super T> observer) {
      this.owner = owner;
      this.observer = observer;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
      if (event == Lifecycle.Event.ON_DESTROY) {
        removeObserver(observer);
      } else {
        dispatch();
      }
    }

    void dispatch() {
      if (owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)
          && lastVersion < version) {
        lastVersion = version;
        observer.onChanged(getValue());
      }
    }
  }
}
