// Stand-in for AndroidX lifecycle's LifecycleObserver marker.
package androidx.lifecycle;

public interface LifecycleObserver {}
