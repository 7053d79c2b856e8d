/*
 * Shows a pending order and sends it as a request. The order is either the cart rows passed to
 * onDataBaseChanged or, when that list is empty, the patient-program dose items from the launch
 * intent. Delivery address, notes, pickup and option flags come from intent extras, and
 * getCartArrayList flattens everything into one mixed list for OrderDetailsAdapter. sendRequest
 * either converts prescription image files to Base64 first, resuming in onFileConvertedToBitmap,
 * or submits straight through sendRequestView. The onSendRequest* callbacks then either log
 * analytics, clear the table and open OffersActivity, or show a dialog. The autoAccept field links
 * the place-order and proceed paths to the success callback.
 */
package com.cytafen.ios.ui.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.BottomItemDecoration;
import com.cytafen.ios.componets.ConfirmPlaceOrderDialog;
import com.cytafen.ios.componets.ErrorDialog;
import com.cytafen.ios.componets.FileToBitmap;
import com.cytafen.ios.componets.LoadingDialog;
import com.cytafen.ios.componets.NotificationBannerDialog;
import com.cytafen.ios.componets.ProceedOrCancelDialog;
import com.cytafen.ios.componets.TopItemDecoration;
import com.cytafen.ios.core.presenters.SendRequestPresenter;
import com.cytafen.ios.core.views.SendRequestView;
import com.cytafen.ios.managers.Events.EventsLogger;
import com.cytafen.ios.managers.Events.FirebaseAnalyticsEvents;
import com.cytafen.ios.managers.SessionManager;
import com.cytafen.ios.models.Address;
import com.cytafen.ios.models.Cart;
import com.cytafen.ios.models.Offer;
import com.cytafen.ios.models.Request;
import com.cytafen.ios.models.SearchedProduct;
import com.cytafen.ios.models.programs.PlanDoseItem;
import com.cytafen.ios.ui.adapters.OrderDetailsAdapter;
import com.cytafen.ios.utils.Util;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Acts as both the screen and the listener for every dialog, adapter and converter callback it
 * creates, so each of those components reports back into this one instance.
 */
