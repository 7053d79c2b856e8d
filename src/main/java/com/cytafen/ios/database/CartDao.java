/*
 * Declares the cart table operations. Inserts replace a row that has the same key, and entity
 * deletes match on the row's key. The query deletes remove rows by productId, by id or all at
 * once. getCart reads one row by id, and getCartList exposes every row as observable LiveData.
 */
package com.cytafen.ios.database;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.cytafen.ios.models.Cart;

import java.util.List;

@Dao
public interface CartDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertNewProduct(Cart cart);

    @Delete
    void deleteProduct(Cart cart);

    @Delete
    void deleteCartList(List<Cart> cartList);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void updateProduct(Cart cart);

    @Query("DELETE FROM Cart")
    void deleteAllFromTable();

    @Query("DELETE from Cart WHERE productId = :productId")
    void deleteProduct(String productId);

    @Query("DELETE from Cart WHERE id = :prescriptionId")
    void deletePrescription(int prescriptionId);

    @Query("SELECT * FROM Cart WHERE  id = :cartId")
    Cart getCart(String cartId);

    @Query("SELECT * from Cart ")
    LiveData<List<Cart>> getCartList();
}
