/*
 * Keeps the product details in the AugmentedSkuDetails table through plain SQL, writing the fields
 * and reading them back in the same column order as the constructor's arguments.
 */
package app.wrapper.core.billing.dao

import androidx.room.RoomDatabase
import com.quameren.wrapper.billingrepo.localdb.AugmentedSkuDetails

/**
 * The products' Play details, one row a product id.
 */
interface SkuDetailsDao {
    fun getSkuDetails(): List<AugmentedSkuDetails>
    fun insertOrUpdate(details: AugmentedSkuDetails)
}

class SkuDetailsDaoImpl(private val db: RoomDatabase) : SkuDetailsDao {
    /**
     * Returns every row in no set order; an empty table gives an empty list. The list is built
     * before use closes the cursor.
     */
    override fun getSkuDetails(): List<AugmentedSkuDetails> =
        db.openHelper.writableDatabase.query(
            "SELECT canPurchase, sku, type, price, title, description, originalJson, priceMicros,"
                    + " subscriptionPeriod FROM AugmentedSkuDetails", arrayOf<Any?>()).use { cursor ->
            generateSequence { if (cursor.moveToNext()) cursor else null }.map {
                // canPurchase is stored as 1 or 0 and read back as non-zero; a null priceMicros
                // column stays null instead of becoming 0.
                AugmentedSkuDetails(it.getInt(0) != 0, it.getString(1), it.getString(2),
                    it.getString(3), it.getString(4), it.getString(5), it.getString(6),
                    if (it.isNull(7)) null else it.getLong(7), it.getString(8))
            }.toList()
        }

    /**
     * INSERT OR REPLACE overwrites a row that clashes on the table's key instead of failing, so
     * fetching the products again refreshes them.
     */
    override fun insertOrUpdate(details: AugmentedSkuDetails) =
        db.openHelper.writableDatabase.execSQL(
            "INSERT OR REPLACE INTO AugmentedSkuDetails (canPurchase, sku, type, price, title,"
                    + " description, originalJson, priceMicros, subscriptionPeriod)"
                    + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
            arrayOf<Any?>(if (details.canPurchase) 1 else 0, details.sku, details.type, details.price,
                details.title, details.description, details.originalJson, details.priceMicros,
                details.subscriptionPeriod))
}
