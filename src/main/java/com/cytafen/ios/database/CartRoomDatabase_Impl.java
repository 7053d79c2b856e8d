/*
 * Builds the SQLite side of the cart database: it creates the Cart and Recent_Search tables,
 * validates both schemas after a migration, sets up change tracking for them and hands out one
 * lazily made DAO per table. createOpenHelper wraps these steps in a RoomOpenHelper delegate that
 * Room calls on create, open and migration, then builds the platform helper from the
 * configuration's factory. The tracker made in createInvalidationTracker is what lets DAO LiveData
 * queries re-run when either table changes.
 */
package com.cytafen.ios.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CartRoomDatabase_Impl extends CartRoomDatabase {
  // Volatile so the unlocked check in cartDao sees a fully built DAO published by another thread.
  private volatile CartDao cartDaoInstance;

  private volatile RecentSearchDao recentSearchDaoInstance;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 5 is the schema version given to the delegate; the first string passed after the delegate is
    // the value createAllTables writes to room_master_table, and RoomOpenHelper compares the
    // stored value with it on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Cart has no index, so nothing stops two rows sharing a productId; besides id, only
        // price, itemCount and the two integer-stored flags are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Cart` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productId` TEXT, `name` TEXT, `scientificName` TEXT, `description` TEXT, `company` TEXT, `price` REAL NOT NULL, `imageUrl` TEXT, `itemCount` INTEGER NOT NULL, `isPackage` INTEGER NOT NULL, `isProduct` INTEGER NOT NULL, `prescriptionImage` TEXT, `note` TEXT, `type` TEXT, `pharmacyId` TEXT, `itemCategoryForEvent` TEXT)");
        // The unique productId index created next lets each product appear at most once (SQLite
        // still allows several NULLs), and the search DAO's INSERT OR REPLACE depends on it to
        // swap out an older entry.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Recent_Search` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productId` TEXT, `name` TEXT, `scientificName` TEXT, `description` TEXT, `company` TEXT, `price` REAL NOT NULL, `imageUrl` TEXT, `limitedStock` INTEGER NOT NULL, `videoUrl` TEXT, `featured` INTEGER NOT NULL)");
        _db.execSQL("CREATE UNIQUE INDEX `index_Recent_Search_productId` ON `Recent_Search` (`productId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"33e01d18f4e1852d9cc5bd10c095bd95\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Cart`");
        _db.execSQL("DROP TABLE IF EXISTS `Recent_Search`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and the tracker set up before user callbacks run, so an onOpen
        // callback already has working change tracking.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each Column gives name, SQL type, NOT NULL flag and primary-key position (1 for id, 0
        // otherwise); the map must match the CREATE TABLE above column for column, or a migrated
        // database built from it fails the check below.
        final HashMap<String, TableInfo.Column> _columnsCart = new HashMap<String, TableInfo.Column>(16);
        _columnsCart.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsCart.put("productId", new TableInfo.Column("productId", "TEXT", false, 0));
        _columnsCart.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsCart.put("scientificName", new TableInfo.Column("scientificName", "TEXT", false, 0));
        _columnsCart.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsCart.put("company", new TableInfo.Column("company", "TEXT", false, 0));
        _columnsCart.put("price", new TableInfo.Column("price", "REAL", true, 0));
        _columnsCart.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0));
        _columnsCart.put("itemCount", new TableInfo.Column("itemCount", "INTEGER", true, 0));
        _columnsCart.put("isPackage", new TableInfo.Column("isPackage", "INTEGER", true, 0));
        _columnsCart.put("isProduct", new TableInfo.Column("isProduct", "INTEGER", true, 0));
        _columnsCart.put("prescriptionImage", new TableInfo.Column("prescriptionImage", "TEXT", false, 0));
        _columnsCart.put("note", new TableInfo.Column("note", "TEXT", false, 0));
        _columnsCart.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsCart.put("pharmacyId", new TableInfo.Column("pharmacyId", "TEXT", false, 0));
        _columnsCart.put("itemCategoryForEvent", new TableInfo.Column("itemCategoryForEvent", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCart = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCart = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCart = new TableInfo("Cart", _columnsCart, _foreignKeysCart, _indicesCart);
        // TableInfo.read describes the table as found on disk; any difference in columns, foreign
        // keys or indexes makes equals false, and the exception message carries both descriptions.
        final TableInfo _existingCart = TableInfo.read(_db, "Cart");
        if (!_infoCart.equals(_existingCart)) {
          throw new IllegalStateException("Migration didn't properly handle Cart(com.cytafen.ios.models.Cart).\n"
                  + " Expected:\n" + _infoCart + "\n"
                  + " Found:\n" + _existingCart);
        }
        final HashMap<String, TableInfo.Column> _columnsRecentSearch = new HashMap<String, TableInfo.Column>(11);
        _columnsRecentSearch.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsRecentSearch.put("productId", new TableInfo.Column("productId", "TEXT", false, 0));
        _columnsRecentSearch.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsRecentSearch.put("scientificName", new TableInfo.Column("scientificName", "TEXT", false, 0));
        _columnsRecentSearch.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsRecentSearch.put("company", new TableInfo.Column("company", "TEXT", false, 0));
        _columnsRecentSearch.put("price", new TableInfo.Column("price", "REAL", true, 0));
        _columnsRecentSearch.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0));
        _columnsRecentSearch.put("limitedStock", new TableInfo.Column("limitedStock", "INTEGER", true, 0));
        _columnsRecentSearch.put("videoUrl", new TableInfo.Column("videoUrl", "TEXT", false, 0));
        _columnsRecentSearch.put("featured", new TableInfo.Column("featured", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentSearch = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentSearch = new HashSet<TableInfo.Index>(1);
        // Name, uniqueness and column must match the CREATE UNIQUE INDEX statement exactly, or
        // Recent_Search fails validation.
        _indicesRecentSearch.add(new TableInfo.Index("index_Recent_Search_productId", true, Arrays.asList("productId")));
        final TableInfo _infoRecentSearch = new TableInfo("Recent_Search", _columnsRecentSearch, _foreignKeysRecentSearch, _indicesRecentSearch);
        final TableInfo _existingRecentSearch = TableInfo.read(_db, "Recent_Search");
        if (!_infoRecentSearch.equals(_existingRecentSearch)) {
          throw new IllegalStateException("Migration didn't properly handle Recent_Search(com.cytafen.ios.models.SearchedProduct).\n"
                  + " Expected:\n" + _infoRecentSearch + "\n"
                  + " Found:\n" + _existingRecentSearch);
        }
      }
    }, "33e01d18f4e1852d9cc5bd10c095bd95", "c9b58be9b3451fabc5b9de62371b6199");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only tables named here can be observed; the Recent_Search observer in the search DAO relies
    // on that name being listed.
    return new InvalidationTracker(this, "Cart", "Recent_Search");
  }

  @Override
  public void clearAllTables() {
    // Blocking work follows, so a call on the main thread throws.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction: if either throws, setTransactionSuccessful is skipped
      // and neither table is emptied.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Cart`");
      _db.execSQL("DELETE FROM `Recent_Search`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends; the checkpoint's cursor is closed at once, since only its
      // side effect of copying the write-ahead log into the main file is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped if the caller was already inside
      // an outer transaction that endTransaction left open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public CartDao cartDao() {
    // Double-checked lazy creation: the unlocked read returns the cached DAO fast, and the second
    // check under the lock stops two threads each building one.
    if (cartDaoInstance != null) {
      return cartDaoInstance;
    } else {
      synchronized(this) {
        if(cartDaoInstance == null) {
          cartDaoInstance = new CartDao_Impl(this);
        }
        return cartDaoInstance;
      }
    }
  }

  @Override
  public RecentSearchDao recentSearchDao() {
    if (recentSearchDaoInstance != null) {
      return recentSearchDaoInstance;
    } else {
      synchronized(this) {
        if(recentSearchDaoInstance == null) {
          recentSearchDaoInstance = new RecentSearchDao_Impl(this);
        }
        return recentSearchDaoInstance;
      }
    }
  }
}
