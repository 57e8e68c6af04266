/*
 * Builds one shared Room database named purchase_db on first request and hands out its DAOs; later
 * calls reuse that instance.
 */
package com.quameren.wrapper.billingrepo.localdb

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.wrapper.core.billing.dao.PurchaseDao
import app.wrapper.core.billing.dao.SkuDetailsDao
import app.wrapper.core.billing.dao.StatusDao

abstract class LocalBillingDb: RoomDatabase() {
    abstract fun purchaseDao(): StatusDao
    abstract fun skuDetailsDao(): PurchaseDao
    abstract fun purchaseHistoryDao(): SkuDetailsDao
    
    //Singleton instance
    companion object {
        @Volatile
        private var INSTANCE: LocalBillingDb? = null
    
        fun getInstance(context: Context): LocalBillingDb =
            INSTANCE ?: synchronized(this) {
                // Checked again under the lock so two threads that both saw null build only one
                // database.
                INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
            }
    
        private fun buildDatabase(context: Context) =
            Room.databaseBuilder(
                context.applicationContext,
                LocalBillingDb::class.java, "purchase_db")
                .fallbackToDestructiveMigration()
                .build()
    }
}
