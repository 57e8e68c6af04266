/*
 * Fills one page of the upgrade screen with buttons from the activity's billing view model. Each
 * time the product list changes, it rebuilds the buttons.
 */
package app.wrapper.core.ui.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.wrapper.core.billing.BillingViewModel
import com.quameren.wrapper.billing.model.BillingProducts
import com.quameren.wrapper.hongkongcupid.R

/**
 * One upgrade page: a button for each product of its type, in the order of
 * BillingProducts.getSkuList; a click starts that product's purchase.
 */
class BillingPageFragment : Fragment() {
    companion object {
        private const val PRODUCT_TYPE = "productType"

        /**
         * The product type travels in the arguments Bundle, which the system restores when it
         * recreates the fragment.
         */
        fun newInstance(productType: String) = BillingPageFragment().apply {
            arguments = Bundle().apply { putString(PRODUCT_TYPE, productType) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_billing_page, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Missing arguments fall back to platinum.
        val productType = arguments?.getString(PRODUCT_TYPE) ?: BillingProducts.PROUCT_TYPE_PLATINUM
        val skus = BillingProducts.getSkuList(productType)
        val products: LinearLayout = view.findViewById(R.id.billing_page_products)
        view.setBackgroundColor(requireContext().getColor(
            if (productType == BillingProducts.PROUCT_TYPE_GOLD) R.color.highlight_gold else R.color.highlight_platinum))

        // Activity-scoped, so every page and the screen share one view model and one product list.
        val billingViewModel = ViewModelProvider(requireActivity()).get(BillingViewModel::class.java)
        // Each new list replaces all buttons, so repeated posts never add duplicates.
        billingViewModel.skuDetailsLiveData.observe(requireActivity(), Observer { skuDetailsList ->
            products.removeAllViews()
            // Keeps this page's products in list order; for example, ids [a, b] and details [b, x,
            // a] give buttons for a, then b.
            skuDetailsList.filter { it.sku in skus }.sortedBy { skus.indexOf(it.sku) }.forEach { details ->
                val button = Button(requireContext())
                // A null title or price is skipped; for example, title "Gold" and price "$9" give
                // "Gold $9".
                button.text = listOfNotNull(details.title, details.price).joinToString(" ").trim()
                // Shown but disabled when the stored details say the product cannot be bought.
                button.isEnabled = details.canPurchase
                button.setOnClickListener { billingViewModel.makePurchase(requireActivity(), details) }
                products.addView(button)
            }
        })
    }
}
