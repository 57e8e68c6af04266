package app.wrapper.core

import android.view.View
import com.quameren.wrapper.Main

/**
 * The error layout's retry button: reloads the app.
 */
class ErrorClickListener(private val main: Main) : View.OnClickListener {
    /**
     * Does the same as the offline layout's retry button.
     */
    override fun onClick(view: View) = main.reloadApp()
}
