/*
 * Builds the billing view model for one member id and language, and only when the requested class
 * can take a BillingViewModel.
 */
package app.wrapper.core.billing

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Makes the BillingViewModel of one member and language.
 */
class BillingViewModelFactory(
    private val application: Application,
    private val memberId: Int,
    private val memberLang: String
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any other class throws IllegalArgumentException, so the unchecked cast below only runs
        // for a matching class.
        require(modelClass.isAssignableFrom(BillingViewModel::class.java)) { "Unknown view model: $modelClass" }
        return BillingViewModel(application, memberId, memberLang) as T
    }
}
