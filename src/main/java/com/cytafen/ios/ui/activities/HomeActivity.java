/*
 * Hosts the main screen: a non-swipeable pager of shop, cart, orders and programs fragments,
 * switched by a bottom navigation bar, with the orders and programs tabs gated behind sign-in and
 * account activation. Launch intents, new intents, dynamic links, local broadcasts and
 * notification extras are all routed here to pick a tab, refresh fragments, open support chat or
 * fetch a product through HomeView. The isPharmacyOffer flag and pharmacyId carry a request's
 * context to the product-details callback, which then adds the item to the cart rather than
 * opening a details screen. It also runs social sign-in, the camera and crop flow, and
 * delivery-confirmation dialogs for orders not yet delivered.
 */
package com.cytafen.ios.ui.activities;

import android.Manifest;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.bumptech.glide.Glide;
import com.cytafen.ios.R;
import com.cytafen.ios.componets.CustomRtlViewPager;
import com.cytafen.ios.componets.ErrorDialog;
import com.cytafen.ios.componets.LoadingDialog;
import com.cytafen.ios.componets.OrderConfirmationDialog;
import com.cytafen.ios.componets.PSPTutorialDialog;
import com.cytafen.ios.componets.ProceedOrCancelDialog;
import com.cytafen.ios.componets.SignInDialog;
import com.cytafen.ios.componets.UploadPrescriptionDialog;
import com.cytafen.ios.core.presenters.HomePresenter;
import com.cytafen.ios.core.presenters.SignInDialogPresenter;
import com.cytafen.ios.core.views.HomeView;
import com.cytafen.ios.core.views.SignInDialogView;
import com.cytafen.ios.managers.App;
import com.cytafen.ios.managers.Events.EventsLogger;
import com.cytafen.ios.managers.Events.FirebaseAnalyticsEvents;
import com.cytafen.ios.managers.SessionManager;
import com.cytafen.ios.models.Cart;
import com.cytafen.ios.models.Offer;
import com.cytafen.ios.models.Product;
import com.cytafen.ios.models.SearchedProduct;
import com.cytafen.ios.models.User;
import com.cytafen.ios.ui.adapters.HomePagerAdapter;
import com.cytafen.ios.ui.fragments.CartFragment;
import com.cytafen.ios.ui.fragments.HistoryFragment;
import com.cytafen.ios.ui.fragments.MyOrdersFragment;
import com.cytafen.ios.ui.fragments.NotificationFragment;
import com.cytafen.ios.ui.fragments.ProfileFragment;
import com.cytafen.ios.ui.fragments.ProgramOrganizationsFragment;
import com.cytafen.ios.ui.fragments.ShopFragment;
import com.cytafen.ios.utils.Util;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.linchaolong.android.imagepicker.ImagePicker;
import com.linchaolong.android.imagepicker.cropper.CropImage;
import com.linchaolong.android.imagepicker.cropper.CropImageView;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;

import hotchemi.android.rate.AppRate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zendesk.chat.Chat;
import zendesk.chat.ChatEngine;
import zendesk.chat.Providers;
import zendesk.messaging.MessagingActivity;

/**
 * Implements the callback interfaces of its dialogs, HomeView and SignInDialogView, so their
 * results come back here and drive tab changes, dialogs and fragment refreshes.
 */
public class HomeActivity extends SuperActivity implements View.OnClickListener, HomePresenter, SignInDialog.SignInDialogInterface, SignInDialogPresenter, ErrorDialog.ErrorDialogInterface, UploadPrescriptionDialog.UploadPrescriptionInterface, ProceedOrCancelDialog.ProceedOrCancelInterface, OrderConfirmationDialog.OrderConfirmationClickCallback, PSPTutorialDialog.PSPTutorialDialogInterface {
    /**
     * Request code that onActivityResult matches to route a result to the Google sign-in handler;
     * any other code, outside the image picker flow, goes to the Facebook callback manager.
     */
    private static final int RC_SIGN_IN = 44444;
    public BottomNavigationView bottomNavigationView;
    public CustomRtlViewPager customRtlViewPager;
    public HomeView homeView;
    public ImagePicker imagePicker;
    public ShopFragment shopFragment;
    public MyOrdersFragment myOrdersFragment;
    public ProgramOrganizationsFragment programOrganizationsFragment;
    public CartFragment cartFragment;
    /**
     * Latest cart contents, replaced by onDataBaseChanged; passed to homeView.insert and
     * serialized for the product details screen.
     */
    public ArrayList<Cart> cartList;
    LinearLayout frameLayout;
    private HomePagerAdapter homePagerAdapter;
    private ImageButton cameraBtn;
    /**
     * True while an image pick or crop is in progress, so onActivityResult does not hand those
     * results to the sign-in handlers; the sign-in button handlers set it back to false.
     */
    private boolean fromImagePicker = false;
    private SignInDialog signInDialog;
    private SignInDialogView signInDialogView;
    /**
     * Social profile captured on a provider success; reused to prefill sign-up when the social
     * login is rejected, and for its provider name when logging the login event.
     */
    private User mUser;
    private UploadPrescriptionDialog uploadPrescriptionDialog;
    private LoadingDialog loadingDialog;
    private ErrorDialog errorDialog;
    private ProceedOrCancelDialog proceedOrCancelDialog;
    private GestureImageView gestureImageView;
    private FrameLayout rootView;
    /**
     * Set before a product fetch whose result should go straight into the cart;
     * onGetProductDetailsSuccess reads it and clears it.
     */
    private boolean isPharmacyOffer = false;
    /**
     * Pharmacy value parsed from a dynamic link and stamped onto the fetched product; the
     * notification path sets the flag without changing this, so it keeps its previous value.
     */
    private String pharmacyId = "";
    private PSPTutorialDialog pspTutorialDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout must be set before bindViews, which looks up its views.
        setContentView(R.layout.activity_home);

