/*
 * Walks a view tree depth-first, entering only views present in registeredViews, and calls
 * FlutterHelper.dispatchUnhandledKey for each such view whose tag holds a non-empty listener list.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.quameren.wrapper.hongkongcupid.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

public final class UnhandledKeyHelper {
    public static final ArrayList sharedListeners = new ArrayList<>();
    public WeakHashMap registeredViews;
    public SparseArray viewTags;
    public WeakReference activityRef;

    /**
     * Children are visited from last to first; a null map or an unregistered view ends the descent
     * there. Every path returns null, so the loop never exits early and all registered descendants
     * are visited.
     */
    public final View findUnhandledKeyView(View rootView) {
        WeakHashMap views = this.registeredViews;
        if (views != null && views.containsKey(rootView)) {
            if (rootView instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) rootView;
                for (int i = group.getChildCount() - 1; i >= 0; i--) {
                    View res = findUnhandledKeyView(group.getChildAt(i));
                    if (res != null) {
                        return res;
                    }
                }
            }
            // Dispatch happens once per view that has at least one listener, since last >= 0 means
            // size >= 1, however many listeners the list holds.
            ArrayList listeners = (ArrayList) rootView.getTag(R.id.tag_unhandled_key_listeners);
            if (listeners != null) {
                int last = listeners.size() - 1;
                if (last >= 0) {
                    FlutterHelper.dispatchUnhandledKey();
                }
            }
        }
        return null;
    }
}
