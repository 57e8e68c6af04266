package app.wrapper.core.support

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.wrapper.core.web.WebEventHandler

/**
 * Counts the activities' lifecycle steps, so that the app can tell whether it is in the
 * foreground (more resumed than paused) and visible (more started than stopped), and tells an
 * activity that handles web events when either changes.
 */
class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
    companion object {
        /**
         * Shared by every instance, and the counts only grow. For example, 3 resumed and 2 paused
         * means one activity is in front.
         */
        @JvmStatic var resumedCount = 0
        @JvmStatic var pausedCount = 0
        @JvmStatic var startedCount = 0
        @JvmStatic var stoppedCount = 0
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        // The count changes before the activity is told, so it sees the new numbers.
        startedCount++
        (activity as? WebEventHandler)?.onVisibilityChanged()
    }

    override fun onActivityResumed(activity: Activity) {
        // The count changes before the activity is told, so it sees the new numbers.
        resumedCount++
        (activity as? WebEventHandler)?.onForegroundChanged()
    }

    override fun onActivityPaused(activity: Activity) {
        pausedCount++
        (activity as? WebEventHandler)?.onForegroundChanged()
    }

    override fun onActivityStopped(activity: Activity) {
        stoppedCount++
        (activity as? WebEventHandler)?.onVisibilityChanged()
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
