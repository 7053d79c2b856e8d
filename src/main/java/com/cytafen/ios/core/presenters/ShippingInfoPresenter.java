/*
 * Callbacks for fetching saved addresses: the Address list, or an error with a result code.
 */
package com.cytafen.ios.core.presenters;

import com.cytafen.ios.models.Address;

import java.util.ArrayList;

public interface ShippingInfoPresenter {
    void onGetAddressesSuccess(ArrayList<Address> addresses);
    void onGetAddressesFailure(String error, int resultCode);
}
