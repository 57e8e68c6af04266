/*
 * Abstract adapter for running fragment transitions on an opaque transition object. Subclasses
 * supply target management, merging, cloning, epicenters and listener wiring. A few hooks have
 * no-op defaults: reset, listener setup, scene preparation, which returns null, and progress.
 * runTransition's default completes at once. Two static helpers serve all subclasses: one gathers
 * views that have a transition name, and one computes a view's bounds on screen through every
 * ancestor's matrix and scroll.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public abstract class TransitionImpl {
    public abstract void addTarget(View view, Object transitionObj);
    public abstract void addTargets(Object transitionObj, ArrayList views);
    public abstract void beginDelayedTransition(ViewGroup sceneRoot, Object transitionObj);
    public abstract boolean canHandle(Object transitionObj);
    public abstract Object cloneTransition(Object transitionObj);
    /**
     * The defaults here do nothing, so a subclass only overrides the hooks its transition type
     * supports.
     */
    public void resetTransition(Object transitionObj) { }
    public void setListener(Object transitionObj, TransitionEndListener listener) { }

    public abstract Object mergeTransitions(Object transitionObj1, Object transitionObj2, Object transitionObj3);
    public Object prepareSceneTransition(ViewGroup sceneRoot, Object transitionObj) {
        return null;
    }
    public void setProgress(float progress, Object transitionObj) { }

    /**
     * Searches breadth-first from root and appends each view that has a transition name. It uses
     * the list as both the result and the queue, starting at the entries already present. A view
     * without a name is not added, so its children are never visited. If root has no name, nothing
     * is added. New children are checked for duplicates only against the entries present on entry.
     */
    public static void findNamedViews(View root, List list) {
        int nameCount = list.size();
        for (int i = 0; i < nameCount; i++) {
            // If root is already among the given entries, the method returns without adding
            // anything.
            if (list.get(i) == root) {
                return;
            }
        }
        WeakHashMap weakHashMap = ViewRegistry.views;
        String transitionName = root.getTransitionName();
        if (transitionName != null) {
            list.add(root);
        }
        // list.size() is read on every pass, so views appended during the loop are expanded in
        // turn.
        for (int i = nameCount; i < list.size(); i++) {
            View parent = (View) list.get(i);
            if (parent instanceof ViewGroup) {
                ViewGroup view = (ViewGroup) parent;
                int childCount = view.getChildCount();
                for (int j = 0; j < childCount; j++) {
                    View child = view.getChildAt(j);
                    int k = 0;
                    while (true) {
                        // Reached only when the child matched none of the first nameCount entries.
                        if (k >= nameCount) {
                            String childName = child.getTransitionName();
                            if (childName != null) {
                                list.add(child);
                            }
                            break;
                        }
                        if (list.get(k) == child) {
                            break;
                        }
                        k++;
                    }
                }
            }
        }
    }

    /**
     * Treats null and an empty list alike.
     */
    public static boolean isNullOrEmpty(List list) {
        return list == null || list.isEmpty();
    }

    public abstract void removeTarget(View view, Object transitionObj);

    /**
     * By default, the transition, signal and handle are ignored and the completion runs at once.
     * onTransitionComplete must be a CompletionRunnable or the cast throws.
     */
    public void runTransition(Object transitionObj, TransitionSignal signal, final TransitionHandle handle, final Runnable onTransitionComplete) {
        ((CompletionRunnable) onTransitionComplete).run();
    }

    public abstract void scheduleRemoveTargets(Object transitionObj, ArrayList list, ArrayList list2);

    public abstract void setEpicenter(Object transitionObj, Rect rect);

    /**
     * Leaves rect unchanged when the view is detached. Otherwise it fills rect with the view's
     * transformed bounds in screen pixels, with each edge rounded to the nearest integer.
     */
    public static void getBoundsOnScreen(View view, Rect rect) {
        if (!view.isAttachedToWindow()) {
            return;
        }
        RectF rectF = new RectF();
        // Starts from the view's own size in its local coordinates.
        rectF.set(0.0f, 0.0f, view.getWidth(), view.getHeight());

        Matrix matrix = view.getMatrix();
        matrix.mapRect(rectF);

        // The view's own matrix is applied first, then left and top move the rectangle into the
        // parent's coordinates.
        rectF.offset(view.getLeft(), view.getTop());
        // Each View ancestor removes its scroll, applies its own matrix and adds its position. The
        // walk stops at the first parent that is not a View.
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            View parentView = (View) parent;
            rectF.offset(-parentView.getScrollX(), -parentView.getScrollY());

            matrix = parentView.getMatrix();
            matrix.mapRect(rectF);
            rectF.offset(parentView.getLeft(), parentView.getTop());
        }

        int[] location = new int[2];
        View rootView = view.getRootView();
        // By now the rectangle is in root-view coordinates, so adding the root's screen location
        // converts it to screen coordinates.
        rootView.getLocationOnScreen(location);
        rectF.offset(location[0], location[1]);
        rect.set(Math.round(rectF.left), Math.round(rectF.top), Math.round(rectF.right), Math.round(rectF.bottom));
    }

    public abstract void setListenerForFragment(Fragment fragment, Object transitionObj, TransitionSignal signal, CompletionRunnable onComplete);

    public abstract void setSharedElementTargets(Object transition, Object transitionObj2, ArrayList list, Object transitionObj3, ArrayList list2);

    public abstract void setSharedTargets(Object transitionObj, View view, ArrayList list);

    public abstract void replaceTargets(Object transitionObj, View view, ArrayList views);

    public abstract boolean isSeekingSupported();

    public abstract boolean isTransitionEmpty(Object transition);

    public abstract Object wrapTransition(Object transition);

    public abstract Object combineTransitions(Object transition, Object transition2);
}
