/*
 * Tracks whether a view is attached and drives a request delegate from attach events: attaching
 * sets a flag and enqueues the delegate's request on its image loader, while detaching cancels its
 * job and removes it and its target from the lifecycle. obtainHandle either reuses the cached
 * ViewHandle or cancels any pending job and caches a new one.
 */
package unnamed

import android.os.Looper
import android.view.View
import androidx.lifecycle.LifecycleObserver
import kotlinx.coroutines.Job

internal class AttachStateListener2 : View.OnAttachStateChangeListener {

    var cachedHandle: ViewHandle? = null
    var attached = false
    var handleFactory: Job? = null
    var attachCallback: ViewTargetRequestDelegate? = null

    @Synchronized
    fun obtainHandle(): ViewHandle {
        cachedHandle?.let {
            // The cached handle is reused only on the main thread after an attach has set the
            // flag, and clearing the flag means the next call builds a fresh handle unless another
            // attach happens first.
            if (Looper.myLooper() == Looper.getMainLooper() && attached) {
                attached = false
                return it
            }
        }
        handleFactory?.cancel(null)
        handleFactory = null
        return ViewHandle().also { cachedHandle = it }
    }

    override fun onViewAttachedToWindow(view: View) {
        (attachCallback ?: return).also { attached = true }.also { obj ->
            with(obj) {
                imageLoader.enqueue(request)
            }
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
        (attachCallback ?: return).let { viewTargetRequestDelegate: ViewTargetRequestDelegate ->
            with(viewTargetRequestDelegate) {
                job.cancel(null)
                (target as? LifecycleObserver)?.let { lifecycle.removeObserver(it) }
                lifecycle.removeObserver(this)
            }
        }
    }
}
