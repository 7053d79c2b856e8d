/*
 * Displays one offer, read from the "offer" string extra, as a header row followed by its
 * products. The user can accept it and place an order. onCreate runs its steps in a fixed order:
 * the presenter view, then parsing the intent, binding views, padding, listeners, list setup, and
 * finally filling the adapter, which needs both the adapter and the parsed offer. Accepting either
 * sends the order directly or first asks for confirmation in ProceedOrCancelDialog. The order
 * result arrives through the OfferDetailsPresenter callbacks.
 */
package com.cytafen.ios.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.ErrorDialog;
import com.cytafen.ios.componets.LoadingDialog;
import com.cytafen.ios.componets.ProceedOrCancelDialog;
import com.cytafen.ios.core.presenters.OfferDetailsPresenter;
import com.cytafen.ios.core.views.OfferDetailsView;
import com.cytafen.ios.managers.SessionManager;
import com.cytafen.ios.models.Offer;
import com.cytafen.ios.models.Order;
import com.cytafen.ios.models.Product;
import com.cytafen.ios.ui.adapters.OfferDetailsAdapter;
import com.cytafen.ios.utils.Util;

import java.util.ArrayList;

/**
 * Shows one offer's products and lets the user accept it, which creates an order. It returns
 * result RESPONSE_OFFER_ACCEPTED with the message and the order as a string.
 */
public class OfferDetails extends SuperActivity implements OfferDetailsPresenter, ErrorDialog.ErrorDialogInterface
        , ProceedOrCancelDialog.ProceedOrCancelInterface, OfferDetailsAdapter.OfferDetailsClickCallBack {
    /**
     * Created with this activity as presenter, so sendNewOrder ends in onSendNewOrderSuccess or
     * onSendNewOrderFailure.
     */
    private OfferDetailsView offerDetailsView;
    /**
     * Parsed from the intent in checkIntent. Later steps dereference it without a null check, so
     * the "offer" extra has to be present.
     */
    private Offer offer;
    private RecyclerView recyclerView;
    private OfferDetailsAdapter adapter;
    private LoadingDialog loadingDialog;
    private ErrorDialog errorDialog;
    private ConstraintLayout connectionErrorLayout;
    private Button acceptAndProceedBtn;
    private ProceedOrCancelDialog proceedOrCancelDialog;
    private FrameLayout rootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer_details);
        // lay out content behind the status bar
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        initView();
        checkIntent();
        bindViews();
        setMeasurements();
        setListeners();
        setRecyclerView();
        setOfferData();
    }

    private void initView() {
        offerDetailsView = new OfferDetailsView(this);
    }

    /**
     * The adapter receives the literal "pharmacy" as its first row, followed by the products. An
     * offer with 3 products gives 4 rows, and index 0 is the header.
     */
    private void setOfferData() {
        adapter.offer = offer;
        ArrayList<Object> data = new ArrayList<>();
        data.add("pharmacy");
        data.addAll(offer.products);
        adapter.addData(data);
    }

    private void setListeners() {
        acceptAndProceedBtn.setOnClickListener(view -> handleAccept());
    }

    /**
     * Asks for confirmation when the offer is not totally fulfilled or any product is an
     * alternative. Only a fully fulfilled offer with no alternatives sends the order directly. For
     * example, a fulfilled offer whose second product is an alternative opens the dialog.
     */
    private void handleAccept() {
        if (!offer.totallyFulfilled) {
            proceedOrCancelDialog.show();
            proceedOrCancelDialog.setOffer(offer);
        } else {
            for (Product product : offer.products) {
                if (product.isAlternative) {
                    proceedOrCancelDialog.show();
                    proceedOrCancelDialog.setOffer(offer);
                    // Returning at the first alternative product keeps the order from also being
                    // sent directly.
                    return;
                }
            }
            if (Util.isNetworkAvailable(this)) {
                loadingDialog.show();
                offerDetailsView.sendNewOrder(offer.id);
            } else {
                connectionErrorLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    private void checkIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra gives null when the extra is missing, and that null is handed to
            // Offer.create as is.
            offer = Offer.create(intent.getStringExtra("offer"));
        }
    }

    private void setRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setAdapter(adapter);
        // The list does not take part in nested scrolling.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    private void bindViews() {
        adapter = new OfferDetailsAdapter(this);
        recyclerView = (RecyclerView) findViewById(R.id.offers_details_recycler_view);
        acceptAndProceedBtn = (Button) findViewById(R.id.accept_btn);
        rootView = (FrameLayout) findViewById(R.id.root_view);
        loadingDialog = new LoadingDialog(this, R.style.LoadingDialog);
        errorDialog = new ErrorDialog(this, R.style.ErrorDialog, this);
        proceedOrCancelDialog = new ProceedOrCancelDialog(this, R.style.RegistrationDialog, this);
        connectionErrorLayout = (ConstraintLayout) findViewById(R.id.layout_connection_error);
    }

    private void setMeasurements() {
        rootView.setPadding(0, Util.getStatusBarHeight(this), 0, 0);
    }

    private void openLoginActivity() {
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    protected void onDestroy() {
        // Dismisses a visible loading dialog before destruction so it is not left attached to the
        // window of a destroyed activity.
        if (loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onSendNewOrderFailure(String message, int errorCode) {
        if (loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
        // A 401 ends the session and opens login; any other code shows the server message in the
        // error dialog.
        if (errorCode == 401) {
            SessionManager.getInstance().logoutUser();
            openLoginActivity();
        } else {
            errorDialog.show();
            errorDialog.errorMessageTextView.setText(message);
        }
    }

    @Override
    public void onSendNewOrderSuccess(String message, Order newOrder) {
        if (loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
        Intent i = new Intent();
        i.putExtra("message", message);
        // The order is passed as its toString() text, so the receiver must parse that same format.
        i.putExtra("order", newOrder.toString());
        setResult(OffersActivity.RESPONSE_OFFER_ACCEPTED, i);
        finish();
    }

    @Override
    public void onCloseErrorDialog() {
        errorDialog.dismiss();
    }

    @Override
    public void onProceedClicked(Offer offer) {
        if (Util.isNetworkAvailable(this)) {
            loadingDialog.show();
            offerDetailsView.sendNewOrder(offer.id);
        } else {
            connectionErrorLayout.setVisibility(View.VISIBLE);
        }
        proceedOrCancelDialog.dismiss();
    }

    @Override
    public void onCancelClicked() {
        proceedOrCancelDialog.dismiss();
    }

    /**
     * Finishes without setting a result.
     */
    @Override
    public void onCloseClicked() {
        finish();
    }
}
