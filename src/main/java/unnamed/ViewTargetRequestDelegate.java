/*
 * Ties an image request for a view target to a Lifecycle and a Job, with each view tracking one
 * current delegate in its ViewInfo. start registers this delegate, tears down the view's previous
 * delegate and records this one as current. dispose does the same swap only for a view that is not
 * attached to a window, then cancels the request by throwing. onDestroy replaces any pending clear
 * of the view with a newly launched one.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class ViewTargetRequestDelegate extends RequestDelegate {
    public final ImageLoader imageLoader;
    public final ImageRequest request;
    public final ViewTarget target;
    public final Lifecycle lifecycle;
    public final Job job;

    public ViewTargetRequestDelegate(ImageLoader imageLoader, ImageRequest imageRequest, ViewTarget viewTarget, Lifecycle lifecycle, Job job) {
        this.imageLoader = imageLoader;
        this.request = imageRequest;
        this.target = viewTarget;
        this.lifecycle = lifecycle;
        this.job = job;
    }

    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        ViewInfo info = ViewInfos.forView(this.target.b);
        // The per-view info is locked so a pending clear is cancelled and replaced in one step.
        synchronized (info) {
            JobHandle pendingClear = info.pendingClear;
            if (pendingClear != null) {
                pendingClear.cancel(null);
            }
            EmptyCoroutineScope scope = EmptyCoroutineScope.INSTANCE;
            DispatcherProvider defaultDispatcher = DefaultDispatchers.instance;
            // The new clear job is stored so that a later onDestroy can cancel it before launching
            // another.
            info.pendingClear = Launcher.launch(scope, Dispatchers.a.f, null, new ClearTargetBlock(info, null, 3), 2);
            info.currentRequestId = null;
        }
    }

    @Override
    public final void dispose() {
        // An attached view returns without doing anything, and the request goes on.
        if (!this.target.b.isAttachedToWindow()) {
            ViewInfo info = ViewInfos.forView(this.target.b);
            ViewTargetRequestDelegate viewTargetRequestDelegate = info.currentDelegate;
            if (viewTargetRequestDelegate != null) {
                // The old delegate's own lifecycle is used, because it may differ from this
                // delegate's.
                Lifecycle lifecycle = viewTargetRequestDelegate.lifecycle;
                viewTargetRequestDelegate.job.c(null);
                ViewTarget viewTarget = viewTargetRequestDelegate.target;
                if (viewTarget instanceof ViewTargetObserver) {
                    lifecycle.c((ViewTargetObserver) viewTarget);
                }
                lifecycle.c(viewTargetRequestDelegate);
            }
            info.currentDelegate = this;
            // Thrown only after this delegate is recorded as current.
            throw new CancellationException("'ViewTarget.view' must be attached to a window.");
        }
    }

    @Override
    public final void start() {
        Lifecycle lifecycle = this.lifecycle;
        // This delegate goes to its lifecycle before the old delegate is torn down.
        lifecycle.a(this);
        ViewTarget viewTarget = this.target;
        if (viewTarget instanceof ViewTargetObserver) {
            ViewTargetObserver viewTargetObserver = (ViewTargetObserver) viewTarget;
            lifecycle.c(viewTargetObserver);
            lifecycle.a(viewTargetObserver);
        }
        // The view's earlier delegate, if any, has its job and lifecycle calls made before this
        // one replaces it, so one view keeps one current delegate.
        ViewInfo info = ViewInfos.forView(viewTarget.b);
        ViewTargetRequestDelegate viewTargetRequestDelegate = info.currentDelegate;
        if (viewTargetRequestDelegate != null) {
            Lifecycle lifecycle2 = viewTargetRequestDelegate.lifecycle;
            viewTargetRequestDelegate.job.c(null);
            ViewTarget viewTarget2 = viewTargetRequestDelegate.target;
            if (viewTarget2 instanceof ViewTargetObserver) {
                lifecycle2.c((ViewTargetObserver) viewTarget2);
            }
            lifecycle2.c(viewTargetRequestDelegate);
        }
        info.currentDelegate = this;
    }
}