        // Lets content draw behind the status bar while keeping a stable layout across system bar
        // changes.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        // Every later step uses fields created here, so binding must come first.
        bindViews();
        setBottomNav();

        // Runs after setBottomNav so that restoring a tab goes through the selection listener and
        // its login checks.
        openSavedTabPosition(savedInstanceState);
        setListeners();

        homeView.sendFCMTokenAndId();

        // Registers this launch with the rating prompt library: the prompt needs 7 days since
        // install and 3 launches, and "later" re-asks after 2 days.
        AppRate.with(this)
                .setInstallDays(7)
                .setLaunchTimes(3)
                .setRemindInterval(2)
                .setShowLaterButton(true)
                .setDebug(false)
                .monitor();

        // Show a dialog if meets conditions
        AppRate.showRateDialogIfMeetsConditions(this);
        // Each step below reads the launch intent; checkIntent replaces it with an empty intent at
        // its end.
        receiveDynamicLink(getIntent());
        checkIntent();
        logOpenAppEvent();

        checkNotDeliveredOrders();

        // Both are deferred or conditional: the location request is posted with a delay, and the
        // tutorial is shown only until onFinishPspTutorial records it as seen.
        enableLocationIfPermitted();
        openPspTutorialDialog();
    }

    private void openPspTutorialDialog() {
        if (!SessionManager.getInstance().getTutorialPSPIsSeen()) {
            pspTutorialDialog.show();
        }
    }

    /**
     * Opens a chat connection, sends a message and schedules the disconnect one second later; it
     * does nothing when the chat providers are null.
     */
    private void initiateChatSession() {
        Providers provider = Chat.INSTANCE.providers();
        if (provider != null) {
            provider.connectionProvider().connect();

            provider.chatProvider().sendMessage("");

            new Handler().postDelayed(() -> provider.connectionProvider().disconnect(), 1000);
        }
    }

    private void setBottomNav() {
        // A null tint list keeps the icons' own colors instead of the default tint.
        bottomNavigationView.setItemIconTintList(null);
        // Maps each menu item to a pager index: home 0, cart 1, orders 2, programs 3, the same
        // order as getFragmentList. Returning false leaves the previously selected item
        // highlighted.
        bottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.home:
                    customRtlViewPager.setCurrentItem(0);
                    return true;

                case R.id.orders:
                    // isLoggedIn may show the sign-in dialog or open verification as a side
                    // effect, so a signed-out tap on orders or programs stays on the current tab.
                    if (isLoggedIn()) {
                        FirebaseAnalyticsEvents.instance.handleClickedOnMyOrders();
                        customRtlViewPager.setCurrentItem(2);
                        return true;
                    } else
                        return false;

                case R.id.my_cart:
                    customRtlViewPager.setCurrentItem(1);
                    return true;

                case R.id.programs:
                    if (isLoggedIn()) {
                        customRtlViewPager.setCurrentItem(3);
                        return true;
                    } else
                        return false;

                default:
                    return false;
            }

        });
    }

    /**
     * Restores the tab saved by onSaveInstanceState. Indexes 1 to 3 pick cart, orders and
     * programs, and any other value, including the 0 that getInt returns for a missing key, picks
     * home. On a fresh start the bundle is null and bindViews has already shown page 0.
     */
    private void openSavedTabPosition(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            int tabPosition = savedInstanceState.getInt("current_tab");
            switch (tabPosition) {
                case 1:
                    openCartTab();
                    break;
                case 2:
                    openOrderTab();
                    break;
                case 3:
                    openProgramsTab();
                    break;
                default:
                    openHomeTab();
                    break;
            }
        }
    }

    /**
     * Tab openers go through setSelectedItemId so the nav listener runs, with its login gate, and
     * both the bar and the pager update together.
     */
    private void openProgramsTab() {
        bottomNavigationView.setSelectedItemId(R.id.programs);
    }

    public void openOrderTab() {
        bottomNavigationView.setSelectedItemId(R.id.orders);
    }

    public void openCartTab() {
        bottomNavigationView.setSelectedItemId(R.id.my_cart);
    }

    public void openHomeTab() {
        bottomNavigationView.setSelectedItemId(R.id.home);
    }

    /**
     * Resolves any dynamic link in the intent asynchronously. The listener is bound to this
     * activity so it is dropped when the activity stops, and a null result means there was no
     * link.
     */
    private void receiveDynamicLink(Intent intent) {
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent).addOnSuccessListener(this, pendingDynamicLinkData -> {
            if (pendingDynamicLinkData != null) {
                Uri deepLink;
                deepLink = pendingDynamicLinkData.getLink();

                String deepLinkString = "";
                if (deepLink != null)
                    deepLinkString = deepLink.toString();

                // Links with a pharmacy_ids parameter add a pharmacy offer to the cart; all others
                // are treated as product links whose last path segment is the product id.
                if (deepLinkString.contains("pharmacy_ids"))
                    getPharmacyOffer(deepLinkString);
                else
                    getProductDetails(deepLinkString);
            }
        });
    }

    private void getPharmacyOffer(String deepLinkString) {
        // Takes the text between "product_id" plus one character and the first '&', and everything
        // after "pharmacy_ids" plus one character. For "...?product_id=12&pharmacy_ids=5,6" this
        // yields "12" and "5,6". The product_id parameter must appear before the first '&'.
        String productId = deepLinkString.substring(deepLinkString.indexOf("product_id") + "product_id".length() + 1, deepLinkString.indexOf('&'));
        pharmacyId = deepLinkString.substring(deepLinkString.indexOf("pharmacy_ids") + "pharmacy_ids".length() + 1);

        loadingDialog.show();
        homeView.getProductDetails(productId);
        // The flag is set after the request is started; onGetProductDetailsSuccess checks it to
        // add the product to the cart instead of opening its details.
        isPharmacyOffer = true;
    }

    private void getProductDetails(String deepLinkString) {
        // For ".../product/42" this gives "42"; with no '/' the whole string is used, since
        // lastIndexOf returns -1.
        String productId = deepLinkString.substring(deepLinkString.lastIndexOf('/') + 1);
        loadingDialog.show();
        homeView.getProductDetails(productId);
    }

    private void bindViews() {
        bottomNavigationView = findViewById(R.id.bottom_nav);
        // Dialogs and views take this activity as their callback target, so they must exist before
        // anything can show them.
        homeView = new HomeView(this, this);
        signInDialog = new SignInDialog(this, R.style.BottomDialogStyle, this);
        uploadPrescriptionDialog = new UploadPrescriptionDialog(this, R.style.BottomDialogStyle, this);
        signInDialogView = new SignInDialogView(this, this);
        shopFragment = new ShopFragment();
        myOrdersFragment = new MyOrdersFragment();
        cartFragment = new CartFragment();
        programOrganizationsFragment = new ProgramOrganizationsFragment();

        frameLayout = findViewById(R.id.container);
        rootView = findViewById(R.id.rootView_frame);
        customRtlViewPager = findViewById(R.id.pager);
        // Swiping is turned off, so pages change only through the bottom navigation.
        customRtlViewPager.setPagingEnabled(false);
        homePagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), getFragmentList());
        customRtlViewPager.setAdapter(homePagerAdapter);
        // A limit of 4 keeps all four pages alive, so fragments keep their state and can be found
        // through the fragment manager for refreshes.
        customRtlViewPager.setOffscreenPageLimit(4);
        customRtlViewPager.setCurrentItem(0);
        loadingDialog = new LoadingDialog(this, R.style.LoadingDialog);
        errorDialog = new ErrorDialog(this, R.style.ErrorDialog, this);
        imagePicker = new ImagePicker();
        proceedOrCancelDialog = new ProceedOrCancelDialog(this, R.style.RegistrationDialog, this);
        cameraBtn = findViewById(R.id.img_add);
        gestureImageView = findViewById(R.id.expanded_image);
        pspTutorialDialog = new PSPTutorialDialog(this, R.style.FullScreenCustomDialog, this);
    }

    @Override
    protected void onPause() {
        // The sign-in sheet is dismissed whenever the activity leaves the foreground, so it is not
        // left open over a sign-in or sign-up screen started from it.
        hideSignInDialog();
        super.onPause();
    }

    private void setListeners() {
        customRtlViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int index) {
                // Looks up the fragment one position past the selected page in the fragment
                // manager's list, only when that list has at least four entries and the next index
                // exists, and lets it run its first load.
                List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
                if (fragmentList.size() >= 4 && index + 1 < fragmentList.size()) {
                    Fragment f = fragmentList.get(index + 1);
                    handleFirstTimeTabLoad(f);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        cameraBtn.setOnClickListener(this);
    }

    /**
     * Runs each fragment's first fetch only while its noCallsYet flag is set, so re-selecting a
     * page does not fetch again. For a profile fragment, the first child fragment of its own
     * manager is treated as the history list and loaded the same way.
     */
    private void handleFirstTimeTabLoad(Fragment f) {
        if (f instanceof MyOrdersFragment) {
            MyOrdersFragment ordersFragment = (MyOrdersFragment) f;
            if (ordersFragment.noCallsYet) {
                ordersFragment.getRequestsList(true);
            }
        } else if (f instanceof NotificationFragment) {
            NotificationFragment notificationFragment = (NotificationFragment) f;
            if (notificationFragment.noCallsYet) {
                notificationFragment.getNotifications(true);
            }
        } else if (f instanceof ProfileFragment) {
            ProfileFragment profileFragment = (ProfileFragment) f;
            if (profileFragment.noCallsYet) {
                profileFragment.getProfile();
            }
            HistoryFragment historyFragment = (HistoryFragment) profileFragment.getChildFragmentManager().getFragments().get(0);
            if (historyFragment != null && historyFragment.noCallsYet) {
                historyFragment.getHistory(true);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so a support notification that arrived while the screen was
        // hidden still lights the badge.
        checkIgnoredNotifications();
    }

    private void checkIgnoredNotifications() {
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // getActiveNotifications needs API 23; on older versions the badge is never set from here.
        if (nm != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarNotification[] notifications = nm.getActiveNotifications();
            for (StatusBarNotification notification : notifications) {
                // Matches the same notification ID that checkSupportNotification cancels; the scan
                // stops at the first match.
                if (notification.getId() == 88) {
                    setSupportChatBadge(1);
                    break;
                }
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Runs before super.onNewIntent: it uses the new intent when that has extras, and
        // otherwise the current activity intent.
        checkSupportNotification(intent.getExtras() != null ? intent : getIntent(), false);

        super.onNewIntent(intent);
        receiveDynamicLink(intent);
        handleNewIntent(intent);
        checkOrderConfirmationNotification(intent);
    }

    /**
     * Opens the support chat when the intent flags it, either as a boolean "support" extra or as
     * extras whose text form contains "support=true", which also covers a string value. It clears
     * the flag on the intent, hides the badge and cancels the support notification. The chat opens
     * after one second when called during onCreate, and at once otherwise.
     */
    private void checkSupportNotification(Intent intent, boolean onCreate) {
        if (intent.getBooleanExtra("support", false)) {
            // putExtra changes this same intent, so a later check of the activity intent finds the
            // flag false and does not reopen the chat.
            setIntent(intent.putExtra("support", false));
            setSupportChatBadge(0);
            Util.cancelNotification(this, 88);
            new Handler().postDelayed(() -> MessagingActivity.builder()
                    .withEngines(ChatEngine.engine())
                    .show(this), onCreate ? 1000 : 0);
        } else if (intent.getExtras() != null && intent.getExtras().toString().contains("support") && intent.getExtras().toString().contains("support=true")) {
            setIntent(intent.putExtra("support", false));
            setSupportChatBadge(0);
            Util.cancelNotification(this, 88);
            new Handler().postDelayed(() -> MessagingActivity.builder()
                    .withEngines(ChatEngine.engine())
                    .show(this), onCreate ? 1000 : 0);
        }
    }

    /**
     * Shows a delivery-confirmation dialog for an "order" extra; it returns quietly when there are
     * no extras, no such extra, or the text cannot be parsed into an order.
     */
    private void checkOrderConfirmationNotification(Intent intent) {
        if (intent.getExtras() == null)
            return;

        String orderNotDeliveredString = intent.getExtras().getString("order");
        if (orderNotDeliveredString == null)
            return;

        User.OrderNotDelivered orderNotDelivered = User.OrderNotDelivered.create(orderNotDeliveredString);
        if (orderNotDelivered == null)
            return;

        // Any visible confirmation dialog is closed before the field is replaced, so no dialog is
        // left open without a reference.
        if (orderConfirmationDialog != null && orderConfirmationDialog.isShowing())
            orderConfirmationDialog.dismiss();

        orderConfirmationDialog = new OrderConfirmationDialog(this, R.style.RegistrationDialog, this, orderNotDelivered);
        orderConfirmationDialog.show();
    }

    /**
     * Returns true only for a user who is signed in and activated. A signed-out user gets the
     * sign-in sheet, added only if it is not already attached so it is never added twice. A
     * signed-in user who is not activated is sent to verification instead.
     */
    public boolean isLoggedIn() {
        if (!SessionManager.getInstance().isLoggedIn()) {
            if (!signInDialog.isAdded()) {
                signInDialog.show(getSupportFragmentManager(), SignInDialog.SIGN_IN_DIALOG_TAG);
            }
            return false;
        } else if (SessionManager.getInstance().isLoggedIn() && !SessionManager.getInstance().isActivated()) {
            openVerificationActivity();
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_add:
                openCameraActivity(false);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the intent so its extras are not seen again if they are read after destruction.
        setIntent(new Intent());
    }

    /**
     * Handles the launch intent. Support chat is checked first, then the "offer" or
     * "notifications" flags, then "auto_accept", then an intent_type set by the splash screen. The
     * intent is replaced with an empty one at the end so none of these run twice.
     */
    private void checkIntent() {
        checkSupportNotification(getIntent(), true);
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().getBoolean("offer")) {
                openOrderTab();
                // Opening the orders tab and refreshing its data are separate steps;
                // updateFragments waits until the fragments exist.
                updateFragments(FragmentName.ORDERS_FRAGMENT, FragmentName.NOTIFICATIONS_FRAGMENT);
            } else if (getIntent().getExtras().getBoolean("notifications")) {
                setShopFragmentBadgeVisibility(View.INVISIBLE);
                openNotificationsActivity();
                updateFragments(FragmentName.ALL);
            }
            if (getIntent().getBooleanExtra("auto_accept", false)) {
                openOrderTab();
                updateFragments(FragmentName.ORDERS_FRAGMENT, FragmentName.NOTIFICATIONS_FRAGMENT);
            }
            String intent_type = getIntent().getExtras().getString("intent_type");
            if (intent_type != null) {
                switch (intent_type) {
                    case "splash_order_notification":
                        // A null argument makes checkNotification read the activity intent, which
                        // still holds the extras because the reset at the end of this method has
                        // not run yet.
                        checkNotification(null);
                        break;
                    case "splash_product_notification":
                        // Marks the fetched product for the cart path; pharmacyId is not set here.
                        isPharmacyOffer = true;
                        loadingDialog.show();
                        homeView.getProductDetails(getIntent().getExtras().getString("product_id"));
                        break;
                }
            }
        }
        setIntent(new Intent());
    }

    /**
     * Does nothing when the shop fragment is not attached yet.
     */
    private void setShopFragmentBadgeVisibility(int visibility) {
        if (getShopFragment() != null)
            getShopFragment().notificationBadge.setVisibility(visibility);
    }

    /**
     * Does the same routing as checkIntent for an intent delivered to the running activity, with
     * two differences: it reads the given intent instead of resetting the activity's own, and it
     * also opens the cart tab when the intent has a true "cart" extra.
     */
    private void handleNewIntent(Intent intent) {
        if (intent.getExtras() != null) {
            String intent_type = intent.getExtras().getString("intent_type");
            if (intent_type != null) {
                switch (intent_type) {
                    case "splash_order_notification":
                        checkNotification(intent);
                        break;
                    case "splash_product_notification":
                        loadingDialog.show();
                        isPharmacyOffer = true;
                        homeView.getProductDetails(intent.getExtras().getString("product_id"));
                        break;
                }
            }
            if (intent.getExtras().getBoolean("offer")) {
                openOrderTab();
                updateFragments(FragmentName.ORDERS_FRAGMENT, FragmentName.NOTIFICATIONS_FRAGMENT);
            } else if (intent.getExtras().getBoolean("notifications")) {
                setShopFragmentBadgeVisibility(View.INVISIBLE);
                openNotificationsActivity();
                updateFragments(FragmentName.ALL);
            }
            if (intent.getBooleanExtra("auto_accept", false)) {
                openOrderTab();
                updateFragments(FragmentName.ORDERS_FRAGMENT, FragmentName.NOTIFICATIONS_FRAGMENT);
            }
            if (intent.getExtras().containsKey("cart") && intent.getExtras().getBoolean("cart")) {
                openCartTab();
            }
        }
    }

    private void logOpenAppEvent() {
        if (SessionManager.getInstance().isLoggedIn()) {
            EventsLogger.logOpenAppEvent("true", SessionManager.getInstance().getUsername(), SessionManager.getInstance().getPhoneNumber(), SessionManager.getInstance().getEmail());
        } else {
            EventsLogger.logOpenAppEvent("false", "", "", "");
        }
    }

    /**
     * Hands the current cartList to HomeView along with the product; the result comes back through
     * onDataBaseChanged.
     */
    public void addItemToCart(Product product) {
        homeView.insert(product, cartList, false);
    }

    public void removeItemFromCart(Product product) {
        homeView.deleteProductId(product);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The image picker sees every result first; the fromImagePicker gate below keeps those
        // results away from the sign-in handlers.
        imagePicker.onActivityResult(this, requestCode, resultCode, data);
        if (!fromImagePicker) {
            if (requestCode == RC_SIGN_IN) {
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                if (signInDialogView != null)
                    signInDialogView.handleGoogleSignInResult(task);
            } else if (signInDialogView != null && signInDialogView.callbackManager != null) {
                signInDialogView.callbackManager.onActivityResult(requestCode, resultCode, data);
            }
        }
        // Each remaining check matches its own request code, so a single result triggers at most
        // one of them.
        if (requestCode == REFRESH_CODE_REQUEST && resultCode == REFRESH_CODE_RESULT) {
            updateFragments(FragmentName.ALL);
        }
        // Result of the overlay permission screen started in onProceedClicked; the denied flag is
        // cleared only if permission is now granted.
        if (requestCode == 999 && Build.VERSION.SDK_INT >= 23) {
            if (Settings.canDrawOverlays(this)) {
                App.getInstance().userDeniedFloating = false;
            }
        }
        if (requestCode == NOTIFICATIONS_CODE_REQUEST && resultCode == NOTIFICATIONS_ORDER_RESPONSE) {
            openOrderTab();
            updateFragments(FragmentName.ORDERS_FRAGMENT);
        }
    }

    /**
     * Searches the fragment manager's live list instead of using the shopFragment field, so the
     * instance actually attached is found, or null if none is.
     */
    private ShopFragment getShopFragment() {
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof ShopFragment)
                return (ShopFragment) f;
        }
        return null;
    }

    /**
     * Reloads the named fragments. While fewer than four fragments are attached, it reposts itself
     * every second until they are. ALL reloads orders, notifications and profile plus its history
     * child. Otherwise each name reloads only its own fragment type. For example,
     * (ORDERS_FRAGMENT, NOTIFICATIONS_FRAGMENT) reloads those two and leaves the profile alone.
     */
    private void updateFragments(FragmentName... fragmentNames) {
        if (getSupportFragmentManager().getFragments().size() < 4) {
            new Handler().postDelayed(() -> updateFragments(fragmentNames), 1000);
        } else {
            for (Fragment f : getSupportFragmentManager().getFragments()) {
                if (doesArrayContain(fragmentNames, FragmentName.ALL)) {
                    if (f instanceof MyOrdersFragment) {
                        ((MyOrdersFragment) f).getRequestsList(true);
                    } else if (f instanceof NotificationFragment) {
                        ((NotificationFragment) f).getNotifications(true);
                    } else if (f instanceof ProfileFragment) {
                        ProfileFragment profileFragment = (ProfileFragment) f;
                        profileFragment.getProfile();
                        HistoryFragment historyFragment = (HistoryFragment) profileFragment.getChildFragmentManager().getFragments().get(0);
                        if (historyFragment != null)
                            historyFragment.getHistory(true);
                    }
                } else {
                    if (doesArrayContain(fragmentNames, FragmentName.ORDERS_FRAGMENT) && f instanceof MyOrdersFragment) {
                        ((MyOrdersFragment) f).getRequestsList(true);
                    }
                    if (doesArrayContain(fragmentNames, FragmentName.NOTIFICATIONS_FRAGMENT) && f instanceof NotificationFragment) {
                        ((NotificationFragment) f).getNotifications(true);
                    }
                    if (doesArrayContain(fragmentNames, FragmentName.PROFILE_FRAGMENT) && f instanceof ProfileFragment) {
                        ProfileFragment profileFragment = (ProfileFragment) f;
                        profileFragment.getProfile();
                        HistoryFragment historyFragment = (HistoryFragment) profileFragment.getChildFragmentManager().getFragments().get(0);
                        if (historyFragment != null)
                            historyFragment.getHistory(true);
                    }
                }
            }
        }
    }

    /**
     * Linear search by identity, which is enough for enum constants; an empty array gives false.
     */
    private boolean doesArrayContain(FragmentName[] fragmentNames, FragmentName fragmentName) {
        for (FragmentName f : fragmentNames) {
            if (f == fragmentName) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onProceedClicked(Offer offer) {
        if (Build.VERSION.SDK_INT >= 23) {
            int REQUEST_CODE = 999;
            startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION), REQUEST_CODE);
        }
        App.getInstance().userDeniedFloating = false;
        proceedOrCancelDialog.dismiss();
    }

    @Override
    public void onCancelClicked() {
        // Records the refusal app-wide so other code can avoid asking again.
        App.getInstance().userDeniedFloating = true;
        proceedOrCancelDialog.dismiss();
    }

    /**
     * The order here fixes the pager indices used everywhere else: 0 shop, 1 cart, 2 orders, 3
     * programs.
     */
    public ArrayList<Fragment> getFragmentList() {
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(shopFragment);
        fragmentList.add(cartFragment);
        fragmentList.add(myOrdersFragment);
        fragmentList.add(programOrganizationsFragment);
        return fragmentList;
    }

    private void openVerificationActivity() {
        Intent intent = new Intent(this, VerificationActivity.class);
        startActivity(intent);
    }

    @Override
    public void onDataBaseChanged(List<Cart> CartList) {
        // The list must be an ArrayList or this cast throws. The badge count is the number of cart
        // entries, not the sum of their quantities.
        cartList = (ArrayList<Cart>) CartList;
        setCartBadge(CartList.size());
    }

    /**
     * The social path passes the captured mUser to prefill the form; the plain path marks it as a
     * normal registration.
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

    @Override
    public void onFacebookBtnClicked() {
        if (Util.isNetworkAvailable(this)) {
            fromImagePicker = false;
            // Starts the SDK's login screen; its result comes back through onActivityResult to the
            // callback manager, which is why fromImagePicker is cleared first.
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
            fromImagePicker = false;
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
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("login_dialog", true);
        startActivity(intent);
    }

    @Override
    public void onFacebookSuccess(String provider_user_id, String first_name, String last_name, String email, String gender, String picture) {
        loadingDialog.show();
        // Keeps the profile in mUser before registering, so a 422 failure can open sign-up with
        // these details.
        mUser = new User("facebook", provider_user_id, first_name + " " + last_name, email, gender, picture);
        signInDialogView.socialRegister("facebook", provider_user_id + "", first_name + " " + last_name, "", email + "", gender, picture);
    }

    @Override
    public void onFacebookFailure(String message) {
        errorDialog.show();
        errorDialog.errorMessageTextView.setText(message);
    }

    @Override
    public void onGoogleSuccess(String provider_user_id, String given_name, String family_name, String email, Uri photo, String birthday, String gender) {
        // Null fields from the Google account become empty strings, so the full name never
        // contains "null".
        String picture = photo == null ? "" : photo.toString();
        String first_name = given_name == null ? "" : given_name;
        String last_name = family_name == null ? "" : family_name;
        String id = provider_user_id == null ? "" : provider_user_id;

        loadingDialog.show();
        mUser = new User("google", id, first_name + " " + last_name, email, gender, picture);
        signInDialogView.socialRegister("google", id + "", first_name + " " + last_name, "", email + "", gender, picture);
    }

    /**
     * An unactivated account goes to verification; otherwise the app restarts from the splash
     * screen and this activity finishes. The login event uses mUser, so it needs a prior
     * onFacebookSuccess or onGoogleSuccess.
     */
    @Override
    public void onSocialSuccess() {
        if (!SessionManager.getInstance().isActivated()) {
            openVerificationActivity();
        } else {
            Intent intent = new Intent(this, SplashActivity.class);
            finish();
            startActivity(intent);
        }
        loadingDialog.dismiss();
        EventsLogger.logLoginEvent(SessionManager.getInstance().getUsername(), SessionManager.getInstance().getPhoneNumber(), SessionManager.getInstance().getEmail(), mUser.provider);
    }

    @Override
    public void onSocialFailure(String message, int code) {
        loadingDialog.dismiss();
        // A 422 code opens social sign-up with the stored profile; any other failure shows the
        // message.
        if (code == 422) {
            openSignUpActivity(true);
        } else {
            errorDialog.show();
            errorDialog.errorMessageTextView.setText(message);
        }
    }

    /**
     * The isDonation value is passed on to the preview screen. Cropping is required, so
     * onPickImage does nothing and the preview opens only once a crop finishes.
     */
    private void startImagePicker(boolean isDonation) {
        fromImagePicker = true;
        imagePicker.setCropImage(true);
        HomeActivity context = this;
        imagePicker.startChooser(this, new ImagePicker.Callback() {
            @Override
            public void onPickImage(Uri imageUri) {
            }

            @Override
            public void onCropImage(Uri imageUri) {
                Intent intent = new Intent(context, ImagePreviewActivity.class);
                intent.putExtra("Image", imageUri.getPath());
                intent.putExtra("donation", isDonation);
                // The flag is reset after a successful crop, and again when a sign-in starts.
                fromImagePicker = false;
                startActivity(intent);
            }

            @Override
            public void cropConfig(CropImage.ActivityBuilder builder) {
                // Rectangle crop, empty title, one-finger adjustment and no auto zoom, with white
                // guidelines.
                builder
                        .setCropShape(CropImageView.CropShape.RECTANGLE)
                        .setActivityTitle("")
                        .setMultiTouchEnabled(false)
                        .setGuidelinesColor(context.getResources().getColor(R.color.white))
                        .setAutoZoomEnabled(false);
            }
        });
    }

    /**
     * Asks for camera and storage permissions together; the picker starts only after all of them
     * are granted, and otherwise a short toast is shown.
     */
    private void openCameraActivity(boolean isDonation) {
        String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

        Permissions.check(this, permissions, null, null, new PermissionHandler() {
            @Override
            public void onGranted() {
                startImagePicker(isDonation);
            }

            @Override
            public boolean onBlocked(Context context, ArrayList<String> permissions) {
                Toast.makeText(context, "Please enable the permissions from settings", Toast.LENGTH_SHORT).show();
                return true;
            }

            @Override
            public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                Toast.makeText(context, "Permission not granted!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Asks for location permissions one second after startup; every outcome is ignored, so this
     * only triggers the prompt.
     */
    private void enableLocationIfPermitted() {
        String[] permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

        new Handler().postDelayed(() -> Permissions.check(this, permissions, null, null, new PermissionHandler() {
            @Override
            public void onGranted() {

            }

            @Override
            public boolean onBlocked(Context context, ArrayList<String> permissions) {
                return true;
            }

            @Override
            public void onDenied(Context context, ArrayList<String> deniedPermissions) {

            }
        }), 1000);
    }

    @Override
    public void onBackPressed() {
        // Back closes the enlarged image first, then returns to the home tab, and only leaves the
        // activity when already on home.
        if (gestureImageView != null && gestureImageView.getVisibility() == View.VISIBLE) {
            gestureImageView.setVisibility(View.GONE);
        } else if (customRtlViewPager.getCurrentItem() != 0)
            openHomeTab();
        else
            super.onBackPressed();
    }

    /**
     * Loads the image into the gesture view, shows it and plays the enter animation. After a
     * one-second delay it adds a listener that hides the view once the exit animation starts.
     */
    public void showBigImage(String url) {
        Glide.with(this).load(url).into(gestureImageView);
        gestureImageView.setVisibility(View.VISIBLE);
        gestureImageView.getPositionAnimator().enter(true);
        new Handler().postDelayed(() -> {
            gestureImageView.getPositionAnimator().addPositionUpdateListener((position, isLeaving) -> {
                if (isLeaving)
                    gestureImageView.setVisibility(View.INVISIBLE);
            });
        }, 1000);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saved before super so the tab index is in the bundle that openSavedTabPosition reads on
        // recreation.
        outState.putInt("current_tab", customRtlViewPager.getCurrentItem());
        super.onSaveInstanceState(outState);
    }

    /**
     * Reads the given intent, or the activity intent when null, and then resets the activity
     * intent. It acts only when both notification_id and type are present. An "order" type
     * refreshes all fragments, opens the orders tab unless the status is "delivered", and marks
     * the notification seen. Any other type opens the notifications screen.
     */
    private void checkNotification(Intent intent) {
        if (intent == null)
            intent = getIntent();

        setIntent(new Intent());
        if (intent.getExtras() != null && intent.getExtras().getString("notification_id") != null) {
            String notificationID = intent.getExtras().getString("notification_id");
            if (intent.getExtras().getString("type") != null) {
                if (intent.getExtras().getString("type").equals("order")) {
                    if (intent.getExtras().getString("order_status") != null) {
                        if (!intent.getExtras().getString("order_status").equals("delivered"))
                            openOrderTab();
                        updateFragments(FragmentName.ALL);
                    }
                    homeView.setNotificationSeen(notificationID);
                } else {
                    openNotificationsActivity();
                    updateFragments(FragmentName.NOTIFICATIONS_FRAGMENT);
                }
                setShopFragmentBadgeVisibility(View.VISIBLE);
            }
        }
    }

    public void openNotificationsActivity() {
        Intent goToNotifications = new Intent(HomeActivity.this, NotificationActivity.class);
        // Started for a result so onActivityResult can open the orders tab when that screen
        // answers with NOTIFICATIONS_ORDER_RESPONSE.
        startActivityForResult(goToNotifications, NOTIFICATIONS_CODE_REQUEST);
    }

    /**
     * Receives "MyData" broadcasts while the activity is started. Each broadcast becomes the
     * activity intent, and a true new_notification flag shows the badge and reloads the orders
     * list.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            setIntent(intent);
            if (getIntent().getExtras() != null) {
                if (getIntent().getExtras().getBoolean("new_notification")) {
                    setShopFragmentBadgeVisibility(View.VISIBLE);
                    myOrdersFragment.getRequestsList(true);
                }
            }
        }
    };

    /**
     * Receives "Support_chat" broadcasts while started; a true "support" flag lights the support
     * badge.
     */
    private BroadcastReceiver supportChatReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            setIntent(intent);
            if (getIntent().getExtras() != null) {
                if (getIntent().getExtras().getBoolean("support")) {
                    setSupportChatBadge(1);
                }
            }
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        // Registered in onStart and removed in onStop, so broadcasts reach these receivers only
        // while the activity is visible.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, new IntentFilter("MyData"));
        LocalBroadcastManager.getInstance(this).registerReceiver(supportChatReceiver, new IntentFilter("Support_chat"));
    }

    @Override
    protected void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(supportChatReceiver);
    }

    private void hideSignInDialog() {
        // Found by tag instead of through the signInDialog field, so an instance restored by the
        // fragment manager is also dismissed.
        BottomSheetDialogFragment fragment = (BottomSheetDialogFragment) getSupportFragmentManager().findFragmentByTag(SignInDialog.SIGN_IN_DIALOG_TAG);
        if (fragment != null)
            fragment.dismiss();
    }

    @Override
    public void onCloseErrorDialog() {
        errorDialog.dismiss();
    }

    @Override
    public void onAddOrderBtnClicked() {
        uploadPrescriptionDialog.dismiss();
        openCameraActivity(false);
    }

    @Override
    public void onSendDonationBtnClicked() {
        uploadPrescriptionDialog.dismiss();
        openCameraActivity(true);
    }

    @Override
    public void onGetProductDetailsSuccess(Product product) {
        loadingDialog.dismiss();
        if (isPharmacyOffer) {
            isPharmacyOffer = false;
            product.pharmacyId = pharmacyId;
            // Adds the product unless the cart already holds an entry equal to one built from it,
            // then shows the cart. The non-offer path passes the product and the carts as JSON
            // text to the details screen.
            if (!cartList.contains(Cart.createCartFromProduct(product)))
                homeView.insert(product, cartList, false);
            openCartTab();
        } else {
            Intent intent = new Intent(HomeActivity.this, ProductDetailsActivity.class);
            intent.putExtra("product", product.toString());
            intent.putExtra("carts", Cart.getJsonArray(cartList).toString());
            startActivity(intent);
        }
    }

    @Override
    public void onGetProductDetailsFailure(String message, int code) {
        loadingDialog.dismiss();
    }

    /**
     * Builds comma-separated names and types and a total for product entries only. For a product
     * at price 10 with count 2 followed by an image entry, the total is 20, the types are
     * "product, prescription, " and each name is followed by ", ". Anything that is neither
     * "product" nor "image" counts as "manual".
     */
    private void logInitiatedCheckoutEvent(ArrayList<Cart> carts) {
        String contentIDs = "";
        String contentTypes = "";
        double totalPrice = 0;
        for (int i = 0; i < carts.size(); i++) {
            if (carts.get(i).type.equals("product")) {
                totalPrice += carts.get(i).price * carts.get(i).itemCount;
                contentTypes += carts.get(i).type + ", ";
            } else if (carts.get(i).type.equals("image")) {
                contentTypes += "prescription" + ", ";
            } else
                contentTypes += "manual" + ", ";
            contentIDs += carts.get(i).name + ", ";
        }

        if (SessionManager.getInstance().isLoggedIn()) {
            EventsLogger.logInitiatedCheckoutEvent("true", SessionManager.getInstance().getUsername(), SessionManager.getInstance().getPhoneNumber(), SessionManager.getInstance().getEmail(), contentIDs, contentTypes, carts.size(), "EGP", totalPrice);
        } else {
            EventsLogger.logInitiatedCheckoutEvent("false", "", "", "", contentIDs, contentTypes, carts.size(), "EGP", totalPrice);
        }
    }

    /**
     * Shows a confirmation for the first undelivered order stored on the session user; a missing
     * user or list, or an empty list, shows nothing.
     */
    private void checkNotDeliveredOrders() {
        User user = SessionManager.getInstance().getUserGson();
        if (user == null)
            return;

        if (user.ordersNotDelivered == null)
            return;

        if (user.ordersNotDelivered.length > 0) {
            orderConfirmationDialog = new OrderConfirmationDialog(this, R.style.RegistrationDialog, this, user.ordersNotDelivered[0]);
            orderConfirmationDialog.show();
        }
    }

    @Override
    public void onOrderConfirmationSubmitClicked(String feedback, boolean received, String orderId) {
        loadingDialog.show();
        FirebaseAnalyticsEvents.instance.handleSubmittedFeedbackOnDeliveryNote(orderId, received, feedback);
        // The loading dialog stays up until one of the two result callbacks below dismisses it.
        homeView.sendOrderDeliveryConfirmationFeedback(orderId, received, feedback);
    }

    @Override
    public void onSendOrderDeliveryConfirmationFeedbackSuccess() {
        loadingDialog.dismiss();
        orderConfirmationDialog.dismiss();
        // Re-reads the session user so the next undelivered order, if any, gets its own dialog.
        checkNotDeliveredOrders();
    }

    @Override
    public void onSendOrderDeliveryConfirmationFeedbackFailure(String message, int code) {
        loadingDialog.dismiss();
        orderConfirmationDialog.dismiss();

        errorDialog.show();
        errorDialog.errorMessageTextView.setText(message);
    }

    /**
     * Reaches into the navigation view's internals: child 0 is the menu view and its child 1 is
     * the second item. Whatever that item holds at child index 2 is removed before a fresh badge
     * is added, so badges never stack. A count of 0 removes it and adds nothing; a count of 3
     * shows "3".
     */
    private void setCartBadge(int itemCount) {
        BottomNavigationMenuView bottomNavigationMenuView = (BottomNavigationMenuView) bottomNavigationView.getChildAt(0);
        View v = bottomNavigationMenuView.getChildAt(1);
        BottomNavigationItemView itemView = (BottomNavigationItemView) v;
        View badge = LayoutInflater.from(this).inflate(R.layout.item_badge, bottomNavigationMenuView, false);
        TextView textView = badge.findViewById(R.id.counter_badge);
        itemView.removeView(itemView.getChildAt(2));
        if (itemCount > 0) {
            textView.setText("" + itemCount);
            itemView.addView(badge);
        }
    }

    /**
     * Any positive count shows the support badge and zero or less hides it; nothing happens while
     * the shop fragment is not attached.
     */
    private void setSupportChatBadge(int chatBadge) {
        if (getShopFragment() != null) {
            if (chatBadge > 0)
                getShopFragment().supportBadge.setVisibility(View.VISIBLE);
            else
                getShopFragment().supportBadge.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onFinishPspTutorial() {
        // Persists the seen flag so openPspTutorialDialog skips the tutorial on later launches.
        SessionManager.getInstance().setTutorialPSPIsSeen(true);
    }

    @Override
    public void OnDataBaseSearchChanged(List<SearchedProduct> RecentSearchList) {

    }

    @Override
    public void onGoogleFailure(String message) {

    }

    /**
     * Leaves isPharmacyOffer as it is, so the result opens the product details screen unless a
     * pharmacy offer is still pending.
     */
    public void openBannerDetail(String productID) {
        loadingDialog.show();
        homeView.getProductDetails(productID);
    }

    /**
     * Targets for updateFragments; ALL takes precedence over any other names passed with it.
     */
    public enum FragmentName {
        ORDERS_FRAGMENT,
        NOTIFICATIONS_FRAGMENT,
        PROFILE_FRAGMENT,
        ALL
    }

    /**
     * Request and result pair that makes onActivityResult refresh every fragment.
     */
    private static final int REFRESH_CODE_REQUEST = 7764;
    private static final int REFRESH_CODE_RESULT = 7763;

    /**
     * Request code for the notifications screen; the public response code is the result that
     * screen can return to open the orders tab.
     */
    private static final int NOTIFICATIONS_CODE_REQUEST = 7958;
    public static final int NOTIFICATIONS_ORDER_RESPONSE = 7959;

    /**
     * Shared by the launch check, the notification path and the feedback callbacks; every path
     * that shows a new dialog assigns it here first.
     */
    private OrderConfirmationDialog orderConfirmationDialog;
}
