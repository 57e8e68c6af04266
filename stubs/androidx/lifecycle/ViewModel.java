// Stand-in for AndroidX lifecycle's ViewModel: a screen's data, kept by a ViewModelStore and told
// when the store lets it go.
package androidx.lifecycle;

public abstract class ViewModel {
  protected void onCleared() {}

  final void clear() {
    onCleared();
  }
}
