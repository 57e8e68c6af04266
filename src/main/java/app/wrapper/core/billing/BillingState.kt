package app.wrapper.core.billing

/**
 * What the upgrade screen shows: loading, the product tabs, a message, or (Return) nothing more,
 * going back to the web app at the given URL.
 */
sealed class BillingState {
    /**
     * These are singletons, so observers can compare them with ==.
     */
    object Loading : BillingState()
    object Billing : BillingState()
    object Message : BillingState()
    /**
     * As a data class, two Returns with the same URL are equal.
     */
    data class Return(val url: String) : BillingState()
}
