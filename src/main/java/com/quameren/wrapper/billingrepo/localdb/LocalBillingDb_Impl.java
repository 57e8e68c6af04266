package com.quameren.wrapper.billingrepo.localdb;

import android.content.Context;

import d.r.g_2;
import d.r.j_2;

import app.wrapper.core.billing.dao.PurchaseDao;
import app.wrapper.core.billing.dao.PurchaseDaoImpl;
import app.wrapper.core.billing.dao.SkuDetailsDao;
import app.wrapper.core.billing.dao.SkuDetailsDaoImpl;
import app.wrapper.core.billing.dao.StatusDao;
import app.wrapper.core.billing.dao.StatusDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room-style database class: it builds the schema, validates it on open and hands out lazily
 * created DAOs.
 */
@SuppressWarnings("unchecked")
public final class LocalBillingDb_Impl extends LocalBillingDb {
  public volatile PurchaseDao _purchaseDao;

  public volatile StatusDao _statusDao;

  public volatile SkuDetailsDao _skuDetailsDao;

  @Override
  public g_2 d() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Lists every table this database tracks; the names must match the CREATE statements below.
    return new g_2(this, _shadowTablesMap, _viewTables, "purchase_table","gold_status","platinum_status","AugmentedSkuDetails");
  }

  @Override
  public d.t.a.c_2 e(d.r.a configuration) {
    // The 1 passed here is the schema version; change it together with the identity hash if the
    // tables change.
    final j_2 _openCallback = new j_2(configuration, new j_2.a(1) {
      @Override
      public void a(final d.t.a.b_2 _db) {
        // Runs only when the database file is first created; IF NOT EXISTS keeps it harmless if
        // the tables are already there.
        final d.t.a.f.a _database = (d.t.a.f.a) _db;
        _database.f.execSQL("CREATE TABLE IF NOT EXISTS `purchase_table` (`data` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _database.f.execSQL("CREATE TABLE IF NOT EXISTS `gold_status` (`entitled` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _database.f.execSQL("CREATE TABLE IF NOT EXISTS `platinum_status` (`entitled` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _database.f.execSQL("CREATE TABLE IF NOT EXISTS `AugmentedSkuDetails` (`canPurchase` INTEGER NOT NULL, `priceMicros` INTEGER, `subscriptionPeriod` TEXT, `sku` TEXT NOT NULL, `type` TEXT, `price` TEXT, `title` TEXT, `description` TEXT, `originalJson` TEXT, PRIMARY KEY(`sku`))");
        _database.f.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the schema identity hash, which is compared on later opens to catch schema
        // drift; it must equal the first hash passed to the callback below.
        _database.f.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7c8f364223ea75e94dd03b931440dab1')");
      }

      @Override
      public j_2.b_2 b(final d.t.a.b_2 _db) {
        final HashMap<String, d.r.q.c_2.a> _columnsPurchaseTable = new HashMap<String, d.r.q.c_2.a>(2);
        _columnsPurchaseTable.put("data", new d.r.q.c_2.a("data", "TEXT", true, 0, null, 1));
        // The 1 in the fourth argument marks the primary key position; 0 means the column is not
        // part of the key.
        _columnsPurchaseTable.put("id", new d.r.q.c_2.a("id", "INTEGER", true, 1, null, 1));
        final HashSet<d.r.q.c_2.b_2> _foreignKeysPurchaseTable = new HashSet<d.r.q.c_2.b_2>(0);
        final HashSet<d.r.q.c_2.d_2> _indicesPurchaseTable = new HashSet<d.r.q.c_2.d_2>(0);
        final d.r.q.c_2 _infoPurchaseTable = new d.r.q.c_2("purchase_table", _columnsPurchaseTable, _foreignKeysPurchaseTable, _indicesPurchaseTable);
        final d.r.q.c_2 _existingPurchaseTable = d.r.q.c_2.a(_db, "purchase_table");
        if (! _infoPurchaseTable.equals(_existingPurchaseTable)) {
          return new j_2.b_2(false, "purchase_table(com.quameren.wrapper.billingrepo.localdb.CachedPurchase).\n"
                  + " Expected:\n" + _infoPurchaseTable + "\n"
                  + " Found:\n" + _existingPurchaseTable);
        }
        final HashMap<String, d.r.q.c_2.a> _columnsGoldStatus = new HashMap<String, d.r.q.c_2.a>(2);
        _columnsGoldStatus.put("entitled", new d.r.q.c_2.a("entitled", "INTEGER", true, 0, null, 1));
        _columnsGoldStatus.put("id", new d.r.q.c_2.a("id", "INTEGER", true, 1, null, 1));
        final HashSet<d.r.q.c_2.b_2> _foreignKeysGoldStatus = new HashSet<d.r.q.c_2.b_2>(0);
        final HashSet<d.r.q.c_2.d_2> _indicesGoldStatus = new HashSet<d.r.q.c_2.d_2>(0);
        final d.r.q.c_2 _infoGoldStatus = new d.r.q.c_2("gold_status", _columnsGoldStatus, _foreignKeysGoldStatus, _indicesGoldStatus);
        final d.r.q.c_2 _existingGoldStatus = d.r.q.c_2.a(_db, "gold_status");
        if (! _infoGoldStatus.equals(_existingGoldStatus)) {
          return new j_2.b_2(false, "gold_status(com.quameren.wrapper.billingrepo.localdb.GoldStatus).\n"
                  + " Expected:\n" + _infoGoldStatus + "\n"
                  + " Found:\n" + _existingGoldStatus);
        }
        final HashMap<String, d.r.q.c_2.a> _columnsPlatinumStatus = new HashMap<String, d.r.q.c_2.a>(2);
        _columnsPlatinumStatus.put("entitled", new d.r.q.c_2.a("entitled", "INTEGER", true, 0, null, 1));
        _columnsPlatinumStatus.put("id", new d.r.q.c_2.a("id", "INTEGER", true, 1, null, 1));
        final HashSet<d.r.q.c_2.b_2> _foreignKeysPlatinumStatus = new HashSet<d.r.q.c_2.b_2>(0);
        final HashSet<d.r.q.c_2.d_2> _indicesPlatinumStatus = new HashSet<d.r.q.c_2.d_2>(0);
        final d.r.q.c_2 _infoPlatinumStatus = new d.r.q.c_2("platinum_status", _columnsPlatinumStatus, _foreignKeysPlatinumStatus, _indicesPlatinumStatus);
        final d.r.q.c_2 _existingPlatinumStatus = d.r.q.c_2.a(_db, "platinum_status");
        if (! _infoPlatinumStatus.equals(_existingPlatinumStatus)) {
          return new j_2.b_2(false, "platinum_status(com.quameren.wrapper.billingrepo.localdb.PlatinumStatus).\n"
                  + " Expected:\n" + _infoPlatinumStatus + "\n"
                  + " Found:\n" + _existingPlatinumStatus);
        }
        final HashMap<String, d.r.q.c_2.a> _columnsAugmentedSkuDetails = new HashMap<String, d.r.q.c_2.a>(9);
        _columnsAugmentedSkuDetails.put("canPurchase", new d.r.q.c_2.a("canPurchase", "INTEGER", true, 0, null, 1));
        // priceMicros and the text columns are nullable, so their notNull flag is false; only
        // canPurchase and sku are required.
        _columnsAugmentedSkuDetails.put("priceMicros", new d.r.q.c_2.a("priceMicros", "INTEGER", false, 0, null, 1));
        _columnsAugmentedSkuDetails.put("subscriptionPeriod", new d.r.q.c_2.a("subscriptionPeriod", "TEXT", false, 0, null, 1));
        _columnsAugmentedSkuDetails.put("sku", new d.r.q.c_2.a("sku", "TEXT", true, 1, null, 1));
        _columnsAugmentedSkuDetails.put("type", new d.r.q.c_2.a("type", "TEXT", false, 0, null, 1));
        _columnsAugmentedSkuDetails.put("price", new d.r.q.c_2.a("price", "TEXT", false, 0, null, 1));
        _columnsAugmentedSkuDetails.put("title", new d.r.q.c_2.a("title", "TEXT", false, 0, null, 1));
        _columnsAugmentedSkuDetails.put("description", new d.r.q.c_2.a("description", "TEXT", false, 0, null, 1));
        _columnsAugmentedSkuDetails.put("originalJson", new d.r.q.c_2.a("originalJson", "TEXT", false, 0, null, 1));
        final HashSet<d.r.q.c_2.b_2> _foreignKeysAugmentedSkuDetails = new HashSet<d.r.q.c_2.b_2>(0);
        final HashSet<d.r.q.c_2.d_2> _indicesAugmentedSkuDetails = new HashSet<d.r.q.c_2.d_2>(0);
        final d.r.q.c_2 _infoAugmentedSkuDetails = new d.r.q.c_2("AugmentedSkuDetails", _columnsAugmentedSkuDetails, _foreignKeysAugmentedSkuDetails, _indicesAugmentedSkuDetails);
        final d.r.q.c_2 _existingAugmentedSkuDetails = d.r.q.c_2.a(_db, "AugmentedSkuDetails");
        if (! _infoAugmentedSkuDetails.equals(_existingAugmentedSkuDetails)) {
          return new j_2.b_2(false, "AugmentedSkuDetails(com.quameren.wrapper.billingrepo.localdb.AugmentedSkuDetails).\n"
                  + " Expected:\n" + _infoAugmentedSkuDetails + "\n"
                  + " Found:\n" + _existingAugmentedSkuDetails);
        }
        // Reached only when all four tables match.
        return new j_2.b_2(true, null);
      }
    }, "7c8f364223ea75e94dd03b931440dab1", "209fdd485db85f4436c89c2e4ebc0046");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    // Checked after the callback is built but before the helper is made, so a missing context
    // fails here with a clear message.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final d.t.a.c_2.b_2 _sqliteConfig = new d.t.a.c_2.b_2(_context, _name, _openCallback);
    return configuration.a.a(_sqliteConfig);
  }

  /**
   * The method names do not match the DAO types they return; callers get the type shown in each
   * signature.
   */
  @Override
  public StatusDao purchaseDao() {
    // Double-checked locking: the volatile field allows a fast path without locking, and the
    // second check inside the lock stops two threads each building a DAO.
    if (_statusDao != null) {
      return _statusDao;
    }
    synchronized (this) {
      if (_statusDao == null) {
        _statusDao = new StatusDaoImpl(this);
      }
      return _statusDao;
    }
  }

  @Override
  public PurchaseDao skuDetailsDao() {
    if (_purchaseDao != null) {
      return _purchaseDao;
    }
    synchronized (this) {
      if (_purchaseDao == null) {
        _purchaseDao = new PurchaseDaoImpl(this);
      }
      return _purchaseDao;
    }
  }

  @Override
  public SkuDetailsDao purchaseHistoryDao() {
    if (_skuDetailsDao != null) {
      return _skuDetailsDao;
    }
    synchronized (this) {
      if (_skuDetailsDao == null) {
        _skuDetailsDao = new SkuDetailsDaoImpl(this);
      }
      return _skuDetailsDao;
    }
  }
}
