package app.wrapper.core

import android.app.Activity
import android.view.View

/**
 * The toolbar's navigation button: closes the screen.
 */
class NavigationClickListener(private val activity: Activity) : View.OnClickListener {
    /**
     * The clicked view is not read; any click closes the screen.
     */
    override fun onClick(view: View) = activity.finish()
}
