/*
 * Counts started and resumed activities through application lifecycle callbacks and uses the moves
 * to and from zero to drive shared static state in com.lormeto.cyfsecurity.e. The first start may
 * call e.b when the state object g0 reports o(). The first resume calls e.c and sets e.U, and the
 * last pause calls H() and I() on g0 and clears e.U. On destroy it detaches observers from the
 * window callback, removes text watchers from the EditTexts under the content view, calls q on the
 * state and drops the window's hash from a shared list. Creation, resume, pause and destruction
 * are logged under a tag decoded once at class load.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;

public final class ActivityLogger implements Application.ActivityLifecycleCallbacks {
    /**
     * The tag and prefixes come from StringDecoder methods when the class initializes, so they
     * stay fixed for the rest of the process.
     */
    public static final String CREATED_LOG_PREFIX = StringDecoder.decode(130, "");
    public static final String DESTROYED_LOG_PREFIX = StringDecoder.unmask(114, "");
    public static final String LOG_TAG = StringDecoder.decode(152, "");
    public static final String PAUSED_LOG_PREFIX = StringDecoder.unscramble(116, "");
    public static final String RESUMED_LOG_PREFIX = StringDecoder.decipher(122, "");
    // Number of activities currently resumed
    public int resumedCount;
    // Number of activities currently started
    public int startedCount;

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // A null activity skips only the log line; creation changes no counter.
        if (activity != null) {
            Logger2.info(LOG_TAG, CREATED_LOG_PREFIX + activity.getLocalClassName(), new Throwable[0]);
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        try {
            // Only the move from zero started activities triggers the state check; the inner try
            // keeps a failure there from skipping the increment below.
            if (this.startedCount == 0) {
                Application application = activity.getApplication();
                try {
                    if (!com.lormeto.cyfsecurity.e.o) {
                        com.lormeto.cyfsecurity.d state = com.lormeto.cyfsecurity.e.g0;
                        // g0 can be null, and this check keeps that case out of the inner catch;
                        // e.d_3 is cleared before e.b(false, application) runs.
                        if (state != null && state.o()) {
                            com.lormeto.cyfsecurity.e.d_3 = null;
                            com.lormeto.cyfsecurity.e.b(false, application);
                        }
                    }
                } catch (Exception exception) {
                    ErrorLogger.log(exception);
                }
            }
            // The increment comes after the check, so the check sees the count from before this
            // start.
            this.startedCount++;
        } catch (Exception exception) {
            ErrorLogger.log(exception);
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        try {
            Logger2.info(LOG_TAG, RESUMED_LOG_PREFIX + activity.getLocalClassName());
            // Only the first resume from zero calls e.c with this activity and then sets U; if e.c
            // throws, resumedCount stays 0 and the next resume tries again.
            if (this.resumedCount == 0) {
                com.lormeto.cyfsecurity.e.c(activity);
                com.lormeto.cyfsecurity.e.U = true;
            }
            this.resumedCount++;
        } catch (Exception exception) {
            ErrorLogger.log(exception);
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Logger2.info(LOG_TAG, PAUSED_LOG_PREFIX + activity.getLocalClassName(), new Throwable[0]);
        try {
            // The clamp at zero covers a pause whose resume was not counted: with resumedCount 0,
            // max(0, -1) gives 0, so the zero branch below still runs.
            this.resumedCount = Math.max(0, this.resumedCount - 1);
            if (this.resumedCount == 0) {
                // Failures in H or I, including a null g0, are swallowed silently so that U is
                // still cleared afterward.
                try {
                    Logger2.info(com.lormeto.cyfsecurity.e.Y, com.lormeto.cyfsecurity.e.l);
                    com.lormeto.cyfsecurity.d state = com.lormeto.cyfsecurity.e.g0;
                    state.H();
                    state.I();
                } catch (Exception e) {
                }
                com.lormeto.cyfsecurity.e.U = false;
            }
        } catch (Exception exception) {
            ErrorLogger.log(exception);
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        try {
            // Unlike resumedCount this is not clamped, so a stop whose start was not counted
            // leaves -1, and the next start then skips the zero check.
            this.startedCount--;
        } catch (Exception exception) {
            ErrorLogger.log(exception);
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        if (activity != null) {
            String message = DESTROYED_LOG_PREFIX + activity.getLocalClassName();
            int index = 0;
            Logger2.info(LOG_TAG, message, new Throwable[0]);
            com.lormeto.cyfsecurity.d state = com.lormeto.cyfsecurity.e.g0;
            try {
                // d.p decides from the window whether any cleanup applies; otherwise the method
                // only logs.
                if (com.lormeto.cyfsecurity.d.p(activity.getWindow())) {
                    Window window = activity.getWindow();
                    // Detach observers from the wrapped window callback
                    try {
                        // Observers are removed only when state.m_2 is set and the window's
                        // current callback is still the ObservableWindowCallback wrapper; any
                        // other callback is left alone.
                        if (state.m_2 != null) {
                            Window.Callback callback = window.getCallback();
                            if (callback instanceof ObservableWindowCallback) {
                                ((ObservableWindowCallback) callback).deleteObservers();
                            }
                        }
                    } catch (Exception exception) {
                        ErrorLogger.log(exception);
                    }
                    // Remove the text watchers attached to the edit texts of this activity
                    ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
                    try {
                        // Each EditText's watcher is first removed from the registry map, so the
                        // map drops its reference to the destroyed view, and is then detached from
                        // the view and unhooked from the registry's observer.
                        ArrayList views = ViewHierarchyUtil.collectViews(content);
                        for (int i = 0; i < views.size(); i++) {
                            View view = (View) views.get(i);
                            if (view instanceof EditText) {
                                TextWatcherRegistry registry = state.f;
                                TextView editText = (EditText) view;
                                try {
                                    ObservableTextWatcher watcher = (ObservableTextWatcher) registry.watchers.remove(editText);
                                    if (watcher != null) {
                                        editText.removeTextChangedListener(watcher);
                                        watcher.deleteObserver(registry.observer);
                                    }
                                } catch (Exception exception) {
                                    Logger2.warn(TextWatcherRegistry.TAG, StringUtil.concat(new StringBuilder(), TextWatcherRegistry.ERROR_PREFIX, exception));
                                }
                            }
                        }
                    } catch (Exception exception) {
                        Logger2.error(com.lormeto.cyfsecurity.d.P, exception.getMessage());
                        ErrorLogger.log(exception);
                    }
                    // state.q receives the activity only after the per-view cleanup has finished.
                    state.q(activity);
                    // Forget the hash code of the destroyed window
                    int hashCode = activity.getWindow().hashCode();
                    // Boxing the hash selects remove(Object), which removes the matching value
                    // rather than the element at that position; the loop runs until the index
                    // passes the current size and then returns from the method.
                    while (true) {
                        ArrayList windowHashes = com.lormeto.cyfsecurity.d.B;
                        if (index >= windowHashes.size()) {
                            return;
                        }
                        if (hashCode == ((Integer) windowHashes.get(index)).intValue()) {
                            windowHashes.remove(Integer.valueOf(hashCode));
                        }
                        index++;
                    }
                }
            } catch (Exception exception) {
            }
        }
    }
}
