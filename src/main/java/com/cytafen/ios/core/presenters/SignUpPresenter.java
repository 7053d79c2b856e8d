/*
 * Callbacks for registration, map readiness, deleting, fetching and editing addresses, social
 * login, and picking and then converting an image.
 */
package com.cytafen.ios.core.presenters;

import android.net.Uri;

import com.cytafen.ios.models.Address;

import java.util.ArrayList;

public interface SignUpPresenter {
    void onRegisterSuccess();

    void onRegisterFail(String error, int responseCode);

    void onMapReady();

    void onDeleteAddressesSuccess();

    void onDeleteAddressesFailure(String error, int resultCode);

    void onGetAddressesSuccess(ArrayList<Address> addresses);

    void onGetAddressesFailure(String error, int resultCode);

    void onEditSuccess();

    void onEditFailure(String error, int resultCode);

    void onSocialSuccess();

    void onSocialFailure(String error, int responseCode);

    /**
     * Image callbacks come in two forms: the selected Uri, and the converted String with an
     * isProfile flag.
     */
    void onImageSelected(Uri imageUri);

    void onImageConverted(String image, boolean isProfile);
}
