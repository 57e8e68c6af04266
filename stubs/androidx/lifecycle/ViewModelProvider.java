// Stand-in for AndroidX lifecycle's ViewModelProvider: hands out the owner's view model of a class,
// creating it with the factory the first time.
package androidx.lifecycle;

public class ViewModelProvider {
  public interface Factory {
    <T extends ViewModel> T create(Class<T> modelClass);
  }

  private final ViewModelStore store;
  private final Factory factory;

  /** Without a factory, only view models already in the owner's store can be had. */
  public ViewModelProvider(ViewModelStoreOwner owner) {
    this(owner, null);
  }

  public ViewModelProvider(ViewModelStoreOwner owner, Factory factory) {
    this.store = owner.getViewModelStore();
    this.factory = factory;
  }

  public <T extends ViewModel> T get(Class<T> modelClass) {
    String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + modelClass.getCanonicalName();
    ViewModel viewModel = store.get(key);
    if (modelClass.isInstance(viewModel)) {
      return modelClass.cast(viewModel);
    }
    // Real ViewModelProvider uses a default factory here instead of throwing.
    if (factory == null) {
      throw new IllegalStateException("No " + modelClass.getName() + " in the store and no factory");
    }
    T created = factory.create(modelClass);
    store.put(key, created);
    return created;
  }
}
