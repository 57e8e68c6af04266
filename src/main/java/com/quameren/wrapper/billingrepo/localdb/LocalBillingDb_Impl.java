/*
 * Room database implementation for four tables: it creates them on first open, checks their stored
 * layout against the expected columns on each open, and hands out data access objects.
 * createOpenHelper wraps a version-1 delegate and the schema hashes in a RoomOpenHelper, and the
 * factory from the configuration builds the real SQLite helper around it.
 * createInvalidationTracker lists the same four table names so that observers hear about writes.
 * Each DAO getter builds its object lazily under double-checked locking, so at most one instance
 * of each exists per database.
 */
package com.quameren.wrapper.billingrepo.localdb;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.wrapper.core.billing.dao.PurchaseDao;
import app.wrapper.core.billing.dao.PurchaseDaoImpl;
import app.wrapper.core.billing.dao.SkuDetailsDao;
import app.wrapper.core.billing.dao.SkuDetailsDaoImpl;
import app.wrapper.core.billing.dao.StatusDao;
import app.wrapper.core.billing.dao.StatusDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class LocalBillingDb_Impl extends LocalBillingDb {
  /**
   * Volatile so that a thread which reads a non-null value outside the lock also sees a fully
   * constructed DAO.
   */
  public volatile PurchaseDao _purchaseDao;

  public volatile StatusDao _statusDao;

  public volatile SkuDetailsDao _skuDetailsDao;

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No full-text shadow tables and no views, so both maps stay empty; the names passed below
    // must match the created tables or writes to a table notify nobody.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "purchase_table","gold_status","platinum_status","AugmentedSkuDetails");
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 is the schema version compared with the one stored in the database file.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase _db) {
        // AUTOINCREMENT gives each insert a new id, and data must not be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `purchase_table` (`data` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // gold_status and platinum_status share one layout: a plain integer id key with no
        // autoincrement, plus a required entitled integer.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `gold_status` (`entitled` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `platinum_status` (`entitled` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // sku is the primary key, so at most one row exists per sku, and canPurchase is the only
        // other required column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AugmentedSkuDetails` (`canPurchase` INTEGER NOT NULL, `priceMicros` INTEGER, `subscriptionPeriod` TEXT, `sku` TEXT NOT NULL, `type` TEXT, `price` TEXT, `title` TEXT, `description` TEXT, `originalJson` TEXT, PRIMARY KEY(`sku`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row with id 42; its hash must equal the identity hash
        // passed to RoomOpenHelper below, or the open is treated as a schema mismatch.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7c8f364223ea75e94dd03b931440dab1')");
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
        // Column arguments are name, type, not-null flag, position in the primary key (1 for the
        // key column, 0 otherwise), default value and a source marker.
        final HashMap<String, TableInfo.Column> _columnsPurchaseTable = new HashMap<String, TableInfo.Column>(2);
        _columnsPurchaseTable.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, 1));
        _columnsPurchaseTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPurchaseTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPurchaseTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPurchaseTable = new TableInfo("purchase_table", _columnsPurchaseTable, _foreignKeysPurchaseTable, _indicesPurchaseTable);
        // TableInfo.read takes the layout from the live database, and the first table that differs
        // ends validation with a message showing expected and found.
        final TableInfo _existingPurchaseTable = TableInfo.read(_db, "purchase_table");
        if (! _infoPurchaseTable.equals(_existingPurchaseTable)) {
          return new RoomOpenHelper.ValidationResult(false, "purchase_table(com.quameren.wrapper.billingrepo.localdb.CachedPurchase).\n"
                  + " Expected:\n" + _infoPurchaseTable + "\n"
                  + " Found:\n" + _existingPurchaseTable);
        }
        // Same check for gold_status, with id as key position 1 and entitled as a required
        // integer.
        final HashMap<String, TableInfo.Column> _columnsGoldStatus = new HashMap<String, TableInfo.Column>(2);
        _columnsGoldStatus.put("entitled", new TableInfo.Column("entitled", "INTEGER", true, 0, null, 1));
        _columnsGoldStatus.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGoldStatus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGoldStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGoldStatus = new TableInfo("gold_status", _columnsGoldStatus, _foreignKeysGoldStatus, _indicesGoldStatus);
        final TableInfo _existingGoldStatus = TableInfo.read(_db, "gold_status");
        if (! _infoGoldStatus.equals(_existingGoldStatus)) {
          return new RoomOpenHelper.ValidationResult(false, "gold_status(com.quameren.wrapper.billingrepo.localdb.GoldStatus).\n"
                  + " Expected:\n" + _infoGoldStatus + "\n"
                  + " Found:\n" + _existingGoldStatus);
        }
        // Built separately from gold_status even though the columns match, because each table is
        // read and compared under its own name.
        final HashMap<String, TableInfo.Column> _columnsPlatinumStatus = new HashMap<String, TableInfo.Column>(2);
        _columnsPlatinumStatus.put("entitled", new TableInfo.Column("entitled", "INTEGER", true, 0, null, 1));
        _columnsPlatinumStatus.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlatinumStatus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlatinumStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlatinumStatus = new TableInfo("platinum_status", _columnsPlatinumStatus, _foreignKeysPlatinumStatus, _indicesPlatinumStatus);
        final TableInfo _existingPlatinumStatus = TableInfo.read(_db, "platinum_status");
        if (! _infoPlatinumStatus.equals(_existingPlatinumStatus)) {
          return new RoomOpenHelper.ValidationResult(false, "platinum_status(com.quameren.wrapper.billingrepo.localdb.PlatinumStatus).\n"
                  + " Expected:\n" + _infoPlatinumStatus + "\n"
                  + " Found:\n" + _existingPlatinumStatus);
        }
        // Nine columns; only canPurchase and sku are not-null, and the nullable priceMicros and
        // text fields may be absent in stored rows.
        final HashMap<String, TableInfo.Column> _columnsAugmentedSkuDetails = new HashMap<String, TableInfo.Column>(9);
        _columnsAugmentedSkuDetails.put("canPurchase", new TableInfo.Column("canPurchase", "INTEGER", true, 0, null, 1));
        _columnsAugmentedSkuDetails.put("priceMicros", new TableInfo.Column("priceMicros", "INTEGER", false, 0, null, 1));
        _columnsAugmentedSkuDetails.put("subscriptionPeriod", new TableInfo.Column("subscriptionPeriod", "TEXT", false, 0, null, 1));
        _columnsAugmentedSkuDetails.put("sku", new TableInfo.Column("sku", "TEXT", true, 1, null, 1));
        _columnsAugmentedSkuDetails.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsAugmentedSkuDetails.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, 1));
        _columnsAugmentedSkuDetails.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsAugmentedSkuDetails.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsAugmentedSkuDetails.put("originalJson", new TableInfo.Column("originalJson", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAugmentedSkuDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAugmentedSkuDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAugmentedSkuDetails = new TableInfo("AugmentedSkuDetails", _columnsAugmentedSkuDetails, _foreignKeysAugmentedSkuDetails, _indicesAugmentedSkuDetails);
        final TableInfo _existingAugmentedSkuDetails = TableInfo.read(_db, "AugmentedSkuDetails");
        if (! _infoAugmentedSkuDetails.equals(_existingAugmentedSkuDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "AugmentedSkuDetails(com.quameren.wrapper.billingrepo.localdb.AugmentedSkuDetails).\n"
                  + " Expected:\n" + _infoAugmentedSkuDetails + "\n"
                  + " Found:\n" + _existingAugmentedSkuDetails);
        }
        // All four tables match, so the open goes ahead.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7c8f364223ea75e94dd03b931440dab1", "209fdd485db85f4436c89c2e4ebc0046");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // A null context stops creation here, before any helper exists; a null name is passed through
    // unchanged.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback);
    // Whatever the configured factory returns becomes this database's helper, driven by the
    // callbacks above.
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  /**
   * Returns the StatusDao held in _statusDao. The unlocked check skips synchronization once the
   * DAO exists, and the locked recheck covers races: if two threads both see null, one creates the
   * DAO and the other then finds it set and returns the same instance.
   */
  @Override
  public StatusDao purchaseDao() {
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

  /**
   * Returns the PurchaseDao held in _purchaseDao, created once under the same locking pattern.
   */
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

  /**
   * Returns the SkuDetailsDao held in _skuDetailsDao, created once under the same locking pattern.
   */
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
