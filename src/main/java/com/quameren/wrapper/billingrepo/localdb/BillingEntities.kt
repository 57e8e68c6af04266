package com.quameren.wrapper.billingrepo.localdb

import com.android.billingclient.api.Purchase

/**
 * Rows of LocalBillingDb's tables; the column names are those of LocalBillingDb_Impl's schema.
 */

/** A row of purchase_table: a purchase the app server verified; id is given by the database. */
class CachedPurchase(val data: Purchase) {
    /**
     * Stays 0 until the database gives the row its id.
     */
    var id: Int = 0
}

/** The one row of gold_status: whether the member is entitled to gold. */
data class GoldStatus(val entitled: Boolean) {
    /**
     * Defaults to 1 because the table keeps one row, so every write targets the same id.
     */
    var id: Int = 1
}

/** The one row of platinum_status: whether the member is entitled to platinum. */
data class PlatinumStatus(val entitled: Boolean) {
    /**
     * Fixed at 1 for the same reason as GoldStatus: one row only.
     */
    var id: Int = 1
}

/** A row of AugmentedSkuDetails: a product's Play details, and whether it can be bought. */
data class AugmentedSkuDetails(
    val canPurchase: Boolean,
    val sku: String,
    val type: String?,
    val price: String?,
    val title: String?,
    val description: String?,
    val originalJson: String?,
    val priceMicros: Long?,
    val subscriptionPeriod: String?
)
