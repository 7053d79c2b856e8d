/*
 * Backs the order-details screen. It cancels a request through UserManager and reports the result
 * to OrderDetailsPresenter, and it changes the local cart through cartRepository. insert and
 * insertManual follow one rule: a product with a non-empty productId is added or removed in turn,
 * a non-product entry already in the list is updated, and anything else is inserted. The caller
 * passes the current cart list, and matching against it uses contains, so it follows Cart's
 * equals.
 */
package com.cytafen.ios.core.views;

import android.content.Context;

import com.cytafen.ios.core.presenters.OrderDetailsPresenter;
import com.cytafen.ios.managers.SessionManager;
import com.cytafen.ios.managers.api.ResponseListener;
import com.cytafen.ios.managers.api.UserManager;
import com.cytafen.ios.models.Cart;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailsView extends SuperView {

    private Context context;
    private OrderDetailsPresenter orderDetailsPresenter;

    public OrderDetailsView(Context context, OrderDetailsPresenter orderDetailsPresenter) {
        super(context, orderDetailsPresenter);
        this.context = context;
        this.orderDetailsPresenter = orderDetailsPresenter;
    }

    /**
     * Sends status "cancelled" and the reason for the given id. The presenter is told only whether
     * the call worked.
     */
    public void cancelRequest(String id, String reasonToCancel) {
        JSONObject payload = new JSONObject();
        try {
            payload.put("status", "cancelled");
            payload.put("reason_to_cancel", reasonToCancel);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        UserManager.cancelRequest(SessionManager.getInstance().getKeyAuthToken(), id, payload, new ResponseListener() {
            @Override
            public void onSuccess(Object response) {
                orderDetailsPresenter.onCancelRequestSuccess();
            }

            @Override
            public void onFailure(String error, int code) {
                orderDetailsPresenter.onCancelRequestFailure(error, code);
            }
        });
    }

    // A product already in the cart is removed (toggle); other items are updated or inserted
    @Override
    public void insert(Cart cart, List<Cart> allCartItems) {
        // A product with an empty productId cannot be matched by id, so it is always inserted.
        if (cart.isProduct) {
            if (!cart.productId.isEmpty()) {
                if (allCartItems != null) {
                    // contains and indexOf both rely on Cart.equals, so an entry counts as present
                    // when it equals one already in the list.
                    if (allCartItems.size() != 0 && allCartItems.contains(cart)) {
                        int index = allCartItems.indexOf(cart);
                        // Deletes by the productId of the stored entry found at that index.
                        // Example: if the list holds an entry equal to cart, the first call
                        // removes it; called again with a list that lacks it, the same cart is
                        // inserted.
                        cartRepository.deleteProductId(allCartItems.get(index).productId);
                    } else {
                        cartRepository.insert(cart);
                    }
                } else {
                    // A null list is treated as an empty cart, so the product is added.
                    cartRepository.insert(cart);
                }
            } else {
                cartRepository.insert(cart);
            }
        } else if (allCartItems != null) {
            // Non-products are never removed here: a matching entry is updated in place, otherwise
            // the entry is added.
            if (allCartItems.size() != 0 && allCartItems.contains(cart)) {
                cartRepository.update(cart);
            } else {
                cartRepository.insert(cart);
            }
        } else {
            cartRepository.insert(cart);
        }
    }

    /**
     * Uses the same branching as insert but is a plain public method rather than an override.
     */
    public void insertManual(Cart cart, List<Cart> allCartItems) {
        if (cart.isProduct) {
            if (!cart.productId.isEmpty()) {
                if (allCartItems != null) {
                    if (allCartItems.size() != 0 && allCartItems.contains(cart)) {
                        int index = allCartItems.indexOf(cart);
                        cartRepository.deleteProductId(allCartItems.get(index).productId);
                    } else {
                        cartRepository.insert(cart);
                    }
                } else {
                    cartRepository.insert(cart);
                }
            } else {
                cartRepository.insert(cart);
            }
        } else if (allCartItems != null) {
            if (allCartItems.size() != 0 && allCartItems.contains(cart)) {
                cartRepository.update(cart);
            } else {
                cartRepository.insert(cart);
            }
        } else {
            cartRepository.insert(cart);
        }
    }

    @Override
    public void deleteProductId(String cartProductId) {
        cartRepository.deleteProductId(cartProductId);
    }

    @Override
    public void deleteId(int id) {
        cartRepository.deleteId(id);
    }
}
