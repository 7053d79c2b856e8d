/*
 * Declares the recent-search table operations: an insert that replaces a row on conflict, a
 * newest-first list as LiveData, and a trim that keeps only the ten rows with the highest ids.
 */
package com.cytafen.ios.database;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.cytafen.ios.models.SearchedProduct;

import java.util.List;

@Dao
public interface RecentSearchDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void Insert(SearchedProduct searchedProduct);

    @Query("SELECT * FROM Recent_Search ORDER BY id DESC")
    LiveData<List<SearchedProduct>> getRecentSearchedList();

    @Query("DELETE FROM Recent_Search WHERE id NOT IN (SELECT id FROM Recent_Search ORDER BY id DESC LIMIT 10)")
    void deleteGreaterThanLimit();
}
