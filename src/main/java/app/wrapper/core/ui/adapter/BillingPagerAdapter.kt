/*
 * Makes one BillingPageFragment a tab, passing the product type for its position.
 */
package app.wrapper.core.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.quameren.wrapper.billing.model.BillingProducts

/**
 * The upgrade screen's pages: platinum first, then gold.
 */
class BillingPagerAdapter(fm: FragmentManager, private val numOfTabs: Int) : FragmentPagerAdapter(fm) {
    /**
     * Position 0 is platinum and every other position is gold, so a count above two repeats gold
     * pages.
     */
    override fun getItem(position: Int): Fragment = BillingPageFragment.newInstance(
        if (position == 0) BillingProducts.PROUCT_TYPE_PLATINUM else BillingProducts.PROUCT_TYPE_GOLD)

    override fun getCount(): Int = numOfTabs
}
