/*
 * Callbacks for a pharmacy fetch: the list with a total count, or an error and result code.
 */
package com.cytafen.ios.core.presenters;

import com.cytafen.ios.models.Pharmacy;

import java.util.ArrayList;

public interface PharmaciesPresenter {
    void onGetPharmaciesSuccess(ArrayList<Pharmacy> pharmacies, int total);
    void onGetPharmaciesFailure(String error, int resultCode);
}