public class SendRequestActivity extends SuperActivity implements View.OnClickListener, SendRequestPresenter,
        FileToBitmap.ConvertToBase64, ErrorDialog.ErrorDialogInterface, NotificationBannerDialog.NotificationBannerDialogInterface,
        ProceedOrCancelDialog.ProceedOrCancelInterface, OrderDetailsAdapter.OrderDetailAdapterInterface, ConfirmPlaceOrderDialog.ConfirmPlaceOrderCallback {
    private SendRequestView sendRequestView;
    private RecyclerView recyclerView;
    private OrderDetailsAdapter adapter;
    private LoadingDialog loadingDialog;
    /**
     * Stays null unless the launch extras carry shipping_Info; submits of cart rows are skipped
     * while it is null.
     */
    private Address address;
    private boolean pickup;
    private boolean autoAccept;
    private String generalNotes;
    private boolean requestDetails;
    private double estimatePrice;
    private int hasUnit;
    /**
     * Null until onDataBaseChanged runs; its indexes are the keys used for prescription images
     * during Base64 conversion.
     */
    private ArrayList<Cart> cartList;
    private ErrorDialog errorDialog;
    private NotificationBannerDialog notificationBannerDialog;
    /**
     * Starts as an empty string in bindViews and is replaced only by a non-null promo_code extra.
     */
    private String promoCode;
    private ProceedOrCancelDialog proceedOrCancelDialog;
    private boolean mustHaveAllItems;
    private boolean acceptAlternative;
    private boolean contactByWhatsapp;
    private ConfirmPlaceOrderDialog confirmPlaceOrderDialog;
    /**
     * Set only by checkPlanDoseItems, which runs when the cart list is empty, so these program
     * fields are read only on the program path.
     */
    private List<PlanDoseItem> planDoseItems;
    private String pharmacyId;
    private String patientProgramId;
    private String patientProgramName;

    public SendRequestActivity() {
        autoAccept = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_request);
        // Lets content draw behind the status bar; the AppBar top padding set in bindViews makes
        // up for that space.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        bindViews();
        // Must run after bindViews, because setEditOrderScreen adds a decoration to recyclerView
        // and would fail on a null view.
        checkIntent();
    }

    private void bindViews() {
        sendRequestView = new SendRequestView(this, this);
        recyclerView = findViewById(R.id.recyclerView);
        adapter = new OrderDetailsAdapter(this, true, this);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        TopItemDecoration itemDecoration = new TopItemDecoration((int) Util.convertDpToPixel(8, this), false);
        recyclerView.addItemDecoration(itemDecoration);
        loadingDialog = new LoadingDialog(this, R.style.LoadingDialog);
        requestDetails = false;
        estimatePrice = 0;
        hasUnit = 0;
        errorDialog = new ErrorDialog(this, R.style.ErrorDialog, this);
        notificationBannerDialog = new NotificationBannerDialog(this, R.style.DialogNotification, this);
        promoCode = "";
        proceedOrCancelDialog = new ProceedOrCancelDialog(this, R.style.RegistrationDialog, this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        AppBarLayout appBarLayout = findViewById(R.id.appBar);
        // Pads the AppBar by the status bar height because onCreate lays the window out
        // fullscreen.
        appBarLayout.setPadding(0, Util.getStatusBarHeight(this), 0, 0);
        CollapsingToolbarLayout collapsingToolbarLayout = findViewById(R.id.collapsing_toolbar);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/" + "TheSansArabic-Light.otf");
        collapsingToolbarLayout.setCollapsedTitleTypeface(typeface);
        collapsingToolbarLayout.setExpandedTitleTypeface(typeface);
        confirmPlaceOrderDialog = new ConfirmPlaceOrderDialog(this, R.style.RegistrationDialog, this);
    }

    private void checkIntent() {
        if (getIntent().getExtras() != null) {
            // Address, notes and pickup are read only under this flag; the three option flags
            // below are read whenever any extras exist, with defaults false, true and false.
            if (getIntent().getExtras().getBoolean("shipping_Info")) {
                requestDetails = false;
                setEditOrderScreen();
                address = (Address) getIntent().getExtras().get("address");
                generalNotes = getIntent().getExtras().getString("general_notes");
                pickup = getIntent().getExtras().getBoolean("pickup");
            }
            mustHaveAllItems = getIntent().getBooleanExtra("must_have_all_items", false);
            acceptAlternative = getIntent().getBooleanExtra("accept_alternative", true);
            contactByWhatsapp = getIntent().getBooleanExtra("contact_option", false);
        }
        if (getIntent().getStringExtra("promo_code") != null) {
            promoCode = getIntent().getStringExtra("promo_code");
        }
    }

    private void setEditOrderScreen() {
        // Adds 58 dp of extra bottom spacing, only on the shipping-info screen.
        BottomItemDecoration bottomItemDecoration = new BottomItemDecoration((int) Util.convertDpToPixel(58, this), false);
        recyclerView.addItemDecoration(bottomItemDecoration);
    }

    /**
     * Builds rows in a fixed order: the price string, the data items, an optional title plus
     * address, a mobile title plus marker 1, a delivery title plus marker 2 for pickup or 3
     * otherwise, and an optional notes title plus marker 4. For example, two cart items with an
     * address, delivery and no notes give nine rows.
     */
    private ArrayList<Object> getCartArrayList(List<?> data) {
        ArrayList<Object> arrayList = new ArrayList<>();
        arrayList.add(Util.addCurrencyToPrice(this, estimatePrice + ""));
        arrayList.addAll(data);
        if (address != null) {
            String title = getResources().getString(R.string.delivery_information);
            arrayList.add(title);
            arrayList.add(address);
        }
        String mobile = getResources().getString(R.string.mobile_number);
        arrayList.add(mobile);
        arrayList.add(1);
        String method = getResources().getString(R.string.delivery_type);
        arrayList.add(method);
        if (pickup)
            arrayList.add(2);
        else
            arrayList.add(3);
        if (generalNotes != null && !generalNotes.isEmpty()) {
            String notes = getResources().getString(R.string.note_to_pharmacy);
            arrayList.add(notes);
            arrayList.add(4);
            // Hands the notes to the adapter directly, since the list itself carries only the
            // marker 4 for that row.
            adapter.generalNotes = generalNotes;
        }
        return arrayList;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    /**
     * The parameter shadows the autoAccept field and is passed through to the request or the
     * converter. The field itself is only read later in onSendRequestSuccess.
     */
    private void sendRequest(boolean autoAccept) {
        if (Util.isNetworkAvailable(this)) {
            // Stays shown until a success, no-pharmacy or failure callback dismisses it.
            loadingDialog.show();
            if (cartList.size() > 0) {
                // Maps each cart index whose type is "image" to its prescription file, so the
                // converted strings can be written back to the same Cart entries.
                HashMap<Integer, File> prescription = new HashMap<>();
                for (int i = 0; i < cartList.size(); i++) {
                    if (cartList.get(i).type.equals("image"))
                        prescription.put(i, new File(cartList.get(i).prescriptionImage));
                }
                if (prescription.size() > 0)
                    new FileToBitmap(this, this, autoAccept).execute(prescription);
                else if (address != null && cartList != null && cartList.size() > 0) {
                    sendRequestView.sendRequest(address.id, pickup, generalNotes, promoCode, cartList,
                            autoAccept, acceptAlternative, mustHaveAllItems, contactByWhatsapp);
                    if (promoCode != null && !promoCode.isEmpty()) {
                        // The promo event is logged only on this direct path, not after image
                        // conversion.
                        FirebaseAnalyticsEvents.instance.handleAddedPromoCode(promoCode);
                    }
                }
            } else {
                // An empty cart means program items are shown, so a program request is sent using
                // the step of the last dose item. With three items, that is index 2.
                sendRequestView.createPSPRequest(address.id, pickup, autoAccept, pharmacyId, true,
                        generalNotes, patientProgramId, planDoseItems.get(planDoseItems.size() - 1).getStep());
            }
        } else {
            errorDialog.show();
            errorDialog.errorMessageTextView.setText(getResources().getString(R.string.no_internet_connection));
        }
    }

    private void openOffersActivity(Request request, boolean autoAccept) {
        Intent intent = new Intent(SendRequestActivity.this, OffersActivity.class);
        intent.putExtra("request_id", request.id);
        intent.putExtra("request_code", request.requestCode);
        intent.putExtra("created_at", request.createdAt);
        intent.putExtra("from_home", false);
        intent.putExtra("successful_order", true);
        // Takes the autoAccept field, not the request's own flag, so this extra reflects whether
        // the place-order or proceed path set the field.
        intent.putExtra("auto_accept", autoAccept);
        intent.putExtra("without_offers", true);
        intent.putExtra("is_program", patientProgramId != null);
        startActivity(intent);
    }

    @Override
    public void onSendRequestSuccess(Request request) {
        loadingDialog.dismiss();
        // The saved pharmacy note is cleared on success and on the no-pharmacy result, but kept on
        // failure so a retry still has it.
        SessionManager.getInstance().noteToPharamacy = "";
        if (request.autoAccept) {
            EventsLogger.logOrderAutomaticallyCheckoutEvent(SessionManager.getInstance().getUsername(),
                    SessionManager.getInstance().getPhoneNumber(), SessionManager.getInstance().getEmail(), request.id,
                    request.requestCode, cartList.size(), "EGP", estimatePrice);
        }else{
            EventsLogger.logGetOffersCheckOutEvent(SessionManager.getInstance().getUsername(),
                    SessionManager.getInstance().getPhoneNumber(), SessionManager.getInstance().getEmail(), request.id,
                    request.requestCode, cartList.size(), "EGP", estimatePrice);
        }
        // An empty cart means the program path was used, so program analytics are logged with the
        // dose items instead.
        if (cartList.size() > 0) {
            FirebaseAnalyticsEvents.instance.handleClickedOnPlaceOrder(cartList, address.googleAddress);
        } else {
            FirebaseAnalyticsEvents.instance.handlePlacedPSPOrder(patientProgramName, planDoseItems, estimatePrice);
        }
        // Clears the local table before leaving, so the sent items are not shown again.
        sendRequestView.deleteAllFromTable();
        openOffersActivity(request, autoAccept);
        // Resets the field after opening offers; get-offers sends never touch it, so without the
        // reset a later success would carry auto_accept true.
        autoAccept = false;
    }

    @Override
    public void onSendRequestSuccessButNoPharmacy(String message) {
        loadingDialog.dismiss();
        SessionManager.getInstance().noteToPharamacy = "";
        errorDialog.show();
        errorDialog.errorMessageTextView.setText(message);
    }

    @Override
    public void onSendRequestFailure(String message, int statusCode) {
        loadingDialog.dismiss();
        switch (statusCode) {
            // A 401 ends the session and opens login; this screen stays on the back stack.
            case 401:
                SessionManager.getInstance().logoutUser();
                openLoginActivity();
                break;
            case 403:
                proceedOrCancelDialog.show();
                // Tags the dialog with 403 so that handleDialogOptional sends its buttons to
                // navigation instead of a resend.
                proceedOrCancelDialog.setOptionalObject(statusCode);
                proceedOrCancelDialog.setDialogText(new String[]{getString(R.string.edit_order)}, message);
                break;
            default:
                errorDialog.show();
                errorDialog.errorMessageTextView.setText(message);
                break;
        }
    }

    @Override
    public void onDataBaseChanged(List<Cart> data) {
        if (!requestDetails) {
            // The cast needs the caller to pass an ArrayList; any other List type throws
            // ClassCastException.
            cartList = (ArrayList<Cart>) data;
            // The estimate is rebuilt from zero on every change. For example, items priced 10 with
            // count 3 and 5 with count 1 give 35.
            estimatePrice = 0;
            if (data.size() > 0) {
                for (Cart cart : data) {
                    estimatePrice += (cart.price * cart.itemCount);
                }
                adapter.addData(getCartArrayList(data), false);
            } else {
                checkPlanDoseItems();
            }
        }
    }

    /**
     * Reads the program extras straight from the launch intent. Rows are added only when both the
     * program id and the dose list are present; otherwise the list stays empty.
     */
    private void checkPlanDoseItems() {
        planDoseItems = getIntent().getParcelableArrayListExtra("dose_items");
        pharmacyId = getIntent().getStringExtra("pharmacy_id");
        patientProgramId = getIntent().getStringExtra("patient_program_id");
        patientProgramName = getIntent().getStringExtra("patient_program");
        if (patientProgramId != null && planDoseItems != null) {
            for (PlanDoseItem item : planDoseItems) {
                // Adds onto the zero set by onDataBaseChanged, so the estimate is the plain sum of
                // dose prices, with no count factor.
                estimatePrice += item.getPrice();
            }
            // Passes true here, where cart rows pass false.
            adapter.addData(getCartArrayList(planDoseItems), true);
        }
    }

    @Override
    public void OnDataBaseSearchChanged(List<SearchedProduct> RecentSearchList) {
    }

    @Override
    public void onFileConvertedToBitmap(HashMap<Integer, String> base64, boolean autoAccept) {
        // Keys are the cart indexes collected in sendRequest. Each entry is removed once its
        // string is stored, so the map is empty afterwards.
        Iterator iterator = base64.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, String> mapEntry = (Map.Entry<Integer, String>) iterator.next();
            Integer identifier = mapEntry.getKey();
            String bitmapString = mapEntry.getValue();
            cartList.get(identifier).base64 = bitmapString;
            iterator.remove();
        }
        // Repeats the checks of the direct path; without an address the request is not sent.
        if (address != null && cartList != null && cartList.size() > 0) {
            sendRequestView.sendRequest(address.id, pickup, generalNotes, promoCode, cartList,
                    autoAccept, acceptAlternative, mustHaveAllItems, contactByWhatsapp);
        }
    }

    @Override
    public void onCloseErrorDialog() {
        errorDialog.dismiss();
    }

    private void openLoginActivity() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    private void openCartActivity() {
        Intent intent = new Intent(SendRequestActivity.this, CartActivity.class);
        intent.putExtra("send_request", true);
        startActivity(intent);
    }

    /**
     * Reads the broadcast's own extras, so later getIntent() reads, such as checkPlanDoseItems,
     * still see the launch extras.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getExtras() != null && intent.getExtras().getBoolean("new_notification"))
                notificationBannerDialog.show();
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so the banner can show only while the screen
        // is visible, and each register has a matching unregister.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, new IntentFilter("MyData"));
    }

    @Override
    protected void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
    }

    private void openHomeActivity() {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("notifications", true);
        startActivity(intent);
    }

    @Override
    public void onBannerClicked() {
        openHomeActivity();
    }

    @Override
    public void onProceedClicked(Offer offer) {
        proceedOrCancelDialog.dismiss();
        // For a 403 prompt, proceed means leaving to edit the order, so no request is resent.
        if (handleDialogOptional(true)) return;
        // Sets the field so that onSendRequestSuccess opens offers with auto_accept true.
        autoAccept = true;
        sendRequest(autoAccept);
    }

    @Override
    public void onCancelClicked() {
        proceedOrCancelDialog.dismiss();
        handleDialogOptional(false);
    }

    private boolean handleDialogOptional(boolean proceed) {
        Object optionalObject = proceedOrCancelDialog.getOptionalObject();
        // Clears the tag before checking it, so a later use of the dialog is not taken for the 403
        // case.
        proceedOrCancelDialog.setOptionalObject(null);
        if (optionalObject != null && optionalObject instanceof Integer && optionalObject.equals(403)) {
            // Proceed goes back to the previous screen; cancel closes this screen and opens
            // HomeActivity. Both return true, so the caller stops there.
            if (proceed) onBackPressed();
            else {
                finish();
                startActivity(new Intent(this, HomeActivity.class));
            }
            return true;
        }
        return false;
    }

    @Override
    public void onPlaceOrderButtonPressed() {
        // Placing the order waits for the confirm dialog; the send happens in
        // onConfirmPlaceOrderClicked.
        confirmPlaceOrderDialog.show();
    }

    @Override
    public void onGetOffersButtonPressed() {
        // Leaves the autoAccept field unchanged, so the offers screen gets whatever value the
        // field holds.
        sendRequest(false);
    }

    @Override
    public void onConfirmPlaceOrderClicked() {
        // Sets the field so the success callback passes auto_accept true, then reuses the same
        // send path as get offers.
        autoAccept = true;
        sendRequest(autoAccept);
    }

}
