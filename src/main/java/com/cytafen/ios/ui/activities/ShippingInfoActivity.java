/*
 * Collects delivery choices for an order and forwards them, with the plan dose items and program
 * ids taken from the launching intent, to SendRequestActivity. The address list is fetched through
 * ShippingInfoView on every resume, and the results come back through onGetAddressesSuccess or
 * onGetAddressesFailure. Those callbacks choose a default address and wire the address button.
 * Picking, adding or editing an address goes through AddressesFragment callbacks, which either set
 * selectedAddress or start an address screen for a result, guarded by isMapActivityIsOpened. The
 * notes text is mirrored into SessionManager on each edit, and a local broadcast receiver shows a
 * notification banner while the activity is started.
 */
package com.cytafen.ios.ui.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Switch;

import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.AppBarStateChangeListener;
import com.cytafen.ios.componets.ErrorDialog;
import com.cytafen.ios.componets.LoadingDialog;
import com.cytafen.ios.componets.NotificationBannerDialog;
import com.cytafen.ios.core.presenters.ShippingInfoPresenter;
import com.cytafen.ios.core.views.ShippingInfoView;
import com.cytafen.ios.managers.Events.EventsLogger;
import com.cytafen.ios.managers.SessionManager;
import com.cytafen.ios.models.Address;
import com.cytafen.ios.models.User;
import com.cytafen.ios.models.programs.PlanDoseItem;
import com.cytafen.ios.ui.fragments.AddressesFragment;
import com.cytafen.ios.utils.Util;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.ArrayList;

/**
 * Acts as its own click listener, its presenter callback target, and its dialog and
 * address-fragment callback target, so the collaborators created in bindViews all call back into
 * this instance.
 */
