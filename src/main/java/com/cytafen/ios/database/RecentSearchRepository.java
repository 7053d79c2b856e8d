/*
 * Gives callers the recent-search list as one LiveData built in the constructor, and queues
 * inserts and trims as AsyncTasks so the DAO writes run off the calling thread. Because execute
 * uses AsyncTask's default serial executor, an insertSearch followed by deleteSearch runs in that
 * order, leaving at most ten rows after the trim.
 */
package com.cytafen.ios.database;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.cytafen.ios.models.SearchedProduct;

import java.util.List;

public class RecentSearchRepository {
    private RecentSearchDao recentSearchDao;
    private CartRoomDatabase db;
    private LiveData<List<SearchedProduct>> searchedProductListLiveData;

    public RecentSearchRepository(Application application) {
        db = CartRoomDatabase.getDatabase(application);
        recentSearchDao = db.recentSearchDao();
        searchedProductListLiveData = recentSearchDao.getRecentSearchedList();
    }

    public LiveData<List<SearchedProduct>> getRecentSearch() {
        return searchedProductListLiveData;
    }

    public void insertSearch(SearchedProduct searchedProduct) {
        new InsertAsyncTask(recentSearchDao).execute(searchedProduct);
    }

    public void deleteSearch() {
        // Takes no id: it runs the DAO trim that keeps the ten newest searches.
        new DeleteIdAsyncTask(recentSearchDao).execute();
    }

    private static class InsertAsyncTask extends AsyncTask<SearchedProduct, Void, Void> {
        private RecentSearchDao recentSearchDao;

        public InsertAsyncTask(RecentSearchDao recentSearchDao) {
            this.recentSearchDao = recentSearchDao;
        }

        @Override
        protected Void doInBackground(SearchedProduct... searchedProducts) {
            recentSearchDao.Insert(searchedProducts[0]);
            return null;
        }
    }

    private static class DeleteIdAsyncTask extends AsyncTask<Void, Void, Void> {
        private RecentSearchDao recentSearchDao;

        public DeleteIdAsyncTask(RecentSearchDao recentSearchDao) {
            this.recentSearchDao = recentSearchDao;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            recentSearchDao.deleteGreaterThanLimit();
            return null;
        }
    }

}
