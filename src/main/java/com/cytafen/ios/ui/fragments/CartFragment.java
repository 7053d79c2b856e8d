/*
 * Shows the cart's rows in a list, keeps the total price and row count in step with the lists that
 * CartView reports back through the CartPresenter callbacks, and sends the checkout tap through
 * sign-in, account verification and a product-suggestion step before ShippingInfoActivity. Edits
 * go out to cartView (delete, update, clear) and the fragment then redraws in onDataBaseChanged,
 * whose list is mirrored in cartList for analytics and the suggestion dialog. Social sign-in runs
 * from SignInDialog buttons to SignInDialogView, whose activity results come back through
 * onActivityResult and end in onSocialSuccess or onSocialFailure. bindViews must run first,
 * because it creates every dialog and collaborator the other methods use.
 */
package com.cytafen.ios.ui.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.bumptech.glide.Glide;
import com.cytafen.ios.R;
import com.cytafen.ios.componets.CheckoutProductsDialog;
import com.cytafen.ios.componets.ErrorDialog;
import com.cytafen.ios.componets.LoadingDialog;
import com.cytafen.ios.componets.NotificationBannerDialog;
import com.cytafen.ios.componets.SignInDialog;
import com.cytafen.ios.core.presenters.CartPresenter;
import com.cytafen.ios.core.presenters.SignInDialogPresenter;
import com.cytafen.ios.core.views.CartView;
import com.cytafen.ios.core.views.SignInDialogView;
import com.cytafen.ios.managers.Events.EventsLogger;
import com.cytafen.ios.managers.Events.FirebaseAnalyticsEvents;
import com.cytafen.ios.managers.SessionManager;
import com.cytafen.ios.models.Cart;
import com.cytafen.ios.models.Product;
import com.cytafen.ios.models.SearchedProduct;
import com.cytafen.ios.models.User;
import com.cytafen.ios.ui.activities.HomeActivity;
import com.cytafen.ios.ui.activities.LoginActivity;
import com.cytafen.ios.ui.activities.ProductDetailsActivity;
import com.cytafen.ios.ui.activities.ShippingInfoActivity;
import com.cytafen.ios.ui.activities.SignUpActivity;
import com.cytafen.ios.ui.activities.VerificationActivity;
import com.cytafen.ios.ui.adapters.OrderItemAdapter;
import com.cytafen.ios.utils.Util;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;

