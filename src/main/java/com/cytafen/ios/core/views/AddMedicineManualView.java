/*
 * View that passes its context and presenter up to SuperView and keeps its own references to both;
 * it sends no requests of its own.
 */
package com.cytafen.ios.core.views;

import android.content.Context;

import com.cytafen.ios.core.presenters.AddManualMedicinePresenter;

public class AddMedicineManualView extends SuperView {

    private Context context;
    private AddManualMedicinePresenter addManualMedicinePresenter;


    public AddMedicineManualView(Context context, AddManualMedicinePresenter addManualMedicinePresenter) {
        super(context, addManualMedicinePresenter);
        this.context = context;
        this.addManualMedicinePresenter = addManualMedicinePresenter;
    }
}
