/*
 * Implements the recent-search DAO on top of RoomDatabase: an insertion adapter maps a
 * SearchedProduct onto an INSERT OR REPLACE statement, a shared statement trims the table to its
 * ten highest ids, and a LiveData query reads the table newest first. Both writes run in a
 * transaction; the read runs on the query executor and re-runs when the invalidation tracker
 * reports a change to Recent_Search.
 */
package com.cytafen.ios.database;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cytafen.ios.models.SearchedProduct;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RecentSearchDao_Impl implements RecentSearchDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfSearchedProduct;

  private final SharedSQLiteStatement __preparedStmtOfDeleteGreaterThanLimit;

  public RecentSearchDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchedProduct = new EntityInsertionAdapter<SearchedProduct>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new autoincrement id, and
        // the unique productId index makes OR REPLACE delete an older row for the same product.
        // Example: rows 1 (product A) and 2 (B); inserting A with id 0 removes row 1 and adds A as
        // row 3, so it now leads the newest-first list.
        return "INSERT OR REPLACE INTO `Recent_Search`(`id`,`productId`,`name`,`scientificName`,`description`,`company`,`price`,`imageUrl`,`limitedStock`,`videoUrl`,`featured`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchedProduct value) {
        // Parameter positions follow the column list in createQuery; null strings are bound as SQL
        // NULL.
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
        final int _tmp;
        // Booleans are stored as 1 or 0; the read path maps any non-zero value back to true.
        _tmp = value.limitedStock ? 1 : 0;
        stmt.bindLong(9, _tmp);
        if (value.videoUrl == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.videoUrl);
        }
        final int _tmp_1;
        _tmp_1 = value.featured ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
      }
    };
    this.__preparedStmtOfDeleteGreaterThanLimit = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Keeps the ten largest ids: with ids 1 to 12 present, 1 and 2 are deleted, and ten rows
        // or fewer are left untouched.
        final String _query = "DELETE FROM Recent_Search WHERE id NOT IN (SELECT id FROM Recent_Search ORDER BY id DESC LIMIT 10)";
        return _query;
      }
    };
  }

  @Override
  public void Insert(SearchedProduct searchedProduct) {
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the insert
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSearchedProduct.insert(searchedProduct);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteGreaterThanLimit() {
    // The one compiled statement is borrowed here and released in finally after the transaction
    // ends, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGreaterThanLimit.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteGreaterThanLimit.release(_stmt);
    }
  }

  @Override
  public LiveData<List<SearchedProduct>> getRecentSearchedList() {
    final String _sql = "SELECT * FROM Recent_Search ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<SearchedProduct>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<SearchedProduct> compute() {
        // Registered on the first compute only; the tracker holds the observer weakly, so this
        // field is what keeps it reachable while the LiveData lives.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("Recent_Search") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Schedules a fresh compute, so any write to Recent_Search pushes a new list to
              // active observers.
              invalidate();
            }
          };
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
          final int _cursorIndexOfLimitedStock = _cursor.getColumnIndexOrThrow("limitedStock");
          final int _cursorIndexOfVideoUrl = _cursor.getColumnIndexOrThrow("videoUrl");
          final int _cursorIndexOfFeatured = _cursor.getColumnIndexOrThrow("featured");
          // An empty table yields an empty list, never null; a missing column makes
          // getColumnIndexOrThrow throw.
          final List<SearchedProduct> _result = new ArrayList<SearchedProduct>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpProductId;
            _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpScientificName;
            _tmpScientificName = _cursor.getString(_cursorIndexOfScientificName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpCompany;
            _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final boolean _tmpLimitedStock;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLimitedStock);
            _tmpLimitedStock = _tmp != 0;
            final String _tmpVideoUrl;
            _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
            final boolean _tmpFeatured;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfFeatured);
            _tmpFeatured = _tmp_1 != 0;
            final SearchedProduct _item;
            _item = new SearchedProduct(_tmpProductId,_tmpName,_tmpScientificName,_tmpDescription,_tmpCompany,_tmpPrice,_tmpImageUrl,_tmpLimitedStock,_tmpVideoUrl,_tmpFeatured);
            // The constructor takes no id, so the row id is set afterwards.
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query object is reused by every compute, so it goes back to the pool only when this
        // object is finalized.
        _statement.release();
      }
    }.getLiveData();
  }
}
