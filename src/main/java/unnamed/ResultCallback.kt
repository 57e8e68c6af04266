/*
 * Routes a WebView ValueCallback result by type. Type 0 casts the value to Boolean?, wraps it with
 * wf4 and invokes the handler. Type 1 does the same with String?. Any other type builds a
 * "template_bridge_notify_ready_completed" event carrying the renderer's isAttachedToWindow flag,
 * passes it to bridge.c's a, and logs the result.
 */
package unnamed

import android.webkit.ValueCallback
import com.moloco.sdk.internal.MolocoLogger

class ResultCallback(@JvmField val target: Any?, @JvmField val type: Int) : ValueCallback<Any?> {
    override fun onReceiveValue(value: Any?) {
        when (type) {
            0 -> (target as ResultHandler).invoke(wf4(value as Boolean?))
            1 -> (target as ResultHandler).invoke(wf4(value as String?))
            else -> {
                val bridge = target as com.moloco.sdk.acm.eventprocessing.c
                val result = value as String?
                val recorder = bridge.c as com.moloco.sdk.acm.recorder.c
                val event = com.moloco.sdk.acm.e("template_bridge_notify_ready_completed")
                event.a(
                    "attached",
                    (bridge.b as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.f)
                        .isAttachedToWindow().toString()
                )
                recorder.a(event)
                MolocoLogger.info("TemplateBridgeImpl", "notifyReadyEvent call completed, result: $result")
            }
        }
    }
}
