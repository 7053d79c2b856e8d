/*
 * Decides where the app goes at launch. Notification extras route straight to offers, orders or a
 * product, and otherwise a logged-in user's profile is fetched through SplashView before opening
 * home or verification, with users who are not logged in sent to login. When the network is
 * unavailable, a handler runnable retries the profile fetch every second until openHome or
 * openLogin removes it. Every route that starts another screen finishes the splash.
 */
package com.cytafen.ios.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.appsee.Appsee;
import com.cytafen.ios.R;
import com.cytafen.ios.core.presenters.SplashPresenter;
import com.cytafen.ios.core.views.SplashView;
import com.cytafen.ios.managers.SessionManager;
import com.cytafen.ios.utils.Util;

public class SplashActivity extends SuperActivity implements SplashPresenter {

    private SplashView splashView;
    private final Handler networkHandler = new Handler();
    /**
     * Reposts itself every 1000 ms and calls getUserProfile without checking the network; it stops
     * only when removeCallbacks runs in openHome or openLogin.
     */
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            splashView.getUserProfile();
            networkHandler.postDelayed(this, 1000);
        }
    };

    /**
     * INTENT_TYPE is the extra key, and the three values that follow mark which notification route
     * was taken on the intents sent to the next screen.
     */
    public static final String INTENT_TYPE = "intent_type";
    public static final String SPLASH_OFFER = "splash_offer";
    public static final String SPLASH_ORDER_NOTIFICATION = "splash_order_notification";
    public static final String SPLASH_PRODUCT_NOTIFICATION = "splash_product_notification";

    private LottieAnimationView lottieAnimationView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_layout);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        Appsee.start();
        splashView = new SplashView(this, this);
        // Runs before the views are bound, so a notification route can finish the activity during
        // onCreate.
        openActivity();
        canDisplayFloatingButton = false;
        bindViews();
        setListeners();
        setMeasurements();
        Util.setVisitorNote("General");
    }

    private void bindViews() {
        lottieAnimationView = findViewById(R.id.lottie_view);

    }

    private void setListeners() {
        // Sets the animation to its final frame instead of playing it from the start.
        lottieAnimationView.setProgress(1f);
    }

    private void setMeasurements() {
        ImageView topRightImage = findViewById(R.id.top_right_image);

        topRightImage.setPadding(0, Util.getStatusBarHeight(this), 0, 0);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent replaces the old one so that checkNotification reads the new extras; if
        // nothing matches, the splash stays as it is.
        setIntent(intent);
        checkNotification();
    }

    /**
     * With notification_id present, request_id takes priority and opens offers; otherwise type
     * "order" or "product" decides. Without notification_id, only type is checked. For example,
     * notification_id "x" with type "order" opens orders, while any other type returns false.
     */
    private boolean checkNotification() {
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().getString("notification_id") != null) {
                if (getIntent().getExtras().getString("request_id") != null) {
                    openOffers();
                    return true;
                } else if (getIntent().getExtras().getString("type") != null) {
                    String typeNotification = getIntent().getExtras().getString("type");
                    if (typeNotification.equals("order")) {
                        openOrders();
                        return true;
                    } else if (typeNotification.equals("product")) {
                        openCartWithProduct();
                        return true;
                    }
                }
            } else if (getIntent().getExtras().getString("type") != null) {
                String typeNotification = getIntent().getExtras().getString("type");
                if (typeNotification.equals("order")) {
                    openOrders();
                    return true;
                } else if (typeNotification.equals("product")) {
                    openCartWithProduct();
                    return true;
                }
            }
        }
        return false;
    }

    private void openOrders() {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra(INTENT_TYPE, SPLASH_ORDER_NOTIFICATION);
        intent.putExtra("notification_id", getIntent().getStringExtra("notification_id"));
        intent.putExtra("type", getIntent().getStringExtra("type"));
        intent.putExtra("order_status", getIntent().getStringExtra("order_status"));
        startActivity(intent);
        finish();
    }

    private void openOffers() {
        Intent intent = new Intent(this, OffersActivity.class);
        intent.putExtra(INTENT_TYPE, SPLASH_OFFER);
        intent.putExtra("request_id", getIntent().getExtras().getString("request_id"));
        intent.putExtra("request_code", getIntent().getExtras().getString("request_code"));
        intent.putExtra("request_created_at", getIntent().getExtras().getString("request_created_at"));
        intent.putExtra("from_home", false);
        startActivity(intent);
        finish();
    }

    private void openCartWithProduct() {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra(INTENT_TYPE, SPLASH_PRODUCT_NOTIFICATION);
        intent.putExtra("product_id", getIntent().getExtras().getString("product_id"));
        startActivity(intent);
        finish();
    }

    private void openActivity() {
        if (getIntent().getExtras() != null) {
            // A matched notification skips the login and profile checks entirely.
            if (checkNotification()) {
                return;
            }
        }
        if (SessionManager.getInstance().isLoggedIn()) {
            tryToFetchProfile();
        } else {
            openLogin();
        }
    }

    private void openLogin() {
        // Stops pending retries so that a late profile callback cannot route the user a second
        // time.
        networkHandler.removeCallbacks(runnable);
        openLoginActivity();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void tryToFetchProfile() {
        if (Util.isNetworkAvailable(this)) {
            splashView.getUserProfile();
        } else {
            // The first retry comes after one second; later retries happen inside the runnable.
            networkHandler.postDelayed(runnable, 1000);
        }
    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled on the splash screen.
    }

    private void openLoginActivity() {
        startActivity(new Intent(this, LoginActivity.class));
    }

    private void openHomeActivity() {
        startActivity(new Intent(this, HomeActivity.class));
    }

    private void openVerificationActivity() {
        startActivity(new Intent(this, VerificationActivity.class));
    }

    @Override
    public void getProfileSuccess() {
        openHome();
    }

    private void openHome() {
        networkHandler.removeCallbacks(runnable);
        // Once the profile has loaded, the session's activation flag decides between home and
        // verification.
        if (SessionManager.getInstance().isActivated()) {
            openHomeActivity();
        } else {
            openVerificationActivity();
        }
        finish();
    }

    @Override
    public void getProfileFailure(String errorMessage, int errorCode) {
        // Any profile failure, whatever its code, sends the user to login.
        openLogin();
    }
}
