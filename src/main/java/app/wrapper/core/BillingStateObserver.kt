package app.wrapper.core

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import app.wrapper.core.billing.BillingState
import com.quameren.wrapper.BillingActivity
import com.quameren.wrapper.Main

/**
 * Shows the upgrade screen's loading, billing or message layout for the state, or for Return goes
 * back to Main with the URL as its payment return URL and closes the screen.
 */
class BillingStateObserver(private val activity: BillingActivity) : Observer<BillingState> {
    override fun onChanged(value: BillingState) {
        // Return changes no layouts, since the screen is finishing.
        if (value is BillingState.Return) {
            activity.startActivity(Intent(activity, Main::class.java)
                .putExtra("com.quameren.paymentreturnurl", value.url))
            activity.finish()
            return
        }
        // Any of the three layouts may be absent. For Loading, Billing or Message exactly one of
        // them is shown and the others are gone.
        activity.loadingLayout?.visibility = if (value == BillingState.Loading) View.VISIBLE else View.GONE
        activity.billingLayout?.visibility = if (value == BillingState.Billing) View.VISIBLE else View.GONE
        activity.messageLayout?.visibility = if (value == BillingState.Message) View.VISIBLE else View.GONE
    }
}
