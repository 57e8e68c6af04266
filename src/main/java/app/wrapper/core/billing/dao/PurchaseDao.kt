/*
 * Stores each purchase as one text row in purchase_table through plain SQL on the database's
 * writable handle, and reads the rows back into purchases in id order.
 */
package app.wrapper.core.billing.dao

import androidx.room.RoomDatabase
import com.android.billingclient.api.Purchase
import com.quameren.wrapper.billingrepo.localdb.CachedPurchase

/**
 * Verified purchases. A purchase is stored as its Play JSON and signature, split at the last '|'.
 */
interface PurchaseDao {
    fun getPurchases(): List<CachedPurchase>
    fun insert(purchase: CachedPurchase)
}

class PurchaseDaoImpl(private val db: RoomDatabase) : PurchaseDao {
    /**
     * Builds Purchase objects from the stored rows. The sequence must be drained inside use,
     * before the cursor closes. An empty table gives an empty list.
     */
    override fun getPurchases(): List<CachedPurchase> =
        db.openHelper.writableDatabase.query("SELECT data, id FROM purchase_table ORDER BY id", arrayOf<Any?>())
            .use { cursor ->
                generateSequence { if (cursor.moveToNext()) cursor else null }.map {
                    val data = it.getString(0)
                    // The split is made at the last '|'; for example, "{json}|sig" gives JSON
                    // "{json}" and signature "sig".
                    CachedPurchase(Purchase(data.substringBeforeLast('|'), data.substringAfterLast('|')))
                        .apply { id = it.getInt(1) }
                }.toList()
            }

    /**
     * The id is left out, so the table assigns it; the JSON and signature are joined with '|'.
     */
    override fun insert(purchase: CachedPurchase) =
        db.openHelper.writableDatabase.execSQL(
            "INSERT INTO purchase_table (data) VALUES (?)",
            arrayOf<Any?>(purchase.data.originalJson + '|' + purchase.data.signature))
}
