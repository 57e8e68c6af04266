/*
 * Saves the gold and platinum entitlement flags in two tables through plain SQL and reads each
 * back from the row with id 1.
 */
package app.wrapper.core.billing.dao

import androidx.room.RoomDatabase
import com.quameren.wrapper.billingrepo.localdb.GoldStatus
import com.quameren.wrapper.billingrepo.localdb.PlatinumStatus

/**
 * The member's gold and platinum entitlements, one row each.
 */
interface StatusDao {
    fun getGoldStatus(): GoldStatus?
    fun getPlatinumStatus(): PlatinumStatus?
    fun insert(status: GoldStatus)
    fun insert(status: PlatinumStatus)
}

class StatusDaoImpl(private val db: RoomDatabase) : StatusDao {
    /**
     * Null means no row yet; otherwise the flag from the stored row.
     */
    override fun getGoldStatus(): GoldStatus? =
        entitled("SELECT entitled FROM gold_status WHERE id = ?")?.let { GoldStatus(it) }

    override fun getPlatinumStatus(): PlatinumStatus? =
        entitled("SELECT entitled FROM platinum_status WHERE id = ?")?.let { PlatinumStatus(it) }

    /**
     * The flag is stored as 1 or 0, and a row with the same key is replaced, not duplicated.
     */
    override fun insert(status: GoldStatus) =
        db.openHelper.writableDatabase.execSQL(
            "INSERT OR REPLACE INTO gold_status (entitled, id) VALUES (?, ?)",
            arrayOf<Any?>(if (status.entitled) 1 else 0, status.id))

    override fun insert(status: PlatinumStatus) =
        db.openHelper.writableDatabase.execSQL(
            "INSERT OR REPLACE INTO platinum_status (entitled, id) VALUES (?, ?)",
            arrayOf<Any?>(if (status.entitled) 1 else 0, status.id))

    /**
     * Queries with id 1. A missing row gives null; otherwise any non-zero value is true.
     */
    private fun entitled(sql: String): Boolean? =
        db.openHelper.writableDatabase.query(sql, arrayOf<Any?>(1)).use { cursor ->
            if (cursor.moveToFirst()) cursor.getInt(0) != 0 else null
        }
}
