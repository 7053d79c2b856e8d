/*
 * Shows the user's cart as a list and moves them from it to checkout, signing them in first if
 * needed. A CartView is built with this activity as its presenter: cart changes arrive in
 * onDataBaseChanged, and the adapter's delete, quantity and package callbacks are passed back to
 * it to persist. The checkout button opens a sign-in dialog, the verification screen or shipping
 * info, depending on the SessionManager state. Facebook and Google sign-in run through
 * SignInDialogView, with their activity results sent back to it, and end in onSocialSuccess or
 * onSocialFailure. The afterLogin and openHome flags, set along the way, decide what the back
 * button does.
 */
package com.cytafen.ios.ui.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.bumptech.glide.Glide;
import com.cytafen.ios.R;
import com.cytafen.ios.componets.AppBarStateChangeListener;
import com.cytafen.ios.componets.BottomItemDecoration;
import com.cytafen.ios.componets.ErrorDialog;
import com.cytafen.ios.componets.LoadingDialog;
import com.cytafen.ios.componets.NotificationBannerDialog;
import com.cytafen.ios.componets.SignInDialog;
import com.cytafen.ios.componets.TopItemDecoration;
import com.cytafen.ios.core.presenters.CartPresenter;
import com.cytafen.ios.core.presenters.SignInDialogPresenter;
import com.cytafen.ios.core.views.CartView;
import com.cytafen.ios.core.views.SignInDialogView;
import com.cytafen.ios.managers.Events.EventsLogger;
import com.cytafen.ios.managers.SessionManager;
import com.cytafen.ios.models.Cart;
import com.cytafen.ios.models.Product;
import com.cytafen.ios.models.SearchedProduct;
import com.cytafen.ios.models.User;
import com.cytafen.ios.ui.adapters.OrderItemAdapter;
import com.cytafen.ios.utils.Util;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.android.material.appbar.AppBarLayout;
import com.skyfishjy.library.RippleBackground;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CartActivity extends SuperActivity implements View.OnClickListener, CartPresenter,
        OrderItemAdapter.OrderItemAdapterInterface, SignInDialog.SignInDialogInterface,
        SignInDialogPresenter,
        ErrorDialog.ErrorDialogInterface, NotificationBannerDialog.NotificationBannerDialogInterface {

    /**
     * Request code matched in onActivityResult to send the result to the Google sign-in handler
     * instead of the callback manager.
     */
    private static final int RC_SIGN_IN = 44444;
    /**
     * Result code returned to the caller when the user leaves with back after signing in here.
     */
    private static final int REFRESH_CODE_RESULT = 7763;

    private OrderItemAdapter orderItemAdapter;
    private RecyclerView recyclerView;
    private Button addItem;
    private Button nextBtn;
    /**
     * Social profile built in onFacebookSuccess or onGoogleSuccess; read later by onSocialSuccess
     * for the provider name and by the social sign-up path.
     */
    private User mUser;
    private TextView itemsNumberTextView;
    private AppBarLayout appBarLayout;
    private GestureImageView gestureImageView;
    private CartView cartView;
    private LoadingDialog loadingDialog;
    private ErrorDialog errorDialog;
    /**
     * Latest cart rows from CartView, kept so logEditCartEvent can read them.
     */
    private List<Cart> cartList;
    private LinearLayout itemsNumberLayout;
    private SignInDialogView signInDialogView;
    private SignInDialog signInDialog;
    private NotificationBannerDialog notificationBannerDialog;
    /**
     * Set from the "send_request" extra; makes back open HomeActivity once instead of the default
     * back action.
     */
    private boolean openHome;
    /**
     * True until the first cart delivery, so the edit-cart event is logged once per activity
     * instance.
     */
    private boolean firstOpen;
    /**
     * One of "expanded", "idle" or "collapsed", kept in step with the app bar and sent to
     * ShippingInfoActivity.
     */
    private String appBarState = "expanded";
    /**
     * Set after a successful social sign-in; takes priority over openHome in onBackPressed.
     */
    private boolean afterLogin = false;

    /**
     * Receives local "MyData" broadcasts while the activity is between onStart and onStop.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Replaces the activity's intent with the broadcast one. checkIntent runs only from
            // onCreate, so openHome is not re-read from it.
            setIntent(intent);
            if (getIntent().getExtras() != null) {
                if (getIntent().getExtras().getBoolean("new_notification")) {
                    notificationBannerDialog.show();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cart);

        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        bindViews();
        setListeners();
        checkIntent();
    }


    /**
     * Finds the views and builds the adapter, dialogs and CartView. It must run before
     * setListeners, which uses addItem, nextBtn, appBarLayout and itemsNumberLayout.
     */
    private void bindViews() {

        firstOpen = true;

        gestureImageView = findViewById(R.id.expanded_image);

        orderItemAdapter = new OrderItemAdapter(this, this);

        signInDialog = new SignInDialog(this, R.style.BottomDialogStyle, this);
        signInDialogView = new SignInDialogView(this, this);

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setAdapter(orderItemAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Adds 10dp of top spacing and 55dp of bottom spacing, converted to pixels, as item
        // decorations.
        recyclerView.addItemDecoration(new TopItemDecoration((int) Util.convertDpToPixel(10, this),
                false));
        recyclerView.addItemDecoration(new BottomItemDecoration((int) Util.convertDpToPixel(55, this),
                false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        addItem = findViewById(R.id.add_cart_btn);
        nextBtn = findViewById(R.id.next_btn);
        itemsNumberTextView = findViewById(R.id.tv_items_number);
        appBarLayout = findViewById(R.id.appBar);
        itemsNumberLayout = findViewById(R.id.layout_items_number);
        notificationBannerDialog = new NotificationBannerDialog(this, R.style.DialogNotification, this);
        cartView = new CartView(this, this);
        loadingDialog = new LoadingDialog(this, R.style.LoadingDialog);
        errorDialog = new ErrorDialog(this, R.style.ErrorDialog, this);

        openHome = false;

        RippleBackground rippleBackground = findViewById(R.id.content);
        rippleBackground.startRippleAnimation();
    }

    private void setListeners() {

        addItem.setOnClickListener(this);
        nextBtn.setOnClickListener(this);

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // fade the items counter out as the app bar collapses
                int value = 255 - (int) (appBarLayout.getY() / appBarLayout.getTotalScrollRange() * 255.0f * -1.0f);
                itemsNumberLayout.setAlpha(value / 255.0f);
            }
        });

        // A second listener tracks the discrete bar state; its string form is passed on to
        // ShippingInfoActivity.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {

                Log.v("TEST_STATE", state.name());

                if (state.equals(State.COLLAPSED)) {
                    appBarState = "collapsed";
                } else if (state.equals(State.IDLE)) {
                    appBarState = "idle";
                } else {
                    appBarState = "expanded";

                }
            }
        });

    }

    /**
     * Reads launch extras only. A missing "send_request" key reads as false, so openHome stays
     * false.
     */
    private void checkIntent() {

        if (getIntent().getExtras() != null) {

            if (getIntent().getExtras().getBoolean("send_request")) {

                openHome = true;
            }

        }

    }

    /**
     * After a sign-in here, back returns REFRESH_CODE_RESULT to the caller and finishes.
     * Otherwise, if the screen was opened with "send_request", the first back starts HomeActivity
     * without finishing this activity. Any later back uses the default behaviour.
     */
    @Override
    public void onBackPressed() {
        if (afterLogin) {
            Intent intent = new Intent();
            setResult(REFRESH_CODE_RESULT, intent);
            afterLogin = false;
            finish();
        } else if (openHome) {
            openHome = false;
            openHomeActivity(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {

        // setListeners attaches this listener to add_cart_btn and next_btn.
        switch (view.getId()) {
            case R.id.cancel_btn:
                finish();
                break;
            case R.id.add_cart_btn:
                openHomeActivity(false);
                break;
            case R.id.next_btn:

                // Three outcomes: logged out opens the sign-in dialog; logged in but not activated
                // opens verification; logged in and activated goes on to shipping info.
                if (!SessionManager.getInstance().isLoggedIn()) {
                    // Adding the same dialog fragment while it is already added throws, so
                    // repeated taps are ignored while it is showing.
                    if (!signInDialog.isAdded()) {
                        signInDialog.show(getSupportFragmentManager(), SignInDialog.SIGN_IN_DIALOG_TAG);
                    }
                } else if (SessionManager.getInstance().isLoggedIn() && !SessionManager.getInstance().isActivated()) {
                    openVerificationActivity();
                } else {
                    openShippingInfoActivity();
                }

                break;
        }
    }

    /**
     * In social mode the sign-up screen gets the pending mUser so it can finish registration;
     * otherwise it opens as plain registration.
     */
    private void openSignUpActivity(boolean isSocialLogin) {

        Intent intent = new Intent(this, SignUpActivity.class);

        if (isSocialLogin) {
            intent.putExtra("isRegisterActivity", false);
            intent.putExtra("isSocialLogin", true);
            intent.putExtra("user", mUser);
        } else {
            intent.putExtra("isRegisterActivity", true);
            intent.putExtra("isSocialLogin", false);
        }

        startActivity(intent);

    }

    private void openVerificationActivity() {
        Intent intent = new Intent(this, VerificationActivity.class);
        startActivity(intent);
    }

    private void openShippingInfoActivity() {
        Intent intent = new Intent(this, ShippingInfoActivity.class);
        intent.putExtra("state", appBarState);
        startActivity(intent);
    }

    /**
     * Google results are matched by RC_SIGN_IN. Every other request code, including ones not
     * related to sign-in, goes to the callback manager.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            signInDialogView.handleGoogleSignInResult(task);
        } else
            signInDialogView.callbackManager.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Product rows with a non-empty productId are deleted by productId; every other row is deleted
     * by its own id. The removal event then follows.
     */
    @Override
    public void onDeleteItem(int position, Cart cart) {
        if (cart.isProduct && !cart.productId.isEmpty()) {
            cartView.deleteProductId(cart.productId);
        } else {
            cartView.deleteId(cart.id);
        }

        if(SessionManager.getInstance().isLoggedIn()){
            // Event category mapping: "image" becomes "prescription", "text" becomes "manual", and
            // any other type is sent unchanged. The logged-in flag is passed as the string "true"
            // or "false".
            if (cart.type.equals("image")) {
                EventsLogger.logRemoveFromCartEvent(cart.name, cart.productId, "prescription", "EGP", cart.price, "true",
                        SessionManager.getInstance().getUsername(), SessionManager.getInstance().getPhoneNumber(),
                        SessionManager.getInstance().getEmail());
            } else if (cart.type.equals("text")) {
                EventsLogger.logRemoveFromCartEvent(cart.name, cart.productId, "manual", "EGP", cart.price, "true",
                        SessionManager.getInstance().getUsername(), SessionManager.getInstance().getPhoneNumber(),
                        SessionManager.getInstance().getEmail());
            } else {
                EventsLogger.logRemoveFromCartEvent(cart.name, cart.productId, cart.type, "EGP", cart.price, "true",
                        SessionManager.getInstance().getUsername(), SessionManager.getInstance().getPhoneNumber(),
                        SessionManager.getInstance().getEmail());
            }
        }else {
            // Logged-out removals send empty username, phone and email.
            if (cart.type.equals("image")) {
                EventsLogger.logRemoveFromCartEvent(cart.name, cart.productId, "prescription", "EGP", cart.price, "false",
                        "","","");
            } else if (cart.type.equals("text")) {
                EventsLogger.logRemoveFromCartEvent(cart.name, cart.productId, "manual", "EGP", cart.price, "false",
                        "","","");
            } else {
                EventsLogger.logRemoveFromCartEvent(cart.name, cart.productId, cart.type, "EGP", cart.price, "false",
                        "","","");
            }
        }

    }

    @Override
    public void onQuantityUpdated(Cart cart) {
        cartView.update(cart);
    }

    /**
     * Changes the given Cart in place, then persists it through CartView.
     */
    @Override
    public void onPackageStripeSelected(boolean isPackageSelected, Cart cart) {
        cart.isPackage = isPackageSelected;
        cartView.update(cart);
    }

    /**
     * Called by CartView with the full current list. The adapter data, the count label and
     * cartList are refreshed from it.
     */
    @Override
    public void onDataBaseChanged(List<Cart> cartList) {
        this.cartList = cartList;
        orderItemAdapter.addData(cartList);
        orderItemAdapter.notifyDataSetChanged();
        itemsNumberTextView.setText(getResources().getString(R.string.number_of_items) + " " + cartList.size());

        // An empty cart closes the screen right after the count is updated.
        if (cartList.size() == 0) {
            finish();
        }
        // Runs after cartList is assigned, because logEditCartEvent reads that field.
        if(firstOpen){
            firstOpen = false;
            logEditCartEvent();
        }
    }

    @Override
    public void onGetProductsSuccess(ArrayList<Product> products, int totalCount, long reqeustCode) {
    }

    @Override
    public void onGetProductsFailure(String message, int errorCode, long requestCode) {
    }

    @Override
    public void OnDataBaseSearchChanged(List<SearchedProduct> RecentSearchItems) {
    }

    /**
     * The Facebook login is started with the public_profile and email permissions. With no
     * network, the error dialog is shown and then its message is set.
     */
    @Override
    public void onFacebookBtnClicked() {
        if (Util.isNetworkAvailable(this)) {
            LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));

            signInDialogView.facebookLogin();
        } else {
            errorDialog.show();
            errorDialog.errorMessageTextView.setText(getResources().getString(R.string.no_internet_connection));
        }
    }

    @Override
    public void onGoogleBtnClicked() {
        if (Util.isNetworkAvailable(this)) {
            signInDialogView.googleLogin();
        } else {
            errorDialog.show();
            errorDialog.errorMessageTextView.setText(getResources().getString(R.string.no_internet_connection));
        }
    }

    @Override
    public void onCreateNewAccountClicked() {
        openSignUpActivity(false);
    }

    @Override
    public void onSignInBtnClicked() {
        Intent intent = new Intent(this,LoginActivity.class);
        intent.putExtra("login_dialog",true);
        startActivity(intent);
    }

    /**
     * The loading dialog stays up until onSocialSuccess or onSocialFailure dismisses it. The
     * display name is first and last name joined by one space. An empty string is passed as the
     * fourth socialRegister argument.
     */
    @Override
    public void onFacebookSuccess(String providerId, String firstName, String lastName, String email, String gender, String picture) {
        loadingDialog.show();

        mUser = new User("facebook", providerId, firstName + " " + lastName, email, gender, picture);
        signInDialogView.socialRegister("facebook", "" + providerId, firstName + " " + lastName, "", "" + email, gender,
                picture);
    }

    @Override
    public void onFacebookFailure(String message) {
        errorDialog.show();
        errorDialog.errorMessageTextView.setText(message);
    }

    /**
     * Null given name, family name, photo and provider id are replaced with empty strings. A user
     * with given name "Ann" and no family name therefore becomes "Ann ". The email is not
     * normalized, so "" + email becomes the text "null" in the socialRegister call if it is null.
     */
    @Override
    public void onGoogleSuccess(String providerId, String givenName, String familyName, String email, Uri photoUrl, String birthday, String gender) {
        String givenNameString;
        String familyNameString;
        String pictureUrlString;

        if (photoUrl == null) {
            pictureUrlString = "";
        } else {
            pictureUrlString = photoUrl.toString();
        }

        if (givenName == null) {
            givenNameString = "";
        } else {
            givenNameString = givenName;
        }
        if (familyName == null) {
            familyNameString = "";
        } else {
            familyNameString = familyName;
        }

        String providerIdString;
        if(providerId == null) {
            providerIdString = "";
        } else {
            providerIdString = providerId;
        }
        loadingDialog.show();

        mUser = new User("google", providerIdString, givenNameString + " " + familyNameString, email, gender, pictureUrlString);
        signInDialogView.socialRegister("google", "" + providerIdString, givenNameString + " " + familyNameString, "", "" + email, gender,
                pictureUrlString);
    }

    @Override
    public void onGoogleFailure(String message) {
    }

    /**
     * If the account is not activated, verification opens and the sign-in dialog is left in place;
     * otherwise the dialog is closed. In both cases afterLogin is set, so the next back press
     * returns REFRESH_CODE_RESULT. The login event uses mUser, which the success handlers assign
     * before socialRegister.
     */
    @Override
    public void onSocialSuccess() {

        loadingDialog.dismiss();

        if (!SessionManager.getInstance().isActivated()) {
            openVerificationActivity();
        } else {
            signInDialog.dismiss();
        }

        afterLogin = true;

        EventsLogger.logLoginEvent(SessionManager.getInstance().getUsername(),
                SessionManager.getInstance().getPhoneNumber(), SessionManager.getInstance().getEmail(),
                mUser.provider);
    }

    /**
     * Error code 422 sends the user to social sign-up with the pending mUser; any other code shows
     * the message in the error dialog.
     */
    @Override
    public void onSocialFailure(String message, int errorCode) {

        loadingDialog.dismiss();

        if (errorCode == 422) {
            openSignUpActivity(true);
        } else {
            errorDialog.show();
            errorDialog.errorMessageTextView.setText(message);
        }
    }

    /**
     * The "notifications" extra is added only when true, so a plain open carries no such key.
     */
    private void openHomeActivity(boolean notifications) {

        Intent intent = new Intent(this, HomeActivity.class);

        if (notifications) {
            intent.putExtra("notifications", true);
        }

        startActivity(intent);

    }

    @Override
    public void onCloseErrorDialog() {
        errorDialog.dismiss();
    }

    /**
     * Registered here and removed in onStop, so notification banners appear only while the
     * activity is visible.
     */
    @Override
    protected void onStart() {
        super.onStart();
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(mMessageReceiver,
                        new IntentFilter("MyData"));
    }

    @Override
    protected void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(
                mMessageReceiver);
    }

    /**
     * Opening from the banner starts HomeActivity with the "notifications" flag set.
     */
    @Override
    public void onBannerClicked() {
        openHomeActivity(true);
    }

    /**
     * Loads the image into the full-screen gesture view and plays its enter animation. The
     * listener that hides the view on exit is attached only after 1000 ms, and each call adds one
     * more listener.
     */
    @Override
    public void showBigImage(String image) {
        Glide.with(this)
                .load(image)
                .into(gestureImageView);

        gestureImageView.setVisibility(View.VISIBLE);
        gestureImageView.getPositionAnimator().enter(true);

        new Handler().postDelayed(() -> gestureImageView.getPositionAnimator().addPositionUpdateListener((position, isLeaving) -> {

            if (isLeaving)
                gestureImageView.setVisibility(View.INVISIBLE);
        }), 1000);
    }

    /**
     * Builds comma-separated name and type strings, each entry ending with ", ". For a "product"
     * row named "A" and an "image" row named "B", it gives names "A, B, " and types "product,
     * prescription, ". Any type other than product or image is logged as "manual" here, unlike the
     * pass-through in onDeleteItem.
     */
    private void logEditCartEvent() {
        String nameList = "";
        String typeList = "";

        for (int i = 0; i < cartList.size(); i++) {
            if (cartList.get(i).type.equals("product")) {
                double priceDouble = cartList.get(i).price;
                int quantity = cartList.get(i).itemCount;
                typeList = typeList + cartList.get(i).type + ", ";
            } else if (cartList.get(i).type.equals("image")) {
                typeList = typeList + "prescription" + ", ";
            } else {
                typeList = typeList + "manual" + ", ";
            }
            nameList = nameList + cartList.get(i).name + ", ";
        }
        // Logged-out users are reported with the flag "false" and empty identity fields.
        if (SessionManager.getInstance().isLoggedIn()) {
            EventsLogger.logEditCartEvent("true", SessionManager.getInstance().getUsername(),
                    SessionManager.getInstance().getPhoneNumber(), SessionManager.getInstance().getEmail(),
                    nameList, typeList);
        } else {
            EventsLogger.logEditCartEvent("false", "", "",
                    "", nameList, typeList);
        }
    }

}
