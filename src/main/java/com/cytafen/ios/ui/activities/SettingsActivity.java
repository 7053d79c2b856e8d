/*
 * Runs the settings screen: it shows the signed-in user's name, order and point totals, avatar and
 * membership badge, and sends each tap to a dialog, another screen, an outside app or a request on
 * SettingsView. SettingsView is built with this activity as its listener, so every network action
 * (logout, password, language, notifications, memberships, disassociation, profile) returns
 * through one of the success or failure callbacks below. These callbacks close the loading dialog,
 * and on a 401 they log the session out and open login. onCreate binds views and dialogs before it
 * sets listeners, and onResume refreshes membership and profile data every time the screen comes
 * back. Support chat waits for overlay permission, which is handled through a confirm dialog and
 * an activity result with request code 999.
 */
package com.cytafen.ios.ui.activities;

import agency.tango.android.avatarview.views.AvatarView;

import android.Manifest;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.cytafen.ios.R;
import com.cytafen.ios.componets.ChangePasswordDialog;
import com.cytafen.ios.componets.ErrorDialog;
import com.cytafen.ios.componets.LanguageDialog;
import com.cytafen.ios.componets.LoadingDialog;
import com.cytafen.ios.componets.LocaleHelper;
import com.cytafen.ios.componets.MazayaCardDialog;
import com.cytafen.ios.componets.MembershipsDialog;
import com.cytafen.ios.componets.NotificationBannerDialog;
import com.cytafen.ios.componets.ProceedOrCancelDialog;
import com.cytafen.ios.core.presenters.SettingsPresenter;
import com.cytafen.ios.core.views.SettingsView;
import com.cytafen.ios.managers.App;
import com.cytafen.ios.managers.Events.FirebaseAnalyticsEvents;
import com.cytafen.ios.managers.SessionManager;
import com.cytafen.ios.models.Cart;
import com.cytafen.ios.models.Membership;
import com.cytafen.ios.models.Offer;
import com.cytafen.ios.models.SearchedProduct;
import com.cytafen.ios.models.User;
import com.cytafen.ios.utils.Util;
import com.linchaolong.android.imagepicker.ImagePicker;
import com.linchaolong.android.imagepicker.cropper.CropImage;
import com.linchaolong.android.imagepicker.cropper.CropImageView;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import zendesk.chat.Chat;
import zendesk.chat.ChatEngine;
import zendesk.chat.VisitorInfo;
import zendesk.messaging.MessagingActivity;

/**
 * One activity is both the click listener for every control and the callback target for its
 * dialogs and for SettingsView, so each interface method here answers an event from one of those
 * parts.
 */
