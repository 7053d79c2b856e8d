/*
 * Process-wide Room database singleton, built lazily on the first request with double-checked
 * locking. Callers get their cart and recent-search DAOs from this one instance.
 */
package com.cytafen.ios.database;

import android.app.Application;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.cytafen.ios.models.Cart;
import com.cytafen.ios.models.SearchedProduct;

/**
 * The app's Room database (cart lines and recent searches); Room supplies CartRoomDatabase_Impl.
 */
@Database(entities = {Cart.class, SearchedProduct.class}, version = 5)
public abstract class CartRoomDatabase extends RoomDatabase {

    // volatile makes a fully built instance visible to threads that skip the synchronized block.
    private static volatile CartRoomDatabase INSTANCE;

    public abstract CartDao cartDao();

    public abstract RecentSearchDao recentSearchDao();

    // Builds from the application context, so the instance never holds on to an activity.
    public static CartRoomDatabase getDatabase(Application application) {
        // The check outside the lock keeps later calls lock-free; the second check inside stops
        // two racing threads from both building a database.
        if (INSTANCE == null) {
            synchronized (CartRoomDatabase.class) {
                if (INSTANCE == null) {
                    // No migrations exist, so an older schema is dropped and rebuilt.
                    INSTANCE = Room.databaseBuilder(application.getApplicationContext(),
                            CartRoomDatabase.class, "cart_database")
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return INSTANCE;
    }
}
