/*
 * Holds the gold and platinum product type strings and their SKU ids, grouped into one list per
 * type with 1, 3 and 12 month SKUs.
 */
package com.quameren.wrapper.billing.model

object BillingProducts {
    const val PROUCT_TYPE_GOLD = "gold"
    const val PROUCT_TYPE_PLATINUM = "platinum"

    const val SKU_GOLD_1M = "gold_1m_1"
    const val SKU_GOLD_3M = "gold_3m_1"
    const val SKU_GOLD_12M = "gold_12m_1"

    const val SKU_PLATINUM_1M = "platinum_1m_1"
    const val SKU_PLATINUM_3M = "platinum_3m_1"
    const val SKU_PLATINUM_12M = "platinum_12m_1"

    private val SKUS_GOLD = listOf(SKU_GOLD_1M, SKU_GOLD_3M, SKU_GOLD_12M)
    private val SKUS_PLATINUM = listOf(SKU_PLATINUM_1M, SKU_PLATINUM_3M, SKU_PLATINUM_12M)
    /**
     * Holds the two per-type lists as elements, not a flat list of six SKUs.
     */
    private val SKUS_ALL = listOf(SKUS_GOLD, SKUS_PLATINUM)

    /**
     * Any type other than exactly "gold", including an unknown one, gets the platinum list.
     */
    @JvmStatic
    fun getSkuList(productType: String) = if (productType == PROUCT_TYPE_GOLD) SKUS_GOLD else SKUS_PLATINUM
}
