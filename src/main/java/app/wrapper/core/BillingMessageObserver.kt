package app.wrapper.core

import android.widget.TextView
import androidx.lifecycle.Observer
import com.quameren.wrapper.BillingActivity
import com.quameren.wrapper.hongkongcupid.R

/**
 * Puts the message (a string resource) into the upgrade screen's message layout.
 */
class BillingMessageObserver(private val activity: BillingActivity) : Observer<Int> {
    override fun onChanged(value: Int) {
        // setText with an Int looks it up as a string resource, so the value must be a resource
        // id.
        activity.findViewById<TextView>(R.id.activity_billing_message).setText(value)
    }
}
