/*
 * Callbacks for location permission, map readiness with an isEdit flag, and adding or editing an
 * address.
 */
package com.cytafen.ios.core.presenters;

public interface DeliveryMapPresenter {
    void onLocationDenied();

    void onLocationPermitted();

    void onMapReady(boolean isEdit);

    void onAddingAddressSuccess();

    void onAddingAddressFailure(String error, int resultCode);

    void onEditingAddressSuccess();

    void onEditingAddressFailure(String error, int resultCode);
}