public class CartFragment extends Fragment implements CartPresenter, View.OnClickListener,
        OrderItemAdapter.OrderItemAdapterInterface,
        SignInDialog.SignInDialogInterface,
        SignInDialogPresenter,
        ErrorDialog.ErrorDialogInterface,
        NotificationBannerDialog.NotificationBannerDialogInterface,
        CheckoutProductsDialog.CheckoutProductsDialogInterface {

    // Request code for the Google sign-in result.
    private static final int RC_SIGN_IN = 44444;

    /**
     * Zoomable full-size image overlay that showBigImage fills and reveals, and that is hidden
     * again once its position animator reports leaving.
     */
    private GestureImageView gestureImageView;

    private SignInDialog signInDialog;

    private SignInDialogView signInDialogView;

    private ErrorDialog errorDialog;

    private LoadingDialog loadingDialog;

    private com.cytafen.ios.componets.NotificationBannerDialog notificationBannerDialog;

    /**
     * Profile from the latest Facebook or Google success callback; onSocialSuccess reads its
     * provider and a 422 social failure passes it to SignUpActivity, so it is null until one of
     * those callbacks has run.
     */
    private User mUser;

    /**
     * Data side of the cart: calls on it return their results through this fragment's
     * CartPresenter methods.
     */
    private CartView cartView;

    private View rootView;
    private RecyclerView recyclerView;

    private OrderItemAdapter orderItemAdapter;
    private Button nextButton;
    private Button clearAllBtn;
    private Button exploreProductsButton;
    private ConstraintLayout emptyPlaceHolder;
    private ConstraintLayout totalCartLinearLayout;

    private TextView quantityTextView;
    /**
     * Sent unchanged as the "state" extra to ShippingInfoActivity; it is not reassigned anywhere
     * in this class.
     */
    private String appBarState = "expanded";
    private TextView totalPriceTextView;

    /**
     * Set in bindViews and cleared on the first onDataBaseChanged, so the edit-cart event is
     * logged once per view creation.
     */
    private boolean firstOpen;

    private String totalPrice = "";

    /**
     * Copy of the last list given to onDataBaseChanged, read by checkout analytics,
     * logEditCartEvent and the suggestion dialog.
     */
    private List<Cart> cartList;

    private CheckoutProductsDialog checkoutProductsDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate, then bind, then attach listeners: setListeners uses the buttons that bindViews
        // looks up.
        rootView = inflater.inflate(R.layout.fragment_cart, container, false);
        bindViews();
        setListeners();
        return rootView;
    }

    private void bindViews() {
        rootView = rootView.findViewById(R.id.root_layout);
        clearAllBtn = rootView.findViewById(R.id.btn_clear_all);
        nextButton = rootView.findViewById(R.id.btn_next);
        quantityTextView = rootView.findViewById(R.id.tv_quantity);
        totalPriceTextView = rootView.findViewById(R.id.tv_total_price);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        // Each dialog and view built here gets this fragment as its callback receiver, which is
        // why the class implements so many interfaces.
        orderItemAdapter = new OrderItemAdapter(getActivity(), this);
        gestureImageView = rootView.findViewById(R.id.expanded_image);
        errorDialog = new ErrorDialog(getActivity(), R.style.ErrorDialog, this);
        signInDialog = new SignInDialog(getActivity(), R.style.BottomDialogStyle, CartFragment.this);
        signInDialogView = new SignInDialogView(getActivity(), CartFragment.this);
        loadingDialog = new LoadingDialog(getActivity(), R.style.LoadingDialog);
        cartView = new CartView(getActivity(), CartFragment.this);
        firstOpen = true;
        recyclerView.setAdapter(orderItemAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        exploreProductsButton = rootView.findViewById(R.id.btn_explore);
        emptyPlaceHolder = rootView.findViewById(R.id.layout_empty_placeholder);
        totalCartLinearLayout = rootView.findViewById(R.id.layout_total_cart);
        checkoutProductsDialog = new CheckoutProductsDialog(getActivity(), R.style.checkout_products_style, this);
        // Starts empty so onClick and getArrayList can read it before the first database callback
        // arrives.
        cartList = new ArrayList<>();
    }

    private void setListeners() {
        clearAllBtn.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        exploreProductsButton.setOnClickListener(this);
        totalCartLinearLayout.setOnClickListener(this);
    }

    @Override
    public void onDeleteItem(int position, Cart cart) {
        // Product rows with a non-empty productId are deleted by that id, while all other rows are
        // deleted by their own id.
        if (cart.isProduct && !cart.productId.isEmpty()) {
            cartView.deleteProductId(cart.productId);
        } else {
            cartView.deleteId(cart.id);
        }

        // Analytics maps type "image" to "prescription" and "text" to "manual", passes other types
        // through, and always uses "EGP"; guests send "false" with empty name, phone and email.
        if (SessionManager.getInstance().isLoggedIn()) {
            if (cart.type.equals("image")) {
                EventsLogger.logRemoveFromCartEvent(cart.name, cart.productId, "prescription", "EGP", cart.price, "true", SessionManager.getInstance().getUsername(), SessionManager.getInstance().getPhoneNumber(), SessionManager.getInstance().getEmail());
            } else if (cart.type.equals("text")) {
                EventsLogger.logRemoveFromCartEvent(cart.name, cart.productId, "manual", "EGP", cart.price, "true", SessionManager.getInstance().getUsername(), SessionManager.getInstance().getPhoneNumber(), SessionManager.getInstance().getEmail());
            } else {
                EventsLogger.logRemoveFromCartEvent(cart.name, cart.productId, cart.type, "EGP", cart.price, "true", SessionManager.getInstance().getUsername(), SessionManager.getInstance().getPhoneNumber(), SessionManager.getInstance().getEmail());
            }
        } else {
            if (cart.type.equals("image")) {
                EventsLogger.logRemoveFromCartEvent(cart.name, cart.productId, "prescription", "EGP", cart.price, "false", "", "", "");
            } else if (cart.type.equals("text")) {
                EventsLogger.logRemoveFromCartEvent(cart.name, cart.productId, "manual", "EGP", cart.price, "false", "", "", "");
            } else {
                EventsLogger.logRemoveFromCartEvent(cart.name, cart.productId, cart.type, "EGP", cart.price, "false", "", "", "");
            }
        }
    }

    @Override
    public void onQuantityUpdated(Cart cart) {
        // The changed quantity is only handed to cartView here; totals are redrawn when the
        // resulting list comes back through onDataBaseChanged.
        cartView.update(cart);
    }

    @Override
    public void showBigImage(String image) {
        // Loads the image, shows the overlay and plays its enter animation; after 1000 ms a
        // listener is added that hides the view when the animator reports leaving, and each call
        // adds a further listener.
        Glide.with(CartFragment.this).load(image).into(gestureImageView);
        gestureImageView.setVisibility(View.VISIBLE);
        gestureImageView.getPositionAnimator().enter(true);
        new Handler().postDelayed(() ->
                        gestureImageView.getPositionAnimator().addPositionUpdateListener((state, isLeaving) -> {
                            if (isLeaving) {
                                gestureImageView.setVisibility(View.INVISIBLE);
                            }
                        }),
                1000);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_clear_all:
                // Empties the stored cart; the empty list then switches the screen to the
                // placeholder through isShowCartRecyclerView.
                cartView.deleteAllFromTable();
                break;
            case R.id.btn_next:
            // Checkout branches in order: a guest gets the sign-in sheet (only if it is not
            // already added), an unactivated account goes to verification, and only an activated
            // user with a network connection requests suggested products.
            case R.id.layout_total_cart:
                if (!SessionManager.getInstance().isLoggedIn()) {
                    if (!signInDialog.isAdded()) {
                        signInDialog.show(getChildFragmentManager(), SignInDialog.SIGN_IN_DIALOG_TAG);
                    }
                } else if (SessionManager.getInstance().isLoggedIn() && !SessionManager.getInstance().isActivated()) {
                    openVerificationActivity();
                } else {
                    if (Util.isNetworkAvailable(getActivity())) {
                        // Logs checkout and shows the loading dialog before the request;
                        // onGetProductsSuccess and onGetProductsFailure both dismiss it again.
                        FirebaseAnalyticsEvents.instance.handleCheckoutNextButton(cartList);
                        if (!loadingDialog.isShowing()) {
                            loadingDialog.show();
                        }
                        // The fixed arguments are passed as they stand; the callId that comes back
                        // with the result is not checked.
                        cartView.getProducts(1,
                                "",
                                "",
                                1234);
                    } else {
                        // The dialog is shown first and its message text set afterwards, the same
                        // order used by every error path in this class.
                        errorDialog.show();
                        errorDialog.errorMessageTextView.setText(getResources().getString(R.string.no_internet_connection));
                    }
                }
                break;
            case R.id.btn_explore:
                // The cast assumes the host is HomeActivity; choosing the home tab moves the user
                // back to browsing.
                if (getActivity() != null) {
                    ((HomeActivity) getActivity()).bottomNavigationView.setSelectedItemId(R.id.home);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCloseErrorDialog() {
        errorDialog.dismiss();
    }

    @Override
    public void onFacebookBtnClicked() {
        if (Util.isNetworkAvailable(getActivity())) {
            // Requests the public_profile and email permissions; the Facebook result returns
            // through onActivityResult to signInDialogView's callbackManager.
            LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
            signInDialogView.facebookLogin();
        } else {
            errorDialog.show();
            errorDialog.errorMessageTextView.setText(getResources().getString(R.string.no_internet_connection));
        }
    }

    @Override
    public void onGoogleBtnClicked() {
        if (Util.isNetworkAvailable(getActivity())) {
            // The Google result is handled in onActivityResult when the request code equals
            // RC_SIGN_IN.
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
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        // Tells LoginActivity it was opened from the login dialog.
        intent.putExtra("login_dialog", true);
        startActivity(intent);
    }

    @Override
    public void onFacebookSuccess(String id, String firstName, String lastName, String email, String gender, String profileImage) {
        loadingDialog.show();
        // mUser is stored before socialRegister because the success and 422-failure callbacks read
        // it; the display name is first and last name joined by a space.
        mUser = new User("facebook", id, firstName + " " + lastName, email, gender, profileImage);
        signInDialogView.socialRegister("facebook", id + "", firstName + " " + lastName, "", email + "", gender, profileImage);
    }


    @Override
    public void onFacebookFailure(String message) {
        errorDialog.show();
        errorDialog.errorMessageTextView.setText(message);
    }

    @Override
    public void onGoogleSuccess(String id, String givenName, String familyName, String email, Uri photo, String birthday, String gender) {
        // Null photo, names and id are replaced with empty values so the concatenated name never
        // contains "null" and photo.toString() cannot throw.
        String diff = "";
        if(photo == null){
            photo = Uri.parse(diff);
        }
        if(givenName == null){
            givenName = "";
        }if(familyName == null){
            familyName = "";
        }if(id == null){
            id = "";
        }
        loadingDialog.show();
        mUser = new User("google", id, givenName + " " + familyName, email, gender, photo.toString());
        signInDialogView.socialRegister("google", id + "", givenName + " " + familyName, "", email + "", gender, photo.toString());
    }

    @Override
    public void onGoogleFailure(String message) {

    }

    @Override
    public void onPause() {
        // The sign-in sheet lives in the child fragment manager, so it is dismissed whenever the
        // fragment pauses.
        hideSignInDialog();
        super.onPause();
    }

    @Override
    public void onSocialSuccess() {
        // After a successful social register, an unactivated account is sent to verification with
        // the sheet left open, while an activated one just closes the sheet; the login event uses
        // mUser's provider.
        loadingDialog.dismiss();
        if (!SessionManager.getInstance().isActivated()) {
            openVerificationActivity();
        } else {
            hideSignInDialog();
        }
        EventsLogger.logLoginEvent(SessionManager.getInstance().getUsername(), SessionManager.getInstance().getPhoneNumber(), SessionManager.getInstance().getEmail(), mUser.provider);
    }

    private void hideSignInDialog() {
        // Looks the sheet up by the same tag used in onClick; a null result means it is not
        // showing and nothing is done.
        BottomSheetDialogFragment dialogFragment = (BottomSheetDialogFragment) getChildFragmentManager().findFragmentByTag(SignInDialog.SIGN_IN_DIALOG_TAG);
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }
    }

    @Override
    public void onSocialFailure(String message, int errorCode) {
        loadingDialog.dismiss();
        // 422: no account exists yet for this social login
        if (errorCode == 422) {
            // The stored social profile prefills sign-up instead of showing an error.
            openSignUpActivity(true);
        } else {
            errorDialog.show();
            errorDialog.errorMessageTextView.setText(message);
        }
    }

    @Override
    public void onDataBaseChanged(List<Cart> carts) {
        // The list is copied into cartList and given to the adapter, and visibility is updated;
        // totals are recomputed only for a non-empty list, so an empty cart keeps the old text
        // behind the hidden total bar.
        cartList.clear();
        cartList.addAll(carts);
        orderItemAdapter.addData(carts);
        orderItemAdapter.notifyDataSetChanged();
        isShowCartRecyclerView(carts);
        if (carts.size() != 0) {
            if (getActivity() != null) {
                // Example: rows priced 10 with itemCount 2 and 5.5 with itemCount 1 give "25.5",
                // which addCurrencyToPrice formats; this needs an attached activity.
                totalPrice = Util.addCurrencyToPrice(getActivity(), "" + getTotalPrice(carts));
                totalPriceTextView.setText(totalPrice);
            }
            // Shows the number of rows, not the summed itemCount: the two rows above display "2".
            quantityTextView.setText(carts.size() + "");
        }

        if (firstOpen) {
            firstOpen = false;
            logEditCartEvent();
        }
    }

    private void logEditCartEvent() {
        String productName = "";
        String types = "";
        // Builds comma-separated names and types, each followed by ", ", so items A and B give "A,
        // B, "; "image" becomes "prescription" and every type other than product or image becomes
        // "manual".
        for (int i = 0; i < cartList.size(); i++) {
            if (cartList.get(i).type.equals("product")) {
                double productPrice = cartList.get(i).price;
                int productQuantity = cartList.get(i).itemCount;
                types += cartList.get(i).type + ", ";
            } else if (cartList.get(i).type.equals("image")) {
                types += "prescription" + ", ";
            } else {
                types += "manual" + ", ";
            }
            productName += cartList.get(i).name + ", ";
        }
        if (SessionManager.getInstance().isLoggedIn()) {
            EventsLogger.logEditCartEvent("true", SessionManager.getInstance().getUsername(), SessionManager.getInstance().getPhoneNumber(), SessionManager.getInstance().getEmail(), productName, types);
        } else {
            EventsLogger.logEditCartEvent("false", "", "", "", productName, types);
        }
    }


    private void openVerificationActivity() {
        startActivity(new Intent(getActivity(), VerificationActivity.class));
    }

    private void openShippingInfoActivity() {
        Intent intent = new Intent(getActivity(), ShippingInfoActivity.class);
        // appBarState is sent unchanged as the "state" extra.
        intent.putExtra("state", appBarState);
        startActivity(intent);
    }

    @Override
    public void OnDataBaseSearchChanged(List<SearchedProduct> searchedProductList) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RC_SIGN_IN marks a Google result; every other request code goes to the Facebook callback
        // manager.
        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            signInDialogView.handleGoogleSignInResult(task);
        } else {
            signInDialogView.callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void openSignUpActivity(boolean isSocial) {
        Intent intent = new Intent(getActivity(), SignUpActivity.class);
        // A social sign-up turns off register mode and passes mUser, while a plain sign-up turns
        // register mode on and sends no user.
        if (isSocial) {
            intent.putExtra("isRegisterActivity", false);
            intent.putExtra("isSocialLogin", true);
            intent.putExtra("user", mUser);
        } else {
            intent.putExtra("isRegisterActivity", true);
            intent.putExtra("isSocialLogin", false);
        }
        startActivity(intent);
    }

    private String getTotalPrice(List<Cart> entities) {
        // Sums price times itemCount as a double and returns it through string concatenation, so
        // 30 becomes "30.0" and 25.5 becomes "25.5".
        double totalPrice = 0;
        for (int i = 0; i < entities.size(); i++) {
            totalPrice += entities.get(i).price * entities.get(i).itemCount;
        }
        return totalPrice + "";
    }

    private void isShowCartRecyclerView(List<Cart> entities) {
        // Views are toggled only when the current state differs, judged by the recycler's
        // visibility when filled and by the placeholder's when empty.
        if (entities.size() > 0) {
            if (recyclerView.getVisibility() != View.VISIBLE) {
                recyclerView.setVisibility(View.VISIBLE);
                totalCartLinearLayout.setVisibility(View.VISIBLE);
                emptyPlaceHolder.setVisibility(View.GONE);
                clearAllBtn.setVisibility(View.VISIBLE);
            }
        } else {
            if (emptyPlaceHolder.getVisibility() != View.VISIBLE) {
                recyclerView.setVisibility(View.GONE);
                totalCartLinearLayout.setVisibility(View.GONE);
                emptyPlaceHolder.setVisibility(View.VISIBLE);
                clearAllBtn.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onGetProductsSuccess(ArrayList<Product> Products, int totalCount, long callId) {
        // Dismissed only if it is showing, since this callback may arrive after the dialog has
        // already closed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Suggestions open the checkout dialog, which gets its data after show; with none,
        // checkout goes straight to shipping info.
        if (Products.size() > 0) {
            checkoutProductsDialog.show();
            checkoutProductsDialog.setInitialData(getArrayList(Products), cartList, totalCount);
        } else {
            openShippingInfoActivity();
        }
    }

    @Override
    public void onGetProductsFailure(String message, int errorCode, long callId) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Any product-request failure only shows the message; the user stays on the cart.
        errorDialog.show();
        errorDialog.errorMessageTextView.setText(message);
    }

    @Override
    public void onMaybeLaterBtnPressed() {
        // Declining the suggestions goes on to shipping info and closes the dialog if it is still
        // showing.
        openShippingInfoActivity();
        if (checkoutProductsDialog.isShowing()) {
            checkoutProductsDialog.dismiss();
        }
    }

    @Override
    public void onBannerClicked() {
    }

    @Override
    public void onItemClicked(Product Product) {
        Intent intent = new Intent(getActivity(), ProductDetailsActivity.class);
        // Product and carts travel as strings; the carts come from HomeActivity's cartList, not
        // from this fragment's copy.
        intent.putExtra("product", Product.toString());
        intent.putExtra("carts", getCartList().toString());
        startActivity(intent);
    }

    private JSONArray getCartList() {
        FragmentActivity activity = getActivity();
        // Throws NullPointerException when detached, and the cast requires a HomeActivity host.
        Objects.requireNonNull(activity);
        List<Cart> cartList = ((HomeActivity) activity).cartList;
        JSONArray cartJsonArray = new JSONArray();
        for (Cart cart : cartList) {
            cartJsonArray.put(cart.toString());
        }
        return cartJsonArray;
    }

    /**
     * Returns an empty list when cartList is null; otherwise every product is kept in order,
     * upcast to Object for the dialog.
     */
    private ArrayList<Object> getArrayList(ArrayList<Product> products) {
        ArrayList<Object> checkoutProducts = new ArrayList<>();
        if (cartList != null) {
            for (int i = 0; i < products.size(); i++) {
                // isAdded is set on the product object in place whenever contains finds a cart
                // element equal to it under Product's equals.
                if (cartList.contains(products.get(i))) {
                    products.get(i).isAdded = true;
                }
                checkoutProducts.add(products.get(i));
            }
        }
        return checkoutProducts;
    }

    @Override
    public void onPackageStripeSelected(boolean isSelected, Cart orderItem) {

    }
}
