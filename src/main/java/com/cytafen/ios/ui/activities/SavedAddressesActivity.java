/*
 * Shows the user's saved addresses and sends each tap to the screen that handles it.
 * ShippingInfoView does the fetch and answers through the ShippingInfoPresenter callbacks this
 * activity implements. A loading dialog covers each fetch, and both outcomes dismiss it. A row
 * opens AddressDetailsActivity in edit mode, and the add row opens DeliveryMapActivity with
 * create_address set.
 */
package com.cytafen.ios.ui.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.ErrorDialog;
import com.cytafen.ios.componets.LoadingDialog;
import com.cytafen.ios.core.presenters.ShippingInfoPresenter;
import com.cytafen.ios.core.views.ShippingInfoView;
import com.cytafen.ios.managers.SessionManager;
import com.cytafen.ios.models.Address;
import com.cytafen.ios.ui.adapters.SavedAddressAdapter;

import java.util.ArrayList;

/**
 * The user's saved addresses from settings: each opens its details to edit, the last row adds a
 * new one through the map. The list is fetched again on every return to the screen.
 */
public class SavedAddressesActivity extends SuperActivity implements ShippingInfoPresenter,
        SavedAddressAdapter.AddressClickCallBack, ErrorDialog.ErrorDialogInterface {

    private SavedAddressAdapter adapter;
    private ShippingInfoView shippingInfoView;
    private LoadingDialog loadingDialog;
    private ErrorDialog errorDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_addresses);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SavedAddressAdapter(this);
        recyclerView.setAdapter(adapter);
        findViewById(R.id.btn_back).setOnClickListener(v -> onBackPressed());
        // This activity is passed both as the context and as the presenter whose onGetAddresses
        // callbacks get the result. The view must exist before onResume, which calls it.
        shippingInfoView = new ShippingInfoView(this, this, recyclerView);
        loadingDialog = new LoadingDialog(this, R.style.LoadingDialog);
        errorDialog = new ErrorDialog(this, R.style.ErrorDialog, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The dialog is shown before the request, so both callbacks always have one to dismiss.
        // onResume also runs right after onCreate, so the first load goes through here too.
        loadingDialog.show();
        shippingInfoView.getAddresses();
    }

    @Override
    public void onGetAddressesSuccess(ArrayList<Address> addresses) {
        loadingDialog.dismiss();
        adapter.setDataList(addresses);
    }

    @Override
    public void onGetAddressesFailure(String error, int resultCode) {
        loadingDialog.dismiss();
        // A 401 means the stored token is no longer accepted. The session is cleared, login is
        // opened and this screen is finished, so Back does not return to a list it cannot load.
        if (resultCode == 401) {
            SessionManager.getInstance().logoutUser();
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        } else {
            errorDialog.show();
            errorDialog.errorMessageTextView.setText(error);
        }
    }

    @Override
    public void onViewDetailsClicked(Address address) {
        Intent intent = new Intent(this, AddressDetailsActivity.class);
        intent.putExtra("is_edit", true);
        // The address travels as the text its toString() produces, so AddressDetailsActivity must
        // read that same form back. is_edit tells it to edit rather than create.
        intent.putExtra("address", address.toString());
        startActivity(intent);
    }

    @Override
    public void onAddAddressClicked() {
        startActivity(new Intent(this, DeliveryMapActivity.class).putExtra("create_address", true));
    }

    @Override
    public void onCloseErrorDialog() {
        errorDialog.dismiss();
    }
}
