/*
 * Wraps the cart table in one LiveData list plus methods that each hand a single DAO call to an
 * AsyncTask, keeping database work off the calling thread. The constructor opens the shared
 * database, takes its cart DAO and asks it once for the cart list, which geCartList then returns
 * to every caller. Insert and the three delete methods report to the analytics singleton first,
 * the deletes passing the list the LiveData currently holds, and only then queue their task. Of
 * the callback methods, the tasks call only onGetProduct, from the lookup, on the main thread.
 */
package com.cytafen.ios.database;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.cytafen.ios.managers.Events.FirebaseAnalyticsEvents;
import com.cytafen.ios.models.Cart;

import java.util.List;

public class CartRepository {
    private CartDao cartDao;
    /**
     * Its getValue() is the snapshot the delete methods hand to analytics; it is null until the
     * query has delivered once.
     */
    private LiveData<List<Cart>> cartListLiveData;
    private CartRepositoryInterface cartRepositoryInterface;

    public interface CartRepositoryInterface {
        void onGetProduct(Cart product);
        void onProductUpdated();
        void onProductInserted();
        void onProductDeleted();
    }

    public CartRepository(Application application, CartRepositoryInterface cartRepositoryInterface) {
        CartRoomDatabase.getDatabase(application);
        cartDao = CartRoomDatabase.getDatabase(application).cartDao();
        // Room re-runs this query when the table changes, so writes made through the tasks below
        // reach observers without a new call.
        cartListLiveData = cartDao.getCartList();
        this.cartRepositoryInterface = cartRepositoryInterface;
    }

    public LiveData<List<Cart>> geCartList() {
        return cartListLiveData;
    }

    public void insert(Cart newProduct) {
        FirebaseAnalyticsEvents.instance.handleAddedItemToCart(newProduct);
        new insertAsyncTask(cartDao, cartRepositoryInterface).execute(newProduct);
    }

    public void deleteProductId(String productId) {
        // The snapshot is read before the delete is queued, so it reflects the cart before this
        // removal.
        FirebaseAnalyticsEvents.instance.handleRemoveFromCartByProductId(cartListLiveData.getValue(), productId);
        new deleteProductAsyncTask(cartDao, cartRepositoryInterface).execute(productId);
    }

    public void deleteId(int id) {
        FirebaseAnalyticsEvents.instance.handleRemoveFromCartByCartId(cartListLiveData.getValue(), id);
        // Same order as deleteProductId, but the row is chosen by the integer id key rather than
        // by product id.
        new deleteIdAsyncTask(cartDao, cartRepositoryInterface).execute(id);
    }

    public void update(Cart product) {
        // Updates send no analytics event.
        new updateAsyncTask(cartDao, cartRepositoryInterface).execute(product);
    }

    public void getCart(String productId) {
        // Nothing is returned here; the found Cart, or whatever the DAO yields for an id it does
        // not find, arrives later through onGetProduct.
        new getCartAsyncTask(cartDao, cartRepositoryInterface).execute(productId);
    }

    public void deleteAllFromTable() {
        FirebaseAnalyticsEvents.instance.handleRemoveAllItemsFromCart(cartListLiveData.getValue());
        // This task takes no callback; callers see the emptied cart only through the LiveData.
        new deleteAllAsyncTask(cartDao).execute();
    }

    private static class getCartAsyncTask extends AsyncTask<String, Void, Cart> {
        private CartDao mAsyncTaskDao;
        private CartRepositoryInterface cartRepositoryInterface;

        getCartAsyncTask(CartDao dao, CartRepositoryInterface cartRepositoryInterface) {
            this.mAsyncTaskDao = dao;
            this.cartRepositoryInterface = cartRepositoryInterface;
        }

        @Override
        protected Cart doInBackground(final String... params) {
            // Only the first argument is read; getCart always passes exactly one id.
            return mAsyncTaskDao.getCart(params[0]);
        }

        // OnPostExecute runs on the UI thread, so safe to dispatch the update.
        @Override
        protected void onPostExecute(Cart cart) {
            super.onPostExecute(cart);
            cartRepositoryInterface.onGetProduct(cart);
        }
    }

    private static class insertAsyncTask extends AsyncTask<Cart, Void, Void> {
        private CartDao mAsyncTaskDao;
        private CartRepositoryInterface cartRepositoryInterface;


        insertAsyncTask(CartDao dao, CartRepositoryInterface cartRepositoryInterface) {
            mAsyncTaskDao = dao;
            this.cartRepositoryInterface = cartRepositoryInterface;
        }

        @Override
        protected Void doInBackground(final Cart... params) {
            // insert passes exactly one Cart, the only one read here.
            mAsyncTaskDao.insertNewProduct(params[0]);
            return null;
        }
    }

    private static class deleteProductAsyncTask extends AsyncTask<String, Void, Void> {

        private CartDao mAsyncTaskDao;
        private CartRepositoryInterface cartRepositoryInterface;

        deleteProductAsyncTask(CartDao dao, CartRepositoryInterface cartRepositoryInterface) {
            mAsyncTaskDao = dao;
            this.cartRepositoryInterface = cartRepositoryInterface;
        }

        @Override
        protected Void doInBackground(final String... params) {
            mAsyncTaskDao.deleteProduct(params[0]);
            return null;
        }
    }

    private static class deleteIdAsyncTask extends AsyncTask<Integer, Void, Void> {

        private CartDao mAsyncTaskDao;
        private CartRepositoryInterface cartRepositoryInterface;

        deleteIdAsyncTask(CartDao dao, CartRepositoryInterface cartRepositoryInterface) {
            mAsyncTaskDao = dao;
            this.cartRepositoryInterface = cartRepositoryInterface;
        }

        @Override
        protected Void doInBackground(final Integer... params) {
            // Removes the row whose integer id was passed to deleteId.
            mAsyncTaskDao.deletePrescription(params[0]);
            return null;
        }
    }

    private static class updateAsyncTask extends AsyncTask<Cart, Void, Void> {

        private CartDao mAsyncTaskDao;
        private CartRepositoryInterface cartRepositoryInterface;

        updateAsyncTask(CartDao dao, CartRepositoryInterface cartRepositoryInterface) {
            mAsyncTaskDao = dao;
            this.cartRepositoryInterface = cartRepositoryInterface;
        }

        @Override
        protected Void doInBackground(final Cart... params) {
            mAsyncTaskDao.updateProduct(params[0]);
            return null;
        }
    }

    private static class deleteAllAsyncTask extends AsyncTask<Void, Void, Void> {

        private CartDao mAsyncTaskDao;

        public deleteAllAsyncTask(CartDao dao) {
            mAsyncTaskDao = dao;

        }

        @Override
        protected Void doInBackground(final Void... params) {
            mAsyncTaskDao.deleteAllFromTable();
            return null;
        }
    }

}
