package unnamed

import android.os.Build
import android.view.Window
import android.view.WindowManager

/** Blurs what lies behind a dialog window (API 31 and up). */
object BlurHelper {
    private const val BLUR_RADIUS_PX = 40

    fun applyBlurBehind(window: Window) {
        // Older releases lack blur behind; the window is left unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return
        window.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
        // Assigned back so the window applies the changed attributes.
        window.attributes = window.attributes.apply { blurBehindRadius = BLUR_RADIUS_PX }
    }
}
