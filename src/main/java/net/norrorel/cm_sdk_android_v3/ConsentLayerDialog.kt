/*
 * Shows the consent layer as a dialog over an activity, laid out by a ConsentLayerUIConfig. show()
 * builds a ConstraintLayout root, styles the window background and system bars, then passes the
 * root to setupContainer. setupContainer takes the container from WebViewContainer and sizes,
 * anchors, pads and rounds it for full-screen, half-screen or custom placement. One field holds
 * the shown Dialog: show() dismisses any earlier dialog first, and dismiss() clears the field.
 * After a successful show the object observes the activity's lifecycle, so destroying the activity
 * dismisses the dialog and unregisters the observer.
 */
package net.norrorel.cm_sdk_android_v3

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.Outline
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.Window
import android.view.WindowManager
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.math.max
import unnamed.BlurHelper

@Keep
class ConsentLayerDialog(
    private val activity: Activity,
    @JvmField val config: ConsentLayerUIConfig,
    private val webViewContainer: WebViewContainer,
    private val webViewManager: WebViewManager,
    private val dialogFactory: DialogFactory = DefaultDialogFactory()
) : DefaultLifecycleObserver {

    companion object {
        private const val TAG = "ConsentLayerDialog"
        /**
         * show() compares Position.value with this number, so any Position whose value equals it
         * takes the custom layout branch.
         */
        private const val CUSTOM_POSITION_VALUE = 3 // Value for custom position from ConsentLayerUIConfig
        /**
         * View elevation is given in pixels, so this shadow depth is not scaled by screen density.
         */
        private const val CONTAINER_ELEVATION = 8f
    }

    /**
     * Set only after Dialog.show() returns without throwing, and reset to null by dismiss() and by
     * both failure paths in show().
     */
    private var dialog: Dialog? = null

    /**
     * Applies the configured background style to the dialog window.
     * Supports solid color backgrounds, dimmed backgrounds with transparency,
     * and no background.
     *
     * Handles Android version compatibility:
     * - Blur: Requires API 31+ with cross-window blur enabled. Gracefully degrades to dimmed background otherwise.
     * - Other styles: Always supported.
     *
     * @param window The dialog window to apply background to
     */
    private fun applyBackgroundStyle(window: Window) {
        // show() calls this after setting a transparent drawable, so the drawable set by whichever
        // branch matches here replaces it.
        when (val style = config.backgroundStyle) {
            is Solid -> {
                window.setBackgroundDrawable(ColorDrawable(style.color))
            }

            is Dimmed -> {
                setDimmedWindowBackground(window, style.color, style.alpha)
            }

            is None -> {
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }

            is Blur -> {
                // Blur only available on API 31+
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // This flag can be false on API 31+ when the system has cross-window blur
                    // turned off, so it is read each time the dialog is shown.
                    if (window.context.getSystemService(WindowManager::class.java).isCrossWindowBlurEnabled) {
                        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        // The window background is made transparent first so that no opaque
                        // drawable covers the area behind the window.
                        BlurHelper.applyBlurBehind(window)
                    } else {
                        // Cross-window blur disabled: fallback to dimmed background without blur
                        setDimmedWindowBackground(window, style.color, style.alpha)
                    }
                } else {
                    // Older devices: fallback to dimmed background without blur
                    setDimmedWindowBackground(window, style.color, style.alpha)
                }
            }
        }
    }


    /**
     * Each side's padding is the larger of the system-bar and display-cutout inset; for example, a
     * 63 px status bar and an 80 px cutout give 80 px top padding. The padding replaces any
     * existing padding on the view. Callers pass navBarHidden as true whenever a navigation bar
     * colour is set. In that case the bottom uses the system gesture inset instead, so content
     * stays clear of the gesture area; for example, a 48 px gesture inset and no cutout give 48
     * px.
     */
    private fun applySafeAreaInsets(view: ViewGroup, insets: WindowInsetsCompat, navBarHidden: Boolean = false) {
        var systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        var displayCutout = insets.getInsets(WindowInsetsCompat.Type.displayCutout())

        val paddingTop = maxOf(systemBars.top, displayCutout.top)
        val paddingLeft = max(systemBars.left, displayCutout.left)
        val paddingRight = max(systemBars.right, displayCutout.right)
        val paddingBottom = if (navBarHidden) {
            val gestures = insets.getInsets(WindowInsetsCompat.Type.systemGestures())
            max(gestures.bottom, displayCutout.bottom)
        } else {
            max(systemBars.bottom, displayCutout.bottom)
        }
        view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    }

    /**
     * Flags are checked in the order isCustom, isFullScreen, isTop. Custom TOP and BOTTOM must
     * equal the gravity exactly; for example, TOP or CENTER_HORIZONTAL falls through to the else
     * branch and rounds all four corners. The edge that touches the screen stays square.
     */
    private fun createContainerBackground(isTop: Boolean = false, isFullScreen: Boolean = false, isCustom: Boolean = false): GradientDrawable {
        return GradientDrawable().apply {
            if(isCustom) {
                when (config.position.gravity) {
                    Gravity.TOP -> {
                        cornerRadii = floatArrayOf(
                            0f, 0f,                // Top-left
                            0f, 0f,                // Top-right
                            config.cornerRadius, config.cornerRadius,  // Bottom-right
                            config.cornerRadius, config.cornerRadius   // Bottom-left
                        )
                    }
                    Gravity.BOTTOM -> {
                        cornerRadii = floatArrayOf(
                            config.cornerRadius, config.cornerRadius,  // Top-left
                            config.cornerRadius, config.cornerRadius,  // Top-right
                            0f, 0f,                // Bottom-right
                            0f, 0f                 // Bottom-left
                        )
                    }

                    else -> setCornerRadius(config.cornerRadius)
                }
            } else if (isFullScreen) {
                setCornerRadius(config.cornerRadius)
            } else {
                cornerRadii = if (isTop) {
                    floatArrayOf(
                        0f, 0f,                // Top-left
                        0f, 0f,                // Top-right
                        config.cornerRadius, config.cornerRadius,  // Bottom-right
                        config.cornerRadius, config.cornerRadius   // Bottom-left
                    )
                } else {
                    floatArrayOf(
                        config.cornerRadius, config.cornerRadius,  // Top-left
                        config.cornerRadius, config.cornerRadius,  // Top-right
                        0f, 0f,                // Bottom-right
                        0f, 0f                 // Bottom-left
                    )
                }
            }
            // The fill is transparent, so this drawable supplies only the corner shape; the window
            // background shows through wherever the web content does not draw.
            setColor(Color.TRANSPARENT)
        }
    }

    /**
     * Built in code, so it gets a runtime-generated id instead of an XML one.
     */
    private fun createRootLayout(): ConstraintLayout {
        return ConstraintLayout(activity).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            id = View.generateViewId()
        }
    }

    /**
     * Only the RGB of color is kept, and its own alpha is replaced. For example, Color.BLACK with
     * alpha 0.5f gives 0.5 × 255 = 127.5, truncated to 127, so argb(127, 0, 0, 0).
     */
    private fun setDimmedWindowBackground(window: Window, color: Int, alpha: Float) {
        val alphaValue = (alpha * 255).toInt()
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)

        val backgroundColor = Color.argb(alphaValue, red, green, blue)
        window.setBackgroundDrawable(ColorDrawable(backgroundColor))
    }

    /**
     * Gets the container from webViewContainer, then sets its layout params by mode and an
     * optional insets listener. Next it sets the rounded background, elevation and outline
     * clipping, and only then adds it to the root. In custom mode a width or height of zero or
     * less becomes MATCH_PARENT. For example, width 0 and height 600 give a full-width container
     * 600 px tall.
     */
    private fun setupContainer(rootLayout: ConstraintLayout, isTop: Boolean = false, isFullScreen: Boolean = false, isCustom: Boolean = false) {
        val container = webViewContainer.createContainer(activity)

        // Configure container layout params
        container.layoutParams = if (isCustom) {
            ConstraintLayout.LayoutParams(
                config.position.width.takeIf { it > 0 } ?: ViewGroup.LayoutParams.MATCH_PARENT,
                config.position.height.takeIf { it > 0 } ?: ViewGroup.LayoutParams.MATCH_PARENT
            ).apply {
                when (config.position.gravity) {
                    Gravity.TOP -> {
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        // Handle navigation bar
                        config.navigationBarColor?.let { color ->
                            val heightInPx = activity.resources.displayMetrics.heightPixels
                            // When a navigation bar colour is set, the margin is 4% of the display
                            // height in pixels; for example, 2400 px gives 96 px.
                            val navBarHeight = (heightInPx * 0.04f).toInt()
                            topMargin = navBarHeight
                        }
                    }
                    Gravity.BOTTOM -> {
                        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        // Handle navigation bar
                        config.navigationBarColor?.let { color ->
                            val heightInPx = activity.resources.displayMetrics.heightPixels
                            val navBarHeight = (heightInPx * 0.04f).toInt()
                            bottomMargin = navBarHeight
                        }
                    }
                    else -> {

                        // Any gravity other than exact TOP or BOTTOM pins both vertical edges to
                        // the parent, which centres a fixed-height container vertically.
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    }
                }
                // Pinning both start and end centres a fixed-width container and stretches a
                // MATCH_PARENT one.
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID

            }
        } else if (isFullScreen) {
            ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ).apply {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            }
        } else {
            // The height is half the display height in pixels, for example 1200 px on a 2400 px
            // display. It is anchored to the top or bottom edge only.
            ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                activity.resources.displayMetrics.heightPixels / 2
            ).apply {
                if (isTop) {
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                } else {
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                }
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            }
        }

        // Custom and full-screen modes pad the container itself, while half-screen pads the root
        // so the anchored container is pushed inward. Every listener returns the insets without
        // consuming them, and requestApplyInsets asks for insets to be dispatched again.
        if (config.respectsSafeArea) {
            // Apply window insets listener based on layout type
            when {
                isCustom -> {
                    // True whenever any navigation bar colour is set, not only when it is
                    // transparent.
                    val navBarHidden = config.navigationBarColor != null
                    ViewCompat.setOnApplyWindowInsetsListener(container) { v, insets ->
                        applySafeAreaInsets(v as ViewGroup, insets, navBarHidden)
                        insets
                    }
                    rootLayout.requestApplyInsets()
                }
                isFullScreen -> {
                    val navBarHidden = config.navigationBarColor != null
                    ViewCompat.setOnApplyWindowInsetsListener(container) { v, insets ->
                        applySafeAreaInsets(v as ViewGroup, insets, navBarHidden)
                        insets
                    }
                    rootLayout.requestApplyInsets()
                }
                else -> {
                    // Apply insets to root layout to respect navigation bar
                    val navBarHidden = config.navigationBarColor != null
                    ViewCompat.setOnApplyWindowInsetsListener(rootLayout) { v, insets ->
                        applySafeAreaInsets(v as ViewGroup, insets, navBarHidden)
                        insets
                    }
                    rootLayout.requestApplyInsets()
                }
            }
        }

        // Uses the same mode flags as the layout params above, so the rounded corners match the
        // anchored edge.
        container.background = createContainerBackground(isTop, isFullScreen, isCustom)
        container.elevation = CONTAINER_ELEVATION
        
        // Apply corner radius to actual view and sync with visual background
        if (config.cornerRadius > 0f) {
            // The provider reads the view's width and height each time the outline is requested,
            // so the rounded clip follows later size changes.
            container.clipToOutline = true
            container.clipChildren = true
            container.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    outline.setRoundRect(0, 0, view.width, view.height, config.cornerRadius)
                }
            }
        }

        rootLayout.addView(container)
    }

    /**
     * Dismiss the dialog if showing.
     */
    fun dismiss() {
        // Safe to call with no dialog. show() also calls it first, so repeated show() calls never
        // leave two dialogs open.
        dialog?.dismiss()
        dialog = null

        // Remove lifecycle observer
        (activity as? LifecycleOwner)?.lifecycle?.removeObserver(this)
    }

    /**
     * Check if the dialog is currently showing.
     *
     * @return true if dialog is visible
     */
    fun isShowing(): Boolean {
        // False when no dialog has been shown or after dismiss() cleared the field.
        return dialog?.isShowing == true
    }

    /**
     * Handle activity destroy event.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        // Dismisses when the activity is destroyed, so the dialog window does not outlive its
        // activity.
        dismiss()
    }

    /**
     * Show the consent layer dialog.
     * Creates and configures the dialog with the current settings and shows it.
     * Logs a warning and returns if the activity is not valid for showing a dialog.
     */
    fun show() {
        // This check runs before the dismiss() call, so an already-open dialog is left as it is
        // when the activity cannot host a new one.
        if (activity.isDestroyed || activity.isFinishing) {
            Log.w(TAG, "Cannot show dialog: Activity is not valid")
            return
        }

        // Dismiss any existing dialog
        dismiss()

        try {
            val newDialog = dialogFactory.createDialog(activity)
            val rootLayout = createRootLayout()
            
            newDialog.setContentView(rootLayout)
            // Controls whether the back key can close the dialog.
            newDialog.setCancelable(config.isCancelable)

            // Configure dialog window with full screen layout
            newDialog.window?.apply {
                // The window fills the screen so the MATCH_PARENT root covers it; the container
                // inside is then positioned by its constraints.
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

                // Set transparent background for the window itself
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                // Apply background style (supports solid, dimmed, blur, or none)
                applyBackgroundStyle(this)

                // Draw behind system bars and apply navigation bar color if specified
                config.navigationBarColor?.let { color ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // With a navigation bar colour set, on API 30+ the window draws behind the
                        // system bars.
                        WindowCompat.setDecorFitsSystemWindows(this, false)
                    }
                    setNavigationBarColor(color)

                    // If color is transparent, hide the navigation bar
                    if (color == Color.TRANSPARENT) {
                        // A transparent navigation bar colour hides the navigation bar through the
                        // insets controller instead of showing a see-through bar.
                        val windowInsetsController = WindowInsetsControllerCompat(this, decorView)
                        windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars())
                        windowInsetsController.isAppearanceLightNavigationBars = false
                    }
                } ?: run {
                    // Fit system windows only when the safe area should be respected
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // Without a navigation bar colour, on API 30+ the decor fits the system
                        // windows only when respectsSafeArea is true.
                        WindowCompat.setDecorFitsSystemWindows(this, config.respectsSafeArea)
                    }
                }

                // Setup container based on position type
                when (config.position) {
                    ConsentLayerUIConfig.Position.HALF_SCREEN_BOTTOM -> {
                        setGravity(Gravity.BOTTOM)
                        setupContainer(rootLayout, isTop = false)
                    }
                    ConsentLayerUIConfig.Position.HALF_SCREEN_TOP -> {
                        setGravity(Gravity.TOP)
                        setupContainer(rootLayout, isTop = true)
                    }
                    else -> {
                        // Check if it's a custom position
                        if (config.position.value == CUSTOM_POSITION_VALUE) {
                            // In custom mode the window gravity comes from position.gravity, and
                            // the full-screen window uses that gravity.
                            setGravity(config.position.gravity)
                            setupContainer(rootLayout, isCustom = true)
                        } else {
                            // Full screen for any other position
                            setGravity(Gravity.CENTER)
                            setupContainer(rootLayout, isFullScreen = true)
                        }
                    }
                }
            }

            // Set dismiss listener
            newDialog.setOnDismissListener {
                // Only logs. A dismissal by the user leaves the dialog field set, but isShowing()
                // still returns false because it asks the Dialog.
                Log.d("CMPConsentLayerDialog", "Dialog dismissed")
            }

            newDialog.show()
            // Assigned after show(), so if show() throws, the field stays null.
            dialog = newDialog
        } catch (e: WindowManager.BadTokenException) {
            // Thrown when the activity's window token is no longer valid for adding a dialog
            // window.
            Log.e(TAG, "Failed to show dialog: Invalid window token", e)
            dialog = null
            return
        } catch (e: Exception) {
            Log.e(TAG, "Failed to show dialog", e)
            dialog = null
            return
        }
        
        // Add lifecycle observer after successful show
        (activity as? LifecycleOwner)?.lifecycle?.addObserver(this)
    }
}
