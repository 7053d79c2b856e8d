/*
 * Implements CartDao against the Cart table, pairing each method with a fixed SQL string. The
 * constructor builds reusable insert, delete and update adapters plus three shared delete
 * statements. Each write method runs inside a transaction that commits only if
 * setTransactionSuccessful is reached before endTransaction. Reads map cursor columns onto Cart
 * fields by column name, and booleans are stored as 1 or 0. getCart runs once and returns a single
 * Cart or null. getCartList returns LiveData that re-runs the same query on the database's query
 * executor whenever the Cart table is reported changed.
 */
package com.cytafen.ios.database;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cytafen.ios.models.Cart;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CartDao_Impl implements CartDao {
  // Every adapter, shared statement, transaction and query in this class runs against this
  // database.
  private final RoomDatabase __db;

  // Binds a Cart into the 16-parameter INSERT OR REPLACE statement; only insertNewProduct uses it.
  private final EntityInsertionAdapter __insertionAdapterOfCart;

  // Binds only the id, so deleteProduct(Cart) and deleteCartList remove rows by key whatever the
  // Cart's other field values are.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCart;

  // Binds all 16 columns and then the id again for the WHERE clause; only updateProduct uses it.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCart;

  // Each of these three holds one compiled statement, which its method acquires and releases so
  // that repeated calls reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllFromTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteProduct;

  private final SharedSQLiteStatement __preparedStmtOfDeletePrescription;

  public CartDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCart = new EntityInsertionAdapter<Cart>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL before it is written, so a Cart whose id was
        // never set is not stored with key 0. With id 7 the row is written as 7, and OR REPLACE
        // makes it replace any existing row that conflicts with it.
        return "INSERT OR REPLACE INTO `Cart`(`id`,`productId`,`name`,`scientificName`,`description`,`company`,`price`,`imageUrl`,`itemCount`,`isPackage`,`isProduct`,`prescriptionImage`,`note`,`type`,`pharmacyId`,`itemCategoryForEvent`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Cart value) {
        // Parameter positions follow the column list in the query, from 1 for id to 16 for
        // itemCategoryForEvent; reordering either side would put values into the wrong columns.
        stmt.bindLong(1, value.id);
        // Android's bindString does not accept null, so each nullable string field is bound as SQL
        // NULL when it is null.
        if (value.productId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.productId);
        }
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.scientificName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.scientificName);
        }
        if (value.description == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.description);
        }
        if (value.company == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.company);
        }
        stmt.bindDouble(7, value.price);
        if (value.imageUrl == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.imageUrl);
        }
        stmt.bindLong(9, value.itemCount);
        final int _tmp;
        // Booleans are stored as the integers 1 and 0, and both read paths turn any nonzero value
        // back into true.
        _tmp = value.isPackage ? 1 : 0;
        stmt.bindLong(10, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isProduct ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        if (value.prescriptionImage == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.prescriptionImage);
        }
        if (value.note == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.note);
        }
        if (value.type == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.type);
        }
        if (value.pharmacyId == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.pharmacyId);
        }
        if (value.itemCategoryForEvent == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.itemCategoryForEvent);
        }
      }
    };
    this.__deletionAdapterOfCart = new EntityDeletionOrUpdateAdapter<Cart>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Cart` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Cart value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfCart = new EntityDeletionOrUpdateAdapter<Cart>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, if the new values clash with a uniqueness constraint on another row,
        // that other row is deleted and the update still goes ahead.
        return "UPDATE OR REPLACE `Cart` SET `id` = ?,`productId` = ?,`name` = ?,`scientificName` = ?,`description` = ?,`company` = ?,`price` = ?,`imageUrl` = ?,`itemCount` = ?,`isPackage` = ?,`isProduct` = ?,`prescriptionImage` = ?,`note` = ?,`type` = ?,`pharmacyId` = ?,`itemCategoryForEvent` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Cart value) {
        // Positions 1 to 16 mirror the insert binding; position 17 feeds the WHERE clause.
        stmt.bindLong(1, value.id);
        if (value.productId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.productId);
        }
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.scientificName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.scientificName);
        }
        if (value.description == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.description);
        }
        if (value.company == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.company);
        }
        stmt.bindDouble(7, value.price);
        if (value.imageUrl == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.imageUrl);
        }
        stmt.bindLong(9, value.itemCount);
        final int _tmp;
        _tmp = value.isPackage ? 1 : 0;
        stmt.bindLong(10, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isProduct ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        if (value.prescriptionImage == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.prescriptionImage);
        }
        if (value.note == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.note);
        }
        if (value.type == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.type);
        }
        if (value.pharmacyId == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.pharmacyId);
        }
        if (value.itemCategoryForEvent == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.itemCategoryForEvent);
        }
        // This is the same value bound at position 1, so an update never changes a row's key. A
        // Cart whose id matches no row updates nothing, and the update does not fall back to an
        // insert.
        stmt.bindLong(17, value.id);
      }
    };
    this.__preparedStmtOfDeleteAllFromTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Cart";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteProduct = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from Cart WHERE productId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePrescription = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from Cart WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertNewProduct(Cart cart) {
    // If insert throws, setTransactionSuccessful is skipped, so endTransaction in the finally
    // block rolls the change back instead of committing it.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCart.insert(cart);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteProduct(Cart cart) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfCart.handle(cart);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCartList(List<Cart> cartList) {
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the id delete once per element, all inside this one
      // transaction, so a failure partway through undoes every deletion from the list. An empty
      // list changes no rows.
      __deletionAdapterOfCart.handleMultiple(cartList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateProduct(Cart cart) {
    __db.beginTransaction();
    try {
      __updateAdapterOfCart.handle(cart);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllFromTable() {
    // The shared statement is acquired before the transaction and released in the finally block
    // after endTransaction, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFromTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllFromTable.release(_stmt);
    }
  }

  @Override
  public void deleteProduct(String productId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProduct.acquire();
    __db.beginTransaction();
    try {
      // A null productId is bound as NULL. Because productId = NULL is never true in SQL, that
      // call deletes no rows, not even rows whose productId is null.
      if (productId == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, productId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteProduct.release(_stmt);
    }
  }

  @Override
  public void deletePrescription(int prescriptionId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePrescription.acquire();
    __db.beginTransaction();
    try {
      // Matches on id, the same column the entity delete adapter uses.
      _stmt.bindLong(1, prescriptionId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePrescription.release(_stmt);
    }
  }

  @Override
  public Cart getCart(String cartId) {
    final String _sql = "SELECT * FROM Cart WHERE  id = ?";
    // The second argument is the number of bind parameters: one, for the id placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (cartId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, cartId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name, so the mapping does not depend on the table's
      // column order; a missing column makes getColumnIndexOrThrow throw IllegalArgumentException.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("productId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfScientificName = _cursor.getColumnIndexOrThrow("scientificName");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfCompany = _cursor.getColumnIndexOrThrow("company");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("imageUrl");
      final int _cursorIndexOfItemCount = _cursor.getColumnIndexOrThrow("itemCount");
      final int _cursorIndexOfIsPackage = _cursor.getColumnIndexOrThrow("isPackage");
      final int _cursorIndexOfIsProduct = _cursor.getColumnIndexOrThrow("isProduct");
      final int _cursorIndexOfPrescriptionImage = _cursor.getColumnIndexOrThrow("prescriptionImage");
      final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("note");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfPharmacyId = _cursor.getColumnIndexOrThrow("pharmacyId");
      final int _cursorIndexOfItemCategoryForEvent = _cursor.getColumnIndexOrThrow("itemCategoryForEvent");
      final Cart _result;
      // Only the first row is read. If the query finds no row, getCart returns null, so callers
      // must handle a missing cart.
      if(_cursor.moveToFirst()) {
        _result = new Cart();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.productId = _cursor.getString(_cursorIndexOfProductId);
        _result.name = _cursor.getString(_cursorIndexOfName);
        _result.scientificName = _cursor.getString(_cursorIndexOfScientificName);
        _result.description = _cursor.getString(_cursorIndexOfDescription);
        _result.company = _cursor.getString(_cursorIndexOfCompany);
        _result.price = _cursor.getDouble(_cursorIndexOfPrice);
        _result.imageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        _result.itemCount = _cursor.getInt(_cursorIndexOfItemCount);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPackage);
        _result.isPackage = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsProduct);
        _result.isProduct = _tmp_1 != 0;
        _result.prescriptionImage = _cursor.getString(_cursorIndexOfPrescriptionImage);
        _result.note = _cursor.getString(_cursorIndexOfNote);
        _result.type = _cursor.getString(_cursorIndexOfType);
        _result.pharmacyId = _cursor.getString(_cursorIndexOfPharmacyId);
        _result.itemCategoryForEvent = _cursor.getString(_cursorIndexOfItemCategoryForEvent);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on every path, including when a column
      // lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<Cart>> getCartList() {
    final String _sql = "SELECT * from Cart ";
    // The statement is acquired once here, with no bind parameters, and every recomputation reuses
    // it; it is released only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // ComputableLiveData runs compute on the database's query executor when the LiveData is
    // observed and again after each invalidate(), and publishes each result through the returned
    // LiveData.
    return new ComputableLiveData<List<Cart>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Cart> compute() {
        // The observer is created only on the first computation, so later recomputations do not
        // register it again.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("Cart") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Any reported change to the Cart table marks the result stale and schedules a fresh
              // query, so observers see inserts, updates and deletes made through this DAO.
              invalidate();
            }
          };
          // The tracker holds the observer only weakly, so it does not keep this LiveData alive;
          // the _observer field keeps the strong reference for as long as this object exists.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("productId");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfScientificName = _cursor.getColumnIndexOrThrow("scientificName");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfCompany = _cursor.getColumnIndexOrThrow("company");
          final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
          final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("imageUrl");
          final int _cursorIndexOfItemCount = _cursor.getColumnIndexOrThrow("itemCount");
          final int _cursorIndexOfIsPackage = _cursor.getColumnIndexOrThrow("isPackage");
          final int _cursorIndexOfIsProduct = _cursor.getColumnIndexOrThrow("isProduct");
          final int _cursorIndexOfPrescriptionImage = _cursor.getColumnIndexOrThrow("prescriptionImage");
          final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("note");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfPharmacyId = _cursor.getColumnIndexOrThrow("pharmacyId");
          final int _cursorIndexOfItemCategoryForEvent = _cursor.getColumnIndexOrThrow("itemCategoryForEvent");
          // The list is sized to the row count, and an empty table yields an empty list rather
          // than null.
          final List<Cart> _result = new ArrayList<Cart>(_cursor.getCount());
          // Each row becomes a new Cart whose fields are filled exactly as in getCart, including
          // nonzero-to-true for the two flags.
          while(_cursor.moveToNext()) {
            final Cart _item;
            _item = new Cart();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.productId = _cursor.getString(_cursorIndexOfProductId);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.scientificName = _cursor.getString(_cursorIndexOfScientificName);
            _item.description = _cursor.getString(_cursorIndexOfDescription);
            _item.company = _cursor.getString(_cursorIndexOfCompany);
            _item.price = _cursor.getDouble(_cursorIndexOfPrice);
            _item.imageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            _item.itemCount = _cursor.getInt(_cursorIndexOfItemCount);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPackage);
            _item.isPackage = _tmp != 0;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsProduct);
            _item.isProduct = _tmp_1 != 0;
            _item.prescriptionImage = _cursor.getString(_cursorIndexOfPrescriptionImage);
            _item.note = _cursor.getString(_cursorIndexOfNote);
            _item.type = _cursor.getString(_cursorIndexOfType);
            _item.pharmacyId = _cursor.getString(_cursorIndexOfPharmacyId);
            _item.itemCategoryForEvent = _cursor.getString(_cursorIndexOfItemCategoryForEvent);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here, because the statement must stay usable for the next
          // invalidation.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the shared query to the pool when this object is garbage collected, since every
        // compute call reuses it until then.
        _statement.release();
      }
    }.getLiveData();
  }
}
