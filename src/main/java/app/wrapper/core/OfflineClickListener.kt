package app.wrapper.core

import android.view.View
import com.quameren.wrapper.Main

/**
 * The offline layout's retry button: reloads the app.
 */
class OfflineClickListener(private val main: Main) : View.OnClickListener {
    /**
     * Does the same as the error layout's retry button.
     */
    override fun onClick(view: View) = main.reloadApp()
}