public class ShippingInfoActivity extends SuperActivity implements View.OnClickListener, ShippingInfoPresenter
        , ErrorDialog.ErrorDialogInterface, NotificationBannerDialog.NotificationBannerDialogInterface, AddressesFragment.AddressesDialogCallBack {

    private Button nextBtn;
    private FrameLayout rootView;
    private ShippingInfoView shippingInfoView;
    private AppBarLayout appBarLayout;
    private CollapsingToolbarLayout collapsingToolbarLayout;
    /**
     * Set only by the app bar state listener to "collapsed", "idle" or "expanded"; it stays null
     * until the first state change and is forwarded unchanged as the "state" extra.
     */
    private String appBarState;
    private EditText generalNotes, promoCode;
    private Button phoneNumber;
    private RadioGroup deliveryGroup, paymentMethodGroup, preferredComMethodGroup;
    private Switch acceptAlternativesSwitch, offersMustHaveAllItemsSwitch;
    private User userGson;
    private LinearLayout acceptAlternativesLayout, offersMustHaveAllItemsLayout, communicationMethodLayout;
    /**
     * One request code serves both the edit screen and the create screen, so onActivityResult
     * cannot tell them apart and relies on the result code instead.
     */
    private final int PLACE_PICKER_REQUEST = 2;
    /**
     * isMapActivityIsOpened blocks a second address screen from starting until onResume clears it;
     * isEdit picks the edit screen over the create screen in openMapActivity.
     */
    private boolean isEdit, isMapActivityIsOpened = false;
    /**
     * address is read only when isEdit is true; selectedAddress is what gets forwarded, and while
     * it is null the Next button shows an error instead.
     */
    private Address address, selectedAddress = null;
    private Button selectAddressBtn;
    private ErrorDialog errorDialog;
    public LoadingDialog loadingDialog;
    private ArrayList<Address> addresses;
    private NotificationBannerDialog notificationBannerDialog;
    private ArrayList<PlanDoseItem> planDoseItems;
    private String pharmacyId;
    private String patientProgramId;
    private String patientProgramName;
    private AddressesFragment addressesFragment;
    /**
     * -1 means no address list has arrived yet; after that it holds the previous list size, which
     * is used to detect a newly added address.
     */
    private int addressesCount = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipping_info);
        // The layout-fullscreen flags let content draw under the status bar, which is why
        // bindViews pads the app bar by the status bar height.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        bindViews();
        setListeners();
        // Must run after bindViews because it toggles layouts that bindViews looks up.
        getPSPplanDoseItems();
    }

    private void getPSPplanDoseItems() {
        planDoseItems = getIntent().getParcelableArrayListExtra("dose_items");
        pharmacyId = getIntent().getStringExtra("pharmacy_id");
        patientProgramId = getIntent().getStringExtra("patient_program_id");
        patientProgramName = getIntent().getStringExtra("patient_program");
        // A program id means the order comes from a patient program, so both switches are hidden;
        // their checked state is still read when the notes are built.
        if (patientProgramId != null) {
            acceptAlternativesLayout.setVisibility(View.GONE);
            offersMustHaveAllItemsLayout.setVisibility(View.GONE);
        } else {
            acceptAlternativesLayout.setVisibility(View.VISIBLE);
            offersMustHaveAllItemsLayout.setVisibility(View.VISIBLE);
        }
    }


    private void bindViews() {
        // May be null; a VIP user loses the communication-method choice here, and
        // openOrderDetailsActivity then also omits the contact note.
        userGson = SessionManager.getInstance().getUserGson();
        rootView = findViewById(R.id.rootView);
        shippingInfoView = new ShippingInfoView(this, this, rootView);
        nextBtn = findViewById(R.id.next_btn);
        generalNotes = findViewById(R.id.add_note_et);
        promoCode = findViewById(R.id.et_promo);
        // Restores the note that the text watcher saved to the session, so text survives leaving
        // and reopening this screen.
        generalNotes.setText(SessionManager.getInstance().noteToPharamacy);
        phoneNumber = findViewById(R.id.phone_number);
        phoneNumber.setText(SessionManager.getInstance().getPhoneNumber());
        appBarLayout = findViewById(R.id.appBar);
        loadingDialog = new LoadingDialog(this, R.style.LoadingDialog);
        deliveryGroup = findViewById(R.id.delivery_method_group);
        acceptAlternativesLayout = findViewById(R.id.accept_alternative_layout);
        offersMustHaveAllItemsLayout = findViewById(R.id.offer_must_have_layout);
        acceptAlternativesSwitch = findViewById(R.id.accept_alternative_switch);
        offersMustHaveAllItemsSwitch = findViewById(R.id.offer_must_have_switch);
        paymentMethodGroup = findViewById(R.id.payment_method_group);
        preferredComMethodGroup = findViewById(R.id.preferred_com_method_group);
        communicationMethodLayout = findViewById(R.id.com_method_layout);

        selectAddressBtn = findViewById(R.id.select_address_btn);
        errorDialog = new ErrorDialog(this, R.style.ErrorDialog, this);

        notificationBannerDialog = new NotificationBannerDialog(this, R.style.DialogNotification, this);
        isEdit = false;

        collapsingToolbarLayout = findViewById(R.id.collapsing_toolbar);

        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/TheSansArabic-Light.otf");

        collapsingToolbarLayout.setCollapsedTitleTypeface(typeface);
        collapsingToolbarLayout.setExpandedTitleTypeface(typeface);

        if (userGson != null && userGson.vip) {
            communicationMethodLayout.setVisibility(View.GONE);
        }

        Toolbar toolbar = findViewById(R.id.toolbar);

        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        AppBarLayout appBarLayout = findViewById(R.id.appBar);

        appBarLayout.setPadding(0, Util.getStatusBarHeight(this), 0, 0);

        // Created once and reused; setAddressButton refreshes its list and selection before each
        // show.
        addressesFragment = new AddressesFragment(this);

    }

    private void setListeners() {

        nextBtn.setOnClickListener(this);

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                appBarLayout.getY();
                appBarLayout.getTotalScrollRange();
            }
        });

        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Any state other than COLLAPSED or IDLE is recorded as "expanded".
                if (state.equals(State.COLLAPSED)) {
                    appBarState = "collapsed";
                } else if (state.equals(State.IDLE)) {
                    appBarState = "idle";
                } else {
                    appBarState = "expanded";
                }
            }
        });

        generalNotes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Stores the note on every change so that bindViews can restore it the next time
                // the screen is created.
                SessionManager.getInstance().noteToPharamacy = editable.toString();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume so that addresses created or edited on the address screens show
        // up. The flag reset then allows another address screen to open.
        getAddresses();
        isMapActivityIsOpened = false;
    }

    private void getAddresses() {
        if (Util.isNetworkAvailable(this)) {
            // The loading dialog is dismissed by hideDialog in either presenter callback.
            loadingDialog.show();
            shippingInfoView.getAddresses();
        } else {
            errorDialog.show();
            errorDialog.errorMessageTextView.setText(getResources().getString(R.string.no_internet_connection));
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.next_btn) {
            if (selectedAddress != null) {
                openOrderDetailsActivity();
            } else {
                errorDialog.show();
                errorDialog.errorMessageTextView.setText(getResources().getString(R.string.please_add_your_address));
            }

        }
    }

    private void openOrderDetailsActivity() {
        // Reads the radio and switch state once; the same values feed the notes text, the boolean
        // extras and the analytics event.
        boolean isPickUp = deliveryGroup.getCheckedRadioButtonId() == R.id.pick_up_radio;
        boolean isPaymentMethodCard = paymentMethodGroup.getCheckedRadioButtonId() == R.id.payment_card_radio;
        boolean isAcceptAlternative = acceptAlternativesSwitch.isChecked();
        boolean isCompleteOrder = offersMustHaveAllItemsSwitch.isChecked();
        boolean isContactWhatsApp = preferredComMethodGroup.getCheckedRadioButtonId() == R.id.whatsapp_radio;
        Intent intent = new Intent(this, SendRequestActivity.class);
        intent.putExtra("shipping_Info", true);
        intent.putExtra("address", selectedAddress);

        String generalNotesValue;

        // The notes are built line by line: the payment line, the user's note if it is not empty,
        // the alternatives line, the completeness line, then the contact line. For example, cash
        // with an empty note, alternatives on, completeness off and phone contact for a non-VIP
        // user gives four lines: cash_on_delivery, accepts_alternatives_note,
        // offer_can_be_incomplete_note, phone_communication_method_note.
        if (isPaymentMethodCard) {
            if (!generalNotes.getText().toString().isEmpty()) {
                generalNotesValue = getResources().getString(R.string.payment_card_on_delivery) + "\n" + generalNotes.getText().toString();
            } else {
                generalNotesValue = getResources().getString(R.string.payment_card_on_delivery);
            }
        } else {
            if (!generalNotes.getText().toString().isEmpty()) {
                generalNotesValue = getResources().getString(R.string.cash_on_delivery) + "\n" + generalNotes.getText().toString();
            } else {
                generalNotesValue = getResources().getString(R.string.cash_on_delivery);
            }
        }

        if (!isAcceptAlternative) {
            generalNotesValue = generalNotesValue + "\n" + getResources().getString(R.string.no_alternatives_note);
        } else {
            generalNotesValue = generalNotesValue + "\n" + getResources().getString(R.string.accepts_alternatives_note);
        }

        if (isCompleteOrder) {
            generalNotesValue = generalNotesValue + "\n" + getResources().getString(R.string.offer_must_be_complete_note);
        } else {
            generalNotesValue = generalNotesValue + "\n" + getResources().getString(R.string.offer_can_be_incomplete_note);
        }
        // A missing user is treated like a non-VIP user, so the contact line is added.
        if (userGson != null) {
            if (!userGson.vip) {
                if (isContactWhatsApp) {
                    generalNotesValue = generalNotesValue + "\n" + getResources().getString(R.string.whatsapp_communication_method_note);
                } else {
                    generalNotesValue = generalNotesValue + "\n" + getResources().getString(R.string.phone_communication_method_note);
                }
            }
        } else {
            if (isContactWhatsApp) {
                generalNotesValue = generalNotesValue + "\n" + getResources().getString(R.string.whatsapp_communication_method_note);
            } else {
                generalNotesValue = generalNotesValue + "\n" + getResources().getString(R.string.phone_communication_method_note);
            }
        }


        intent.putExtra("general_notes", generalNotesValue);
        intent.putExtra("pickup", isPickUp);
        intent.putExtra("state", appBarState);
        intent.putExtra("must_have_all_items", isCompleteOrder);
        intent.putExtra("accept_alternative", isAcceptAlternative);
        intent.putExtra("contact_option", isContactWhatsApp);

        // The code is sent only when it is non-blank after trimming, but the untrimmed original
        // text is what gets put in the extra.
        if (!promoCode.getText().toString().toLowerCase().trim().equals("")) {
            intent.putExtra("promo_code", promoCode.getText().toString());
        }

        // These extras are passed through unchanged from the intent that started this activity.
        intent.putExtra("dose_items", planDoseItems);
        intent.putExtra("pharmacy_id", pharmacyId);
        intent.putExtra("patient_program_id", patientProgramId);
        intent.putExtra("patient_program", patientProgramName);

        // Whether a note was typed is logged as the string "true" or "false"; selectedAddress is
        // known to be non-null here because onClick checks it first.
        EventsLogger.logDeliveryInfoScreenEvent(SessionManager.getInstance().getUsername(), SessionManager.getInstance().getPhoneNumber(),
                SessionManager.getInstance().getEmail(), selectedAddress.id, selectedAddress.googleAddress, isPickUp ? "pick up" : "delivery",
                (isPaymentMethodCard ? "Payment Card on delivery" : "Cash on delivery"), (generalNotes.getText().toString().isEmpty() ? "false" : "true"), promoCode.getText().toString());

        startActivity(intent);

    }

    /**
     * Edit mode sends the current address as a string to AddressDetailsActivity; otherwise the
     * intent is replaced by one for DeliveryMapActivity with create_address set. The loading
     * dialog is hidden after starting either one.
     */
    private void openMapActivity() {
        Intent intent = new Intent(this, AddressDetailsActivity.class);
        if (isEdit) {
            intent.putExtra("is_edit", isEdit);
            intent.putExtra("address", address.toString());
        } else {
            intent = new Intent(this, DeliveryMapActivity.class);
            intent.putExtra("create_address", true);
        }
        startActivityForResult(intent, PLACE_PICKER_REQUEST);
        hideDialog();
    }

    private void hideDialog() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    private void addNewAddress() {
        // Clears edit mode so that openMapActivity chooses the create screen.
        isEdit = false;
        if (!isMapActivityIsOpened) {
            isMapActivityIsOpened = true;
            openMapActivity();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 33 with extras selects the address parsed from the "address" extra; any
        // other result is ignored here, and the list is reloaded in onResume anyway.
        if (requestCode == PLACE_PICKER_REQUEST) {
            if (resultCode == CREATE_ADDRESS_RESULT) {
                Bundle values = null;
                if (data != null) {
                    values = data.getExtras();
                }
                if (values != null)
                    setSelectedAddress(Address.create(values.getString("address", "")));
            }
        }
    }

    public static final int CREATE_ADDRESS_RESULT = 33;

    /**
     * Switches the button to show the address label with a change icon; a click hands the current
     * list and selection to the fragment. The isAdded check stops it from being shown twice on a
     * quick double tap.
     */
    private void setAddressButton(String title) {
        selectAddressBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.btn_change, 0);
        selectAddressBtn.setText(title);
        selectAddressBtn.setOnClickListener(view -> {
            addressesFragment.addresses = addresses;
            addressesFragment.selectedAddress = selectedAddress;
            if (!addressesFragment.isAdded()) {
                addressesFragment.show(getSupportFragmentManager(), "");
            }
        });
    }

    @Override
    public void onAddressSelected(Address address) {
        setSelectedAddress(address);
    }

    @Override
    public void onAddAddressClicked() {
        addNewAddress();
    }

    @Override
    public void onEditClicked(Address address) {
        editAddress(address);
    }

    private void editAddress(Address address) {
        // Selects the edited address right away, then opens the edit screen unless one is already
        // open.
        isEdit = true;
        this.address = address;
        setSelectedAddress(address);
        if (!isMapActivityIsOpened) {
            isMapActivityIsOpened = true;
            openMapActivity();
        }
    }


    @Override
    protected void onDestroy() {
        // Dismisses the loading dialog before destruction so it is not left attached to a finished
        // window.
        hideDialog();
        super.onDestroy();
    }


    @Override
    public void onGetAddressesSuccess(ArrayList<Address> addresses) {
        // The first response (count -1) selects the first address, if there is one. Later
        // responses select the last address only when the list grew; for example, going from 2 to
        // 3 addresses selects addresses.get(2). If the size is equal or smaller, the current
        // selection stays.
        if (addresses.size() > addressesCount && addressesCount != -1) {
            setSelectedAddress(addresses.get(addresses.size() - 1));
        } else if (addressesCount == -1 && addresses.size() > 0) {
            setSelectedAddress(addresses.get(0));
        }
        addressesCount = addresses.size();
        hideDialog();
        this.addresses = addresses;
        // With no selection, an empty list turns the button into an add-address action; otherwise
        // it opens the picker.
        if (selectedAddress == null) {
            if (addresses.isEmpty()) {
                selectAddressBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.btn_add, 0, 0, 0);
                selectAddressBtn.setText(getString(R.string.add_delivery_address));
                selectAddressBtn.setOnClickListener(view -> addNewAddress());
            } else {
                setAddressButton(getString(R.string.select_from_addresses));
            }
        }
    }

    private void setSelectedAddress(Address address) {
        selectedAddress = address;
        // The label falls back to googleAddress when the title is null or empty; the address
        // itself must not be null.
        if (selectedAddress.title == null || selectedAddress.title.isEmpty()) {
            setAddressButton(selectedAddress.googleAddress);
        } else {
            setAddressButton(selectedAddress.title);
        }
    }

    @Override
    public void onGetAddressesFailure(String errorMessage, int errorCode) {
        hideDialog();
        // A 401 clears the session and opens login; this activity is not finished, so it remains
        // in the back stack.
        if (errorCode == 401) {
            SessionManager.getInstance().logoutUser();
            openLoginActivity();
        } else {
            errorDialog.show();
            errorDialog.errorMessageTextView.setText(errorMessage);
        }
    }

    @Override
    public void onCloseErrorDialog() {
        errorDialog.dismiss();
    }

    private void openLoginActivity() {
        startActivity(new Intent(this, LoginActivity.class));
    }

    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Replaces the activity's intent with the broadcast intent; the program extras were
            // already copied into fields in onCreate, so they are unaffected. The banner shows
            // only when "new_notification" is true.
            setIntent(intent);
            if (getIntent().getExtras() != null) {
                if (getIntent().getExtras().getBoolean("new_notification")) {
                    notificationBannerDialog.show();
                }
            }
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        // Register to receive messages.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
                new IntentFilter("MyData"));
    }

    @Override
    protected void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
    }

    @Override
    public void onBannerClicked() {
        openHomeActivity();
    }

    private void openHomeActivity() {
        Intent intent = new Intent(this, HomeActivity.class);
        // The notifications flag tells HomeActivity to open on notifications when the banner is
        // tapped.
        intent.putExtra("notifications", true);
        startActivity(intent);
    }
}
