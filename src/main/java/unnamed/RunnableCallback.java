/*
 * Adapts a Runnable to AnimatorHostListener by running it on every onEnd call. Pause, resume,
 * start and cancel are ignored, so onCancel by itself never runs the action.
 */
package unnamed;

public final class RunnableCallback implements AnimatorHostListener {
    public final Runnable action;

    public RunnableCallback(Runnable runnable) {
        this.action = runnable;
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onStart(AnimatorHost animator) {
    }

    @Override
    public final void onEnd(AnimatorHost animator) {
        // Runs the action on the calling thread; an exception it throws propagates out of onEnd.
        this.action.run();
    }

    @Override
    public final void onCancel(AnimatorHost animator) {
    }
}