public class SettingsActivity extends SuperActivity implements View.OnClickListener, ChangePasswordDialog.ChangePasswordInterface,
        SettingsPresenter, ErrorDialog.ErrorDialogInterface, LanguageDialog.LanguageDialogInterface , NotificationBannerDialog.NotificationBannerDialogInterface ,MembershipsDialog.MembershipsDialogInterface , ProceedOrCancelDialog.ProceedOrCancelInterface {

    private ConstraintLayout memberShipConstraintLayout;

    private ImageButton backBtn;
    private Button editProfileBtn;
    private Button changePasswordBtn;
    private Button logoutBtn;
    private SwitchCompat pushNotificationBtn;
    private Button shareAppBtn;
    private Button writeFeedBackBtn;
    private TextView versionTextView;
    private Button privacyPolicyBtn;
    private Button termConditionBtn;
    private Button pharmaciesListBtn;
    private Button userGuideBtn;
    private Button membershipsBtn;
    private ChangePasswordDialog changePasswordDialog;
    private Button loyalityProgramBtn;
    private Button rateAppBtn;
    private Button callUsBtn;
    private Button sharePromoCodeBtn;
    private SettingsView settingsView;
    private LoadingDialog loadingDialog;
    private ErrorDialog errorDialog;
    private TextView nameTextView;
    private ConstraintLayout languageConstraintLayout;
    private TextView totalOrderTextView;
    private TextView totalPointsTextView;
    private AvatarView userImageView;
    private Button savedAddressesButton;
    private Button totalPointsBtn;
    /**
     * Empty until the user taps a language in LanguageDialog; updateViews applies a new locale
     * only when this is set.
     */
    private String selectedLanguage = "";
    private Button chatWithUsButton;
    private MazayaCardDialog mazayaCardDialog;
    private RelativeLayout totalPointsRelativeLayout;
    private LanguageDialog languageDialog;
    private NotificationBannerDialog notificationBannerDialog;
    private ImageView membershipLogo;
    private TextView membershipNameTextView;
    private MembershipsDialog membershipsDialog;
    private ProceedOrCancelDialog proceedOrCancelDialog;
    /**
     * Visitor details last sent to the chat provider, rebuilt on every openSupportChat call.
     */
    private VisitorInfo visitorData;
    /**
     * Copy of the session user, refreshed in setupMembershipViews and after a notification change
     * succeeds. It is the fallback when the notification switch must be reset.
     */
    private User user;
    /**
     * Kept as a field because onActivityResult must forward chooser and crop results to the same
     * instance that started them.
     */
    private ImagePicker imagePicker;
    private LinearLayout rouchettaButton;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        // Lets the content draw behind the status bar while the layout stays stable.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        // Must run before setListeners, which calls methods on the views and dialogs that
        // bindViews assigns.
        bindViews();

        setListeners();

        setMeasurements();

        // Also runs again in onResume, so a membership changed on another screen shows up on
        // return.
        setupMembershipViews();
    }


    /**
     * On API 23 and above, chat needs overlay permission. If it is already granted, chat opens at
     * once. If not, the proceed-or-cancel dialog lets the user go to the system permission screen
     * (onProceedClicked) or open chat without it (onCancelClicked). Below API 23 no such
     * permission exists, so chat opens directly.
     */
    private void setUpFloatingChatWidget() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            if (Settings.canDrawOverlays(this)) {
                openSupportChat();
            }else {
                proceedOrCancelDialog.show();
                proceedOrCancelDialog.setCancelable(true);
                proceedOrCancelDialog.setDialogText(new String[] {
                        getString(R.string.enable_floating),
                        getString(R.string.disable_floating),
                },getString(R.string.enable_3elagi_floating_header));
            }
        }else {
            openSupportChat();
        }

    }
    private void bindViews() {

        // Created first because later callbacks and clicks send every network request through this
        // object, and it reports back to this activity.
        settingsView = new SettingsView(this, this);

        pharmaciesListBtn = findViewById(R.id.btn_pharmaceis_list);
        editProfileBtn = findViewById(R.id.btn_edit_profile);
        changePasswordBtn = findViewById(R.id.btn_change_password);
        logoutBtn = findViewById(R.id.btn_logout);
        pushNotificationBtn = findViewById(R.id.btn_push_notification);
        shareAppBtn = findViewById(R.id.btn_share_app);
        writeFeedBackBtn = findViewById(R.id.btn_write_feedback);
        privacyPolicyBtn = findViewById(R.id.btn_privacy_policy);
        termConditionBtn = findViewById(R.id.btn_term_conditions);
        membershipsBtn = findViewById(R.id.btn_memberships);
        backBtn = findViewById(R.id.btn_close);
        userGuideBtn = findViewById(R.id.btn_user_guide);
        changePasswordDialog = new ChangePasswordDialog(this, R.style.Dialog, this);
        loyalityProgramBtn = findViewById(R.id.btn_loyalty_program);
        rateAppBtn = findViewById(R.id.btn_rate_app);
        callUsBtn = findViewById(R.id.btn_call_us);
        sharePromoCodeBtn = findViewById(R.id.btn_share_promo_code);
        loadingDialog = new LoadingDialog(this, R.style.LoadingDialog);
        errorDialog = new ErrorDialog(this, R.style.ErrorDialog, this);
        languageDialog = new LanguageDialog(this, R.style.UploadPrescriptionDialogStyle, this);
        notificationBannerDialog = new NotificationBannerDialog(this, R.style.DialogNotification, this);
        imagePicker = new ImagePicker();
        membershipsDialog = new MembershipsDialog(this, this);

        //TO get AppVersion
        versionTextView = findViewById(R.id.tv_version);
        // Stays empty when the package lookup fails. The check below then hides the label with
        // INVISIBLE, which keeps its layout space.
        String version = "";
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            // Fills the version resource's format placeholder with the installed versionName.
            version = String.format(getResources().getString(R.string.version), pInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();

        }
        if (!version.equals("")) {
            versionTextView.setText(version);
        } else {
            versionTextView.setVisibility(View.INVISIBLE);
        }
        chatWithUsButton = findViewById(R.id.btn_chat_with_us);

        // The proceed-or-cancel dialog is used only for the overlay permission prompt before
        // support chat.
        proceedOrCancelDialog = new ProceedOrCancelDialog(this, R.style.RegistrationDialog , this);



        nameTextView = findViewById(R.id.tv_name);
        // Shows the cached name at once; setProfileData sets it again on every resume.
        nameTextView.setText(SessionManager.getInstance().getUsername());

        totalOrderTextView = findViewById(R.id.tv_total_orders);
        totalPointsTextView = findViewById(R.id.tv_total_points);
        totalPointsBtn = findViewById(R.id.btn_total_points);
        editProfileBtn = findViewById(R.id.btn_edit_profile);
        totalPointsRelativeLayout = findViewById(R.id.total_points_rl);
        memberShipConstraintLayout = findViewById(R.id.layout_member_ship_logo);

        userImageView = findViewById(R.id.img_user_profile);

        languageConstraintLayout = findViewById(R.id.layout_language);

        savedAddressesButton = findViewById(R.id.btn_saved_address);
        rouchettaButton = findViewById(R.id.btn_rouchetta);

    }

    /**
     * Reloads the user from the session and sets membership visibility. With no user or no
     * membership, the whole badge container is hidden. Otherwise the pharmacies button shows only
     * when contentUrl is non-blank, and setupMembershipLogo decides whether the badge appears.
     */
    private void setupMembershipViews() {
        user = SessionManager.getInstance().getUserGson();
        if (user != null && user.membership != null) {
            if (user.membership.contentUrl == null || user.membership.contentUrl.trim().equals("")) {
                pharmaciesListBtn.setVisibility(View.GONE);
            } else {
                pharmaciesListBtn.setVisibility(View.VISIBLE);
            }
            setupMembershipLogo();
        } else {
            memberShipConstraintLayout.setVisibility(View.GONE);

        }
    }

    /**
     * Shows the badge only for a non-blank imageUrl. The three badge views are made visible before
     * the image loads and are hidden again if the load fails, so a broken image leaves no empty
     * badge.
     */
    private void setupMembershipLogo() {

        membershipLogo = findViewById(R.id.iv_membership_logo);
        membershipNameTextView = findViewById(R.id.tv_membership_name);
        if (user == null || user.membership == null || user.membership.imageUrl == null || user.membership.imageUrl.trim().equals("")) {

            membershipLogo.setVisibility(View.GONE);
            membershipNameTextView.setVisibility(View.GONE);
            memberShipConstraintLayout.setVisibility(View.GONE);

        } else {

            membershipLogo.setVisibility(View.VISIBLE);
            membershipNameTextView.setVisibility(View.VISIBLE);
            memberShipConstraintLayout.setVisibility(View.VISIBLE);


            // Read once before the load starts; the listener uses it to pick the English or Arabic
            // membership name.
            String locale = Util.getLocale(this);

            Glide
                    .with(this)
                    .load(user.membership.imageUrl)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model,
                                                    Target<Drawable> target, boolean isFirstResource) {
                            membershipLogo.setVisibility(View.GONE);
                            membershipNameTextView.setVisibility(View.GONE);
                            memberShipConstraintLayout.setVisibility(View.GONE);
                            // Returning false lets Glide run its own failure handling for the
                            // target after the views are hidden.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model,
                                                       Target<Drawable> target, DataSource dataSource,
                                                       boolean isFirstResource) {
                            // Only the exact code "en" shows the English name; any other locale
                            // gets the Arabic name. A null name leaves the text unchanged.
                            if (locale.equals("en")) {
                                if (user.membership.englishName != null) {
                                    membershipNameTextView.setText(user.membership.englishName);
                                }
                            } else {
                                if (user.membership.arabicName != null) {

                                    membershipNameTextView.setText(user.membership.arabicName);
                                }
                            }
                            // Returning false lets Glide still place the drawable into
                            // membershipLogo.
                            return false;
                        }
                    })
                    .into(membershipLogo);
        }


    }

    /**
     * Called from onResume, so the totals, avatar and notification switch always reflect the
     * latest session values.
     */
    private void setProfileData() {
        nameTextView.setText(SessionManager.getInstance().getUsername());
        totalOrderTextView.setText(Util.formatLongNumbers(SessionManager.getInstance().getTotalOrders()));
        totalPointsTextView.setText(Util.formatLongNumbers(SessionManager.getInstance().getTotalPoints()));
        // A user with zero points cannot open the points screen from this button. The surrounding
        // layout still opens it through its own click case.
        if (SessionManager.getInstance().getTotalPoints() == 0) {
            totalPointsBtn.setEnabled(false);
        } else {
            totalPointsBtn.setEnabled(true);
        }
        // The switch follows the cached user and shows off when no user is stored.
        pushNotificationBtn.setChecked(user != null && user.notificationEnabled);
        setProfilePicture();
    }

    public void setProfilePicture() {


        // Crops the avatar to a circle and shows the placeholder while it loads or when the
        // session holds no image.
        Glide.with(this).load(SessionManager.getInstance().getUserImage())
                .apply(RequestOptions.circleCropTransform())
                .apply(RequestOptions.placeholderOf(R.drawable.img_placeholder_user))
                .into(userImageView);

    }

    private void setListeners() {
        editProfileBtn.setOnClickListener(this);
        changePasswordBtn.setOnClickListener(this);
        logoutBtn.setOnClickListener(this);
        pushNotificationBtn.setOnClickListener(this);
        shareAppBtn.setOnClickListener(this);
        writeFeedBackBtn.setOnClickListener(this);
        privacyPolicyBtn.setOnClickListener(this);
        termConditionBtn.setOnClickListener(this);
        backBtn.setOnClickListener(this);
        loyalityProgramBtn.setOnClickListener(this);
        sharePromoCodeBtn.setOnClickListener(this);
        rateAppBtn.setOnClickListener(this);
        userGuideBtn.setOnClickListener(this);
        callUsBtn.setOnClickListener(this);
        membershipsBtn.setOnClickListener(this);
        pharmaciesListBtn.setOnClickListener(this);
        chatWithUsButton.setOnClickListener(this);
        editProfileBtn.setOnClickListener(this);
        totalPointsBtn.setOnClickListener(this);
        totalPointsRelativeLayout.setOnClickListener(this);
        languageConstraintLayout.setOnClickListener(this);
        savedAddressesButton.setOnClickListener(this);
        rouchettaButton.setOnClickListener(this);

    }

    /**
     * Sends each tap by view id. The ids for the points layout and the points button share one
     * case, so both open the points screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_change_password:
                changePasswordDialog.show();
                break;
            case R.id.btn_edit_profile:
                openEditProfileActivity();
                break;
            case R.id.btn_logout:
                // The loading dialog opens before the network check; the FCM token callbacks close
                // it.
                loadingDialog.show();
                deleteFCMAndLogout();
                break;
            case R.id.btn_share_app:
                FirebaseAnalyticsEvents.instance.handleClickedOnShareApp();
                shareApp();
                break;
            case R.id.btn_write_feedback:
                openFeedBackActivity();
                break;
            case R.id.btn_share_promo_code:
                sharePromoCode();
                break;
            case R.id.btn_push_notification:
                // The switch has already flipped when the click arrives, so isChecked is the state
                // the user wants. onNotificationChangedFailure resets it from the cached user if
                // the request fails.
                loadingDialog.show();
                settingsView.changeNotificationEnabled(pushNotificationBtn.isChecked());
                break;
            case R.id.btn_term_conditions:
                openTermsAndConditionActivity(true);
                break;
            case R.id.btn_privacy_policy:
                openTermsAndConditionActivity(false);
                break;
            case R.id.btn_close:
                onBackPressed();
                break;
            case R.id.btn_rate_app:
                FirebaseAnalyticsEvents.instance.handleClickedOnRateUs();
                rateApp();
                break;
            case R.id.btn_user_guide:
                openTutorialActivity();
                break;
            case R.id.btn_call_us:
                callSupportIntent();
                break;
            case R.id.btn_memberships:
                // The memberships dialog opens only after onGetMembershipsSuccess delivers the
                // list.
                loadingDialog.show();
                settingsView.getMemberships();
                break;
            case R.id.btn_pharmaceis_list:

                openMembershipLink();

                break;
            case R.id.btn_chat_with_us:

                setUpFloatingChatWidget();

                break;
            case R.id.btn_loyalty_program:
                // Created anew on every tap instead of being reused.
                mazayaCardDialog = new MazayaCardDialog(this, R.style.Dialog);
                mazayaCardDialog.show();
                break;
            case R.id.total_points_rl:
            case R.id.btn_total_points:
                FirebaseAnalyticsEvents.instance.handleClickedOnPoints();
                openTotalPointsActivity();
                break;
            case R.id.layout_language:
                languageDialog.show();
                // Started after show() so the dialog's layout exists before the background fades
                // in.
                setDialogBackgroundAnimation(languageDialog.itemLayout);

                break;
            case R.id.btn_saved_address:
                startActivity(new Intent(this,SavedAddressesActivity.class));
                break;
            case R.id.btn_rouchetta:
                FirebaseAnalyticsEvents.instance.handleClickedOnConsultDoctor();
                openRouchetta();
                break;
            default:
                break;
        }

    }

    /**
     * Opens the store listing of another app through a plain view intent; no handler check is done
     * first.
     */
    private void openRouchetta() {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.rouchetta.rouchetta")));
    }

    /**
     * Sends visitor details to the chat provider first, so the chat opens with the user's name,
     * email and phone, or as "Guest" with empty contact fields when no user is stored. It then
     * cancels the notification with id 88 and opens the messaging screen with the chat engine and
     * the app-wide chat configuration.
     */
    private void openSupportChat() {

        /*Add the visitor Info*/
        User userInfo = SessionManager.getInstance().getUserGson();

        if (userInfo != null) {
            visitorData = VisitorInfo.builder()
                    .withName(userInfo.username)
                    .withEmail(userInfo.email)
                    .withPhoneNumber(userInfo.phoneNumber)
                    .build();
        }else {
            visitorData = VisitorInfo.builder()
                    .withName("Guest")
                    .withEmail("")
                    .withPhoneNumber("")
                    .build();
        }

        Chat.INSTANCE.providers()
                .profileProvider()
                .setVisitorInfo(visitorData, null);
        Util.cancelNotification(SettingsActivity.this , 88);

        MessagingActivity.builder()
                .withEngines(ChatEngine.engine())
                .show(SettingsActivity.this, App.chatConfiguration);
    }

    /**
     * Opens contentUrl in a Custom Tab when containsHttps accepts it, and shows a toast otherwise.
     * The button is visible only when setupMembershipViews found a non-blank contentUrl.
     */
    private void openMembershipLink() {

        if (containsHttps(user.membership.contentUrl)) {
            CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
            customTabsIntent.launchUrl(this, Uri.parse(user.membership.contentUrl));
        } else {
            Toast.makeText(this, "broken link", Toast.LENGTH_SHORT).show();
        }


    }

    private boolean containsHttps(String contentUrl) {
        if (contentUrl.length() < 6) {
            return false;
        }
        return contentUrl.substring(0, 4).contains("http") || contentUrl.substring(0, 4).contains("https");
    }

    private void callSupportIntent() {
        // ACTION_DIAL only fills in the dialer, so no call permission is needed.
        Intent phoneCallIntent = new Intent(Intent.ACTION_DIAL);
        phoneCallIntent.setData(Uri.parse("tel:+201000000000"));
        startActivity(phoneCallIntent);
    }


    private void openTutorialActivity() {
        Intent tutorialIntent = new Intent(this, TutorialActivity.class);
        // Tells the tutorial it was opened from settings, not during onboarding.
        tutorialIntent.putExtra("settings", true);
        startActivity(tutorialIntent);
    }

    private void openTermsAndConditionActivity(boolean isTermsAndCondition) {
        Intent termsAndConditionIntent = new Intent(this, TermsConditionsActivity.class);
        if (isTermsAndCondition)
            termsAndConditionIntent.putExtra("terms_and_conditions", true);
        else
            termsAndConditionIntent.putExtra("terms_and_conditions", false);
        startActivity(termsAndConditionIntent);
    }

    /**
     * Logout starts by removing the FCM token on the server. The local data and session are
     * cleared only in onFCMTokenDeleteSuccess, so no network means nothing is cleared.
     */
    private void deleteFCMAndLogout() {

        if (Util.isNetworkAvailable(this)) {
            settingsView.deleteFCMToken();
        } else {
            errorDialog.show();
            errorDialog.errorMessageTextView.setText(getResources().getString(R.string.no_internet_connection));
        }
    }

    private void shareApp() {
        try {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_SUBJECT, this.getPackageName());
            // The message puts the user's promo code between two localized phrases, then adds the
            // store link built from this package name.
            String shareMessage = "\n" + getResources().getString(R.string.try_app_now) + " " + SessionManager.getInstance().getPromoCode() + " " + getResources().getString(R.string.enjoy_extra_points) + "\n\n";
            shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + getPackageName();
            share.putExtra(Intent.EXTRA_TEXT, shareMessage);
            startActivity(Intent.createChooser(share, getResources().getString(R.string.share_via)));
        } catch (Exception e) {
        }
    }

    private void openLoginActivity() {
        Intent loginIntent = new Intent(this, LoginActivity.class);
        startActivity(loginIntent);
    }

    private void openEditProfileActivity() {
        Intent editProfile = new Intent(this, SignUpActivity.class);
        editProfile.putExtra("isRegisterActivity", false);
        editProfile.putExtra("isSocialLogin" , false);
        startActivity(editProfile);
    }

    private void openFeedBackActivity() {
        Intent feedBackIntent = new Intent(this, FeedBackActivity.class);
        startActivity(feedBackIntent);
    }

    private void sharePromoCode() {
        Intent sharePromoIntent = new Intent(Intent.ACTION_SEND);
        sharePromoIntent.setType("text/plain");
        sharePromoIntent.putExtra(Intent.EXTRA_SUBJECT, getPackageName());
        // Unlike shareApp, only the raw promo code is shared, with no store link.
        sharePromoIntent.putExtra(Intent.EXTRA_TEXT, SessionManager.getInstance().getPromoCode());
        startActivity(Intent.createChooser(sharePromoIntent, getResources().getString(R.string.share_promo_code)));
    }

    private void rateApp() {
        try {
            Uri marketUri = Uri.parse("market://details?id=" + getPackageName());
            startActivity(new Intent(Intent.ACTION_VIEW, marketUri));
        } catch (ActivityNotFoundException e) {
            // No store app installed, open the store page in a browser instead
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }


    @Override
    public void onSubmit(String oldPassword, String newPassword) {

        if (Util.isNetworkAvailable(this)) {
            loadingDialog.show();
            settingsView.changePassword(oldPassword, newPassword);
        } else {
            errorDialog.show();
            errorDialog.errorMessageTextView.setText(getResources().getString(R.string.no_internet_connection));
        }
    }

    @Override
    public void onErrorInEditTexts(String message) {
        errorDialog.show();
        errorDialog.errorMessageTextView.setText(message);
    }

    @Override
    public void onCancel() {
        changePasswordDialog.dismiss();
    }

    @Override
    public void onChangePasswordSuccess() {
        loadingDialog.dismiss();
        // Clears both fields so the dialog opens empty the next time it is shown.
        changePasswordDialog.newPassword.setText("");
        changePasswordDialog.oldPassword.setText("");
        changePasswordDialog.dismiss();

    }

    @Override
    public void onChangePasswordFailure(String message, int errorCode) {
        loadingDialog.dismiss();
        // 401 means the session is no longer valid, so it is cleared and the user goes to login
        // instead of seeing an error.
        if (errorCode == 401) {
            SessionManager.getInstance().logoutUser();
            openLoginActivity();

        } else {
            errorDialog.show();
            errorDialog.errorMessageTextView.setText(message);
        }

    }


    @Override
    public void onFCMTokenDeleteSuccess() {
        //Delete Database of the user
        settingsView.deleteAllFromTable();
        loadingDialog.dismiss();
        logoutUser();
        openLoginActivity();
    }

    @Override
    public void onFCMTokenDeleteFailure(String message, int errorCode) {
        loadingDialog.dismiss();
        if (errorCode == 401) {
            SessionManager.getInstance().logoutUser();
            openLoginActivity();
        } else {
            errorDialog.show();
            errorDialog.errorMessageTextView.setText(message);
        }
    }

    @Override
    public void onLocaleChangedSuccess() {
        loadingDialog.dismiss();
        languageDialog.dismiss();
        // The language passed here is not the one applied. updateViews uses selectedLanguage,
        // which the language dialog set before the request.
        if(LocaleHelper.getLanguage(this).equals("ar")){
            updateViews("en");
        }else {
            updateViews("ar");
        }
    }


    @Override
    public void onNotificationChangedSuccess() {
        loadingDialog.dismiss();
        // Refreshes the cached user so a later failure resets the switch to the state the server
        // accepted.
        user = SessionManager.getInstance().getUserGson();
    }

    @Override
    public void onNotificationChangedFailure(String message, int errorCode) {
        loadingDialog.dismiss();
        // Puts the switch back to the last accepted state, because the tap had already flipped it.
        pushNotificationBtn.setChecked(user != null && user.notificationEnabled);
        if (errorCode == 401) {
            SessionManager.getInstance().logoutUser();
            openLoginActivity();
        } else {
            errorDialog.show();
            errorDialog.errorMessageTextView.setText(message);
        }
    }

    @Override
    public void onLocaleChangedFailure(String message, int errorCode) {
        loadingDialog.dismiss();
        languageDialog.dismiss();
        if (errorCode == 401) {
            SessionManager.getInstance().logoutUser();
            openLoginActivity();
        } else {
            errorDialog.show();
            errorDialog.errorMessageTextView.setText(message);
        }
    }

    @Override
    public void onGetMembershipsSuccess(ArrayList<Membership> membershipsArray) {
        // Uses hide() rather than dismiss(), so the loading dialog stays attached for the next
        // show().
        loadingDialog.hide();
        membershipsDialog.setMembershipsArray(membershipsArray);
        // The memberships dialog is a fragment, and adding one that is already added throws, so a
        // repeat success only updates its list.
        if (!membershipsDialog.isAdded()) {
            membershipsDialog.show(getSupportFragmentManager(), "");
        }
    }

    @Override
    public void onGetMembershipsFailure(String message, int errorCode) {
        loadingDialog.hide();
        // The server message and error code are not shown; any failure gives the same toast.
        Toast.makeText(this, "failure to fetch memberships", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onCloseErrorDialog() {
        errorDialog.dismiss();
    }

    /**
     * The choice is always recorded, but a request goes out only when the current locale is
     * Arabic, so choosing English while in English sends nothing.
     */
    @Override
    public void onEnglishBtnCLicked() {
        selectedLanguage = "en";
        if (Util.getLocale(this).equals("ar")) {
            changeLocale("en");

        }
    }

    @Override
    public void onArabicBtnClicked() {
        // Any locale other than "ar" counts as not Arabic, so choosing Arabic then starts a
        // change.
        selectedLanguage = "ar";
        if (!Util.getLocale(this).equals("ar")) {
            changeLocale("ar");
        }
    }


    /**
     * The loading dialog opens only when a request is actually sent. onLocaleChangedSuccess or
     * onLocaleChangedFailure closes it.
     */
    private void changeLocale(String languageCode) {
        if (Util.isNetworkAvailable(this)) {
            loadingDialog.show();
            settingsView.changeLocale(languageCode);
        } else {
            errorDialog.show();
            errorDialog.errorMessageTextView.setText(getResources().getString(R.string.no_internet_connection));
        }

    }

    /**
     * The languageCode argument is not used. The locale comes from selectedLanguage, and nothing
     * happens while it is still empty.
     */
    private void updateViews(String languageCode) {

        if (!selectedLanguage.equals("")) {
            updateLocale(new Locale(selectedLanguage));


        }

    }

    private void setMeasurements() {

    }


    @Override
    public void OnDataBaseSearchChanged(List<SearchedProduct> RecentSearchList) {

    }

    @Override
    public void onDataBaseChanged(List<Cart> cartList) {

    }


    /**
     * Fades the dialog layout and the dialog window's status bar from transparent to the dialog
     * background color over 300 ms. colorTo holds the starting color and toColor the ending one,
     * and each frame writes the same ARGB value to both.
     */
    private void setDialogBackgroundAnimation(final LinearLayout layout) {
        int colorTo = getResources().getColor(R.color.transparent);

        int toColor = getResources().getColor(R.color.dialog_background_color);

        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorTo, toColor);
        colorAnimation.setDuration(300); // milliseconds
        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                layout.setBackgroundColor((Integer) animator.getAnimatedValue());
                // Expects languageDialog to be showing with a window, which the caller ensures by
                // calling show() first.
                languageDialog.getWindow().setStatusBarColor((Integer) animator.getAnimatedValue());
            }

        });
        colorAnimation.start();
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Registered in onStart and removed in onStop, so notification broadcasts are handled only
        // while the screen is visible.
        LocalBroadcastManager.getInstance(this).
                registerReceiver(mMessageReceiver, new IntentFilter("MyData"));

    }

    @Override
    protected void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
    }


    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Replaces the activity's intent with the broadcast one, so later getIntent() calls
            // see this broadcast's extras.
            setIntent(intent);
            if (getIntent().getExtras() != null) {
                // Broadcasts without the new_notification extra read as false and show nothing.
                boolean isNotification = getIntent().getExtras().getBoolean("new_notification");
                if (isNotification) {
                    notificationBannerDialog.show();
                }
            }

        }
    };

    private void openHomeActivity() {

        Intent homeIntent = new Intent(this, HomeActivity.class);
        // Asks the home screen to open on its notifications view.
        homeIntent.putExtra("notifications" , true);
        startActivity(homeIntent);

    }

    @Override
    public void onBannerClicked() {
        openHomeActivity();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes a memberships dialog left open when the activity went to the background, for
        // example after the image preview opened.
        if (membershipsDialog != null) {
            hideMemberShipDialog();
        }
        // Clears a loading dialog whose request finished while the screen was not visible.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        setupMembershipViews();
        setProfileData();

    }

    /**
     * Called from the memberships dialog to upload an ID image. Camera and storage permission must
     * be granted first, and only then does the image chooser open for this membership.
     */
    @Override
    public void onSendIdClicked(Membership membership) {
        Permissions.check(this/*context*/,
                new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                null/*rationale*/,
                null/*options*/,
                new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        startImagePicker(membership);
                    }

                    @Override
                    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                        Toast.makeText(context, "Permission not granted!", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public boolean onBlocked(Context context, ArrayList<String> blockedList) {
                        Toast.makeText(context, "Please enable the permissions from settings", Toast.LENGTH_SHORT).show();
                        // Returns true after showing its own toast for permanently blocked
                        // permissions.
                        return true;
                    }
                });

    }

    @Override
    public void onDisassociateClicked(Membership selectedMembership) {
        loadingDialog.show();
        hideMemberShipDialog();
        // The server identifies the membership by its English name.
        settingsView.disassociateMembership(selectedMembership.englishName);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded first so the picker's chooser and crop results reach the callback set in
        // startImagePicker.
        imagePicker.onActivityResult(this, requestCode, resultCode, data);
        // Must match the request code used in onProceedClicked.
        final int ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE = 999;

        if (requestCode == ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                // Chat opens only if the user actually granted overlay permission on the system
                // screen. Returning without it does nothing.
                if (Settings.canDrawOverlays(this)) {
                    openSupportChat();
                }
            }
        }

    }

    /**
     * Cropping is on, so the selected image reaches onCropImage and not onPickImage. The cropped
     * file path and the membership go to the image preview screen for upload.
     */
    private void startImagePicker(Membership membership) {
        imagePicker.setCropImage(true);
        Context context = this;

        imagePicker.startChooser(this, new ImagePicker.Callback() {
            @Override
            public void onPickImage(Uri imageUri) {
            }

            @Override
            public void onCropImage(Uri imageUri) {
                Intent imagePreviewIntent = new Intent(context, ImagePreviewActivity.class);
                imagePreviewIntent.putExtra("Image" , imageUri.getPath());
                imagePreviewIntent.putExtra("donation", false);
                imagePreviewIntent.putExtra("memberships", true);
                // The membership travels as its toString() form, and the extra is left out when
                // membership is null.
                if(membership != null) imagePreviewIntent.putExtra("membership_object", membership.toString());

                // The memberships dialog is closed before the preview opens, so it is not showing
                // when the user comes back.
                hideMemberShipDialog();
                startActivity(imagePreviewIntent);
            }

            @Override
            public void cropConfig(CropImage.ActivityBuilder builder) {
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
     * Guarded by isAdded because dismissing a dialog fragment that is not added would fail.
     */
    private void hideMemberShipDialog() {
        if (membershipsDialog.isAdded()) {
            membershipsDialog.dismiss();
        }
    }

    @Override
    public void onGetProfileSuccess() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onGetProfileFailure(String message, int errorCode) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDisassociateSuccess() {

        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (membershipsDialog != null) {
            membershipsDialog.dismiss();
        }
        // The dialog cannot be cancelled, so the user must tap OK. That tap shows the loading
        // dialog again and reloads the profile, which onGetProfileSuccess or onGetProfileFailure
        // then closes.
        new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.thank_you))
                .content(getResources().getString(R.string.successfully_disassociated))
                .positiveText(getResources().getString(R.string.ok))
                .positiveColor(getResources().getColor(R.color.lipstick_two))
                .cancelable(false)
                .onPositive(((dialog, which) ->{
                    loadingDialog.show();
                    settingsView.getProfile();
                }))
                .show();


        // Hides the membership controls right away, without waiting for the reloaded profile.
        pharmaciesListBtn.setVisibility(View.GONE);
        membershipLogo.setVisibility(View.GONE);
        membershipNameTextView.setVisibility(View.GONE);


    }

    @Override
    public void onDisassociateFailure(String message, int errorCode) {

        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();


    }

    @Override
    public void onProceedClicked(Offer offer) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            // Code 999 brings the result back to onActivityResult, which opens chat if permission
            // was granted. Below API 23 nothing starts.
            startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION),999);
        }

        // Records that the user agreed to floating chat. onCancelClicked sets the opposite value.
        App.getInstance().userDeniedFloating = false;

        proceedOrCancelDialog.dismiss();
    }

    @Override
    public void onCancelClicked() {
        // Records the refusal, but chat still opens, just without overlay permission.
        App.getInstance().userDeniedFloating = true;

        openSupportChat();

        proceedOrCancelDialog.dismiss();
    }

    private void openTotalPointsActivity() {
        startActivity(new Intent(this, PointsActivity.class));
    }
}
