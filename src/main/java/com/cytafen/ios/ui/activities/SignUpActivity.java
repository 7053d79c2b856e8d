/*
 * Runs one screen in three modes picked from launch extras: plain registration, finishing a
 * social-provider registration from a prefilled User, and editing the signed-in profile from
 * SessionManager data. onCreate binds views, wires listeners, picks the mode, then adds watchers
 * that gate the submit button. Submitting validates the form, shows a loading dialog and hands the
 * data to SignUpView, after an optional base64 image step that returns through onImageConverted.
 * SignUpView replies through the SignUpPresenter callbacks, which close the loading dialog and
 * show a dialog or navigate. In edit mode the address list reloads on each resume and supports
 * edit and delete.
 */
package com.cytafen.ios.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.cytafen.ios.R;
import com.cytafen.ios.componets.BottomItemDecoration;
import com.cytafen.ios.componets.ErrorDialog;
import com.cytafen.ios.componets.LoadingDialog;
import com.cytafen.ios.componets.RegistrationSuccessDialog;
import com.cytafen.ios.componets.TopItemDecoration;
import com.cytafen.ios.core.presenters.SignUpPresenter;
import com.cytafen.ios.core.views.SignUpView;
import com.cytafen.ios.managers.Events.EventsLogger;
import com.cytafen.ios.managers.Events.FirebaseAnalyticsEvents;
import com.cytafen.ios.managers.SessionManager;
import com.cytafen.ios.models.Address;
import com.cytafen.ios.models.User;
import com.cytafen.ios.ui.adapters.AddressAdapter;
import com.cytafen.ios.utils.Util;
import com.linchaolong.android.imagepicker.ImagePicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Acts as SignUpView's presenter, its own click listener and the callback target of the address
 * adapter, the registration success dialog and the error dialog, so every result and tap comes
 * back into this class.
 */
public class SignUpActivity extends SuperActivity implements SignUpPresenter, View.OnClickListener,
        AddressAdapter.AddressAdapterInterface, RegistrationSuccessDialog.RegistrationSuccessDialogInterface,
        ErrorDialog.ErrorDialogInterface {
    private TextView passwordTextView;
    private LoadingDialog loadingDialog;
    private ImageView userImage;
    private ImageButton backBtn;
    private Button submit;
    private TextView headerTextView;
    private AddressAdapter adapter;
    private RecyclerView recyclerView;
    private ImageButton plusImageView;
    private EditText userNameET;
    private EditText emailET;
    private EditText phoneET;
    private ImageView phoneEditImg;
    private EditText passwordET;
    private ImageButton showPasswordBtn;
    private RegistrationSuccessDialog registrationSuccessDialog;
    private ErrorDialog errorDialog;
    private SignUpView signUpView;
    private LinearLayout shippingLayout;
    private FrameLayout mRootView;
    private NestedScrollView scrollView;
    private FrameLayout passwordLayout;
    private FrameLayout phoneLayout;
    private Button editPictureBtn;
    private LinearLayout termsConditionLayout;
    private TextView agreeText;
    private TextView termsAndCondition;
    private TextView privacyPolicy;
    private RadioButton maleBtn;
    private RadioButton femaleBtn;
    private User mUser;
    /**
     * Together with isRegisterActivity this selects the mode: false/true is regular registration,
     * true/false is social completion, false/false is profile editing; both stay false when the
     * launch intent has no extras.
     */
    private boolean isSocialLogin;
    private boolean isRegisterActivity;
    private boolean isMale;
    /**
     * Set true for profile editing in checkIntent, but in the shown code it is read only by
     * openMapActivity, where it chooses between adding a new address and editing the one held in
     * address; the plus button and the adapter edit callback overwrite it.
     */
    private boolean isEdit;
    private boolean isPasswordShow;
    private boolean isMapBtnClicked = false;
    private LinearLayout headerLinearLayout;
    /**
     * Request code checked in onActivityResult; an OK result for it makes SignUpView load the map
     * location into the root view.
     */
    private static final int REQUEST_CHECK_SETTINGS = 12;
    /**
     * Request code for AddressDetailsActivity; onActivityResult has no branch for it, and in edit
     * mode the list is refreshed by onResume when this screen comes back.
     */
    private static final int PLACE_PICKER_REQUEST = 2;
    private InputMethodManager imm;
    private ImagePicker imagePicker;
    /**
     * Address handed over by the adapter edit callback; it must be set before openMapActivity runs
     * with isEdit true, since its toString() text goes into the intent.
     */
    private Address address;
    /**
     * Kept from the delete request until the server confirms, so onDeleteAddressesSuccess removes
     * that same object from the adapter list; a second delete request before confirmation replaces
     * it.
     */
    private Address deletedAddress;
    /**
     * Set once a picture is picked; with resultCroppedImage it makes submitForm route the image
     * through the base64 conversion step instead of calling register or editUser directly.
     */
    private boolean isImageChanged = false;
    private Uri resultCroppedImage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        // Lets the layout draw behind the status bar; setMeasurements then pads the root view so
        // content does not sit underneath it.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // bindViews must run first: it creates every helper and resets isMale, isEdit and
        // isPasswordShow, which checkIntent may then change.
        bindViews();
        setListeners();
        checkIntent();
        // Watchers are added after checkIntent, so the setText calls made while preparing the
        // social or edit screen do not fire them; until a field changes, submit keeps its layout
        // state, except in edit mode, which enables it directly.
        toggleSubmitButton();
        canDisplayFloatingButton = false;
        setMeasurements();

    }

    /**
     * Reads both mode flags from the extras, where a missing key reads as false. Social mode takes
     * the User extra before setSocialLoginScreen, which reads it. When both flags are true no
     * branch runs and the screen keeps its default layout.
     */
    private void checkIntent() {
        if (getIntent().getExtras() != null) {
            isRegisterActivity = getIntent().getExtras().getBoolean("isRegisterActivity");
            isSocialLogin = getIntent().getExtras().getBoolean("isSocialLogin");

            if (!isSocialLogin && isRegisterActivity) {
                setupRegularRegisterScreen();
            } else if (isSocialLogin && !isRegisterActivity) {
                mUser = (User) getIntent().getExtras().get("user");
                setSocialLoginScreen();
            } else if (!isSocialLogin && !isRegisterActivity) {
                isEdit = true;
                setEditProfileActivity();
            }
        }
    }

    /**
     * Looks up every view and builds SignUpView, the adapter, the image picker and the three
     * dialogs; setListeners, checkIntent and the watchers all use these fields, so this must
     * finish first.
     */
    private void bindViews() {
        agreeText = findViewById(R.id.agree_tv);
        agreeText.setText(Html.fromHtml(getResources().getString(R.string.by_clicking_submit_agree)));
        termsAndCondition = findViewById(R.id.terms_condition_tv);
        // The strings pass through Html.fromHtml, so markup inside them is rendered; each link
        // gets a line break before an underlined label, and the terms label is followed by the
        // plain "and" text.
        termsAndCondition.setText(Html.fromHtml(" <br> <u>" + getResources().getString(R.string.terms_conditions) +"</u>"+getResources().getString(R.string.and) ));
        privacyPolicy = findViewById(R.id.privacy_policy_tv);
        privacyPolicy.setText(Html.fromHtml("<br><u>" + getResources().getString(R.string.privacy_policy)+"</u>"));
        termsConditionLayout = findViewById(R.id.terms_condition_layout);
        signUpView = new SignUpView(this, this);
        mRootView = findViewById(R.id.root_view);
        scrollView = findViewById(R.id.scrollView);
        passwordTextView = findViewById(R.id.password_tv);
        userImage = findViewById(R.id.user_img);
        maleBtn = findViewById(R.id.male_radio_btn);
        femaleBtn = findViewById(R.id.female_radio_btn);
        backBtn = findViewById(R.id.sign_up_back);
        submit = findViewById(R.id.submit_btn);
        headerTextView = findViewById(R.id.tv_header);
        plusImageView = findViewById(R.id.img_plus);
        userNameET = findViewById(R.id.user_name_et);
        emailET = findViewById(R.id.email_et);
        phoneET = findViewById(R.id.phone_number_et);
        phoneEditImg = findViewById(R.id.img_phone_edit);
        passwordET = findViewById(R.id.password_et);
        showPasswordBtn = findViewById(R.id.btn_show_password);
        passwordLayout = findViewById(R.id.password_layout);
        phoneLayout = findViewById(R.id.phone_number_layout);
        editPictureBtn = findViewById(R.id.btn_edit_picture);
        recyclerView = findViewById(R.id.recyclerView);
        adapter = new AddressAdapter(this, this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The list sits inside a NestedScrollView, so its own nested scrolling is turned off and
        // the outer view does the scrolling; the decorations add 55 dp below and 10 dp above
        // items, converted to pixels.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(new BottomItemDecoration((int) Util.convertDpToPixel((float) 55, this), false));
        recyclerView.addItemDecoration(new TopItemDecoration((int) Util.convertDpToPixel((float) 10, this), false));
        shippingLayout = findViewById(R.id.layout_shipping);
        imagePicker = new ImagePicker();
        loadingDialog = new LoadingDialog(this, R.style.LoadingDialog);
        isMale = true;
        isEdit = false;
        isPasswordShow = false;
        // Must stay after the EditText lookups above, since it sets text direction on those four
        // fields.
        setTextDirection();
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        registrationSuccessDialog = new RegistrationSuccessDialog(this, R.style.RegistrationDialog, this);
        headerLinearLayout = findViewById(R.id.header_layout);
        errorDialog = new ErrorDialog(this, R.style.ErrorDialog, this);
    }

    private void setListeners() {
        userImage.setOnClickListener(this);
        maleBtn.setOnClickListener(this);
        femaleBtn.setOnClickListener(this);
        backBtn.setOnClickListener(this);
        submit.setOnClickListener(this);
        plusImageView.setOnClickListener(this);
        editPictureBtn.setOnClickListener(this);
        termsAndCondition.setOnClickListener(this);
        privacyPolicy.setOnClickListener(this);
        showPasswordBtn.setOnClickListener(this);
        // Tapping the frame around the password or phone field focuses the field and asks the
        // input method to show the soft keyboard.
        passwordLayout.setOnClickListener(this);
        phoneLayout.setOnClickListener(this);
        // Pressing Done on the password keyboard submits exactly like the button; returning false
        // leaves the action unconsumed, so the editor still runs its default handling.
        passwordET.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submitForm();
            }
            return false;
        });
    }

    /**
     * Only the exact locale value "en" gets left-to-right fields; every other value, including
     * unexpected ones, makes all four inputs right-to-left.
     */
    private void setTextDirection() {
        if (Util.getLocale(SignUpActivity.this).equals("en")) {
            userNameET.setTextDirection(View.TEXT_DIRECTION_LTR);
            emailET.setTextDirection(View.TEXT_DIRECTION_LTR);
            phoneET.setTextDirection(View.TEXT_DIRECTION_LTR);
            passwordET.setTextDirection(View.TEXT_DIRECTION_LTR);
        } else {
            userNameET.setTextDirection(View.TEXT_DIRECTION_RTL);
            emailET.setTextDirection(View.TEXT_DIRECTION_RTL);
            phoneET.setTextDirection(View.TEXT_DIRECTION_RTL);
            passwordET.setTextDirection(View.TEXT_DIRECTION_RTL);
        }
    }

    /**
     * Uses Util.getStatusBarHeight so the root view's top padding matches the status bar the
     * layout now draws under; the other sides stay at zero.
     */
    private void setMeasurements() {
        int statusBarHeight = Util.getStatusBarHeight(this);
        mRootView.setPadding(0, statusBarHeight, 0, 0);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        imagePicker.onActivityResult(this, requestCode, resultCode, data);

        if (requestCode == REQUEST_CHECK_SETTINGS) {
            if (resultCode == RESULT_OK) {
                signUpView.loadMapLocation(mRootView);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_img:
                signUpView.selectImagesFromGallery(mRootView, imagePicker);
                break;
            case R.id.btn_edit_picture:
                signUpView.selectImagesFromGallery(mRootView, imagePicker);
                break;
            case R.id.sign_up_back:
                onBackPressed();
                break;
            case R.id.male_radio_btn:
                malePressed();
                break;
            case R.id.female_radio_btn:
                femalePressed();
                break;
            case R.id.submit_btn:
                submitForm();
                break;
            case R.id.terms_condition_tv:
                openTermsAndConditionActivity(true);
                break;
            case R.id.privacy_policy_tv:
                openTermsAndConditionActivity(false);
                break;

            case R.id.btn_show_password:
                showPassword();
                break;
            case R.id.password_layout:
                passwordET.requestFocus();
                imm.showSoftInput(passwordET, InputMethodManager.SHOW_IMPLICIT);
                break;
            case R.id.phone_number_layout:
                phoneET.requestFocus();
                imm.showSoftInput(phoneET, InputMethodManager.SHOW_IMPLICIT);
                break;
            case R.id.img_plus:
                // isEdit is cleared so openMapActivity starts a new address without sending the
                // address extra.
                if (!isMapBtnClicked) {
                    isEdit = false;
                    openMapActivity();
                }
                break;
        }
    }

    /**
     * Toggles between masked and plain text. Showing removes the transformation and switches the
     * input type to plain text; hiding only restores the password transformation, so the input
     * type stays plain text afterwards. The icon shows the next action: show while masked, hide
     * while visible.
     */
    private void showPassword() {
        if (isPasswordShow) {
            passwordET.setTransformationMethod(new PasswordTransformationMethod());
            // Places the cursor after the last character once the transformation has been swapped.
            passwordET.setSelection(passwordET.getText().length());
            isPasswordShow = !isPasswordShow;
            showPasswordBtn.setImageDrawable(getResources().getDrawable(R.drawable.show));
        } else {
            passwordET.setTransformationMethod(null);
            passwordET.setInputType(InputType.TYPE_CLASS_TEXT);
            passwordET.setSelection(passwordET.getText().length());
            isPasswordShow = !isPasswordShow;
            showPasswordBtn.setImageDrawable(getResources().getDrawable(R.drawable.hide));
        }
    }

    /**
     * The terms link passes true and the privacy link passes false under the same
     * terms_and_conditions extra key.
     */
    private void openTermsAndConditionActivity(boolean isTerms) {
        Intent intent = new Intent(this, TermsConditionsActivity.class);
        if (isTerms)
            intent.putExtra("terms_and_conditions", true);
        else
            intent.putExtra("terms_and_conditions", false);
        startActivity(intent);
    }


    /**
     * Uses the same mode test as checkIntent. Each branch validates first, with the password
     * checked only in regular registration, then requires a network, then shows the loading dialog
     * once. A picked image is converted first and the request is sent from onImageConverted;
     * otherwise it goes out with an empty image string. Only the result callbacks dismiss the
     * loading dialog.
     */
    private void submitForm() {
        if (!isSocialLogin && isRegisterActivity) {
            if (isFieldsNotEmpty(true)) {
                if (Util.isNetworkAvailable(SignUpActivity.this)) {
                    if (!loadingDialog.isShowing()) loadingDialog.show();
                    if (isImageChanged) {
                        // register is not called here; onImageConverted sends it once the base64
                        // string arrives, reading the form again at that point.
                        signUpView.convertBitmapToBase64(resultCroppedImage, false);
                    } else {
                        signUpView.register(userNameET.getText().toString(), phoneET.getText().toString().trim(),
                                emailET.getText().toString().trim(), passwordET.getText().toString(), getGender(), "");
                    }
                } else {
                    showErrorDialog(getResources().getString(R.string.no_internet_connection));
                }

            }
        } else if (isSocialLogin && !isRegisterActivity) {
            if (isFieldsNotEmpty(false)) {
                if (Util.isNetworkAvailable(SignUpActivity.this)) {
                    if (!loadingDialog.isShowing()) loadingDialog.show();
                    // Provider, provider id and image URL come from the User passed in the launch
                    // extras, not from the form.
                    if (mUser != null) {
                        signUpView.socialRegister(mUser.provider, mUser.providerId, userNameET.getText().toString(),
                                phoneET.getText().toString().trim(), emailET.getText().toString().trim()
                                , getGender(), mUser.image);
                    }
                } else {
                    showErrorDialog(getResources().getString(R.string.no_internet_connection));
                }

            }

        } else {
            // Reached for profile editing and also when both mode flags are true; editUser takes
            // email as its first argument, unlike register.
            if (isFieldsNotEmpty(false)) {
                if (Util.isNetworkAvailable(SignUpActivity.this)) {
                    if (!loadingDialog.isShowing()) loadingDialog.show();
                    if (isImageChanged) {
                        signUpView.convertBitmapToBase64(resultCroppedImage, false);
                    } else {
                        signUpView.editUser(emailET.getText().toString().trim(), userNameET.getText().toString()
                                , phoneET.getText().toString().trim(), getGender(), "");
                    }
                } else {
                    showErrorDialog(getResources().getString(R.string.no_internet_connection));
                }
            }
        }
    }

    private void openVerificationActivity() {
        startActivity(new Intent(this, VerificationActivity.class));
    }


    /**
     * Sets the flag getGender reads and checks this radio button from code, so the mode setup
     * methods can reuse it when prefilling.
     */
    private void femalePressed() {
        isMale = false;
        femaleBtn.setChecked(true);
    }

    private void malePressed() {
        isMale = true;
        maleBtn.setChecked(true);
    }

    /**
     * Switches the screen to profile editing: hides password, address and terms sections, relabels
     * submit as save and enables it, and fills the form from SessionManager. Email stays editable
     * only when the stored session is not a social login.
     */
    private void setEditProfileActivity() {
        headerTextView.setText(getResources().getString(R.string.edit_profile));
        phoneEditImg.setVisibility(View.VISIBLE);
        // setCompoundDrawablesWithIntrinsicBounds uses absolute left and right slots, so the edit
        // icon goes on the left for "ar" and on the right for any other locale value.
        if (Util.getLocale(SignUpActivity.this).equals("ar")) {
            userNameET.setCompoundDrawablesWithIntrinsicBounds(R.drawable.edit_black, 0, 0, 0);
            if (!SessionManager.getInstance().isSocialLogin()) {
                emailET.setEnabled(true);
                emailET.setCompoundDrawablesWithIntrinsicBounds(R.drawable.edit_black, 0, 0, 0);
            } else {
                emailET.setEnabled(false);
                emailET.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        } else {
            userNameET.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.edit_black, 0);
            if (!SessionManager.getInstance().isSocialLogin()) {
                emailET.setEnabled(true);
                emailET.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.edit_black, 0);
            } else {
                emailET.setEnabled(false);
                emailET.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }
        passwordLayout.setVisibility(View.GONE);
        passwordTextView.setVisibility(View.GONE);
        plusImageView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        shippingLayout.setVisibility(View.GONE);
        termsConditionLayout.setVisibility(View.GONE);
        submit.setText(getResources().getString(R.string.save));
        enableSubmitBtn(true);
        userNameET.setText(SessionManager.getInstance().getUsername());
        emailET.setText(SessionManager.getInstance().getEmail());
        phoneET.setText(SessionManager.getInstance().getPhoneNumber());
        // Calls equals on the stored gender, so it must be non-null; any value other than exactly
        // "male" selects female.
        if (SessionManager.getInstance().getGender().equals("male")) {
            malePressed();
        } else {
            femalePressed();
        }
        // The literal string "null" and the empty string both count as no picture, leaving the
        // layout's default image in place.
        if (SessionManager.getInstance().getUserImage() != null && !SessionManager.getInstance().getUserImage().equals("null") && !SessionManager.getInstance().getUserImage().equals(""))
            Glide.with(this).load(SessionManager.getInstance().getUserImage()).apply(RequestOptions.circleCropTransform()).apply(RequestOptions.placeholderOf(R.drawable.img_placeholder_user)).into(userImage);

    }

    /**
     * Regular registration keeps password and terms visible, hides the address section and phone
     * edit icon, and labels the picture button as an upload action.
     */
    private void setupRegularRegisterScreen() {
        recyclerView.setVisibility(View.GONE);
        shippingLayout.setVisibility(View.GONE);
        phoneEditImg.setVisibility(View.GONE);
        editPictureBtn.setText(getResources().getString(R.string.upload_image));
    }

    /**
     * Locks the picture and email, hides password and addresses, then prefills from mUser. Each
     * field is filled only when its value is not null, not the text "null" and not empty; a
     * missing email re-enables the email field so the user can type one. Gender stays at the
     * default male unless the provider sent one.
     */
    private void setSocialLoginScreen() {
        recyclerView.setVisibility(View.GONE);
        shippingLayout.setVisibility(View.GONE);
        userImage.setEnabled(false);
        editPictureBtn.setEnabled(false);
        phoneEditImg.setVisibility(View.GONE);
        passwordLayout.setVisibility(View.GONE);
        emailET.setEnabled(false);

        if (mUser != null) {
            if (mUser.username != null && !mUser.username.equals("null") && !mUser.username.equals("")) {
                userNameET.setText(mUser.username);
            }
            if (mUser.email != null && !mUser.email.equals("null") && !mUser.email.equals("")) {
                emailET.setText(mUser.email);
            } else {
                emailET.setText("");
                emailET.setEnabled(true);
            }
            if (mUser.phoneNumber != null && !mUser.phoneNumber.equals("null") && !mUser.phoneNumber.equals("")) {
                phoneET.setText(mUser.phoneNumber);
            }
            if (mUser.gender != null && !mUser.gender.equals("null") && !mUser.gender.equals("")) {
                if (mUser.gender.equals("male")) {
                    malePressed();
                } else {
                    femalePressed();
                }
            }

            if (mUser.image != null && !mUser.image.equals("null") && !mUser.image.equals("")) {
                // Both Glide caches are skipped for the provider picture, so it is fetched again
                // on each load.
                Glide.with(this).load(mUser.image)
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true))
                        .apply(RequestOptions.circleCropTransform())
                        .apply(RequestOptions.placeholderOf(R.drawable.img_placeholder_user)).into(userImage);

            } else {
                editPictureBtn.setText(getResources().getString(R.string.upload_image));
            }

        }
    }

    @Override
    public void onRegisterSuccess() {
        loadingDialog.dismiss();
        EventsLogger.logCompletedRegistrationEvent("classic", SessionManager.getInstance().getUsername(),
                SessionManager.getInstance().getPhoneNumber(), SessionManager.getInstance().getEmail(),
                (new SimpleDateFormat("EEE MMM dd HH:mm:ss yyyy", Locale.getDefault())).format(new Date()));
        FirebaseAnalyticsEvents.instance.handleCompleteRegistration("Classic");
        registrationSuccessDialog.show();
    }

    @Override
    public void onRegisterFail(String errorMessage, int errorCode) {
        loadingDialog.dismiss();
        showErrorDialog(errorMessage);
    }

    @Override
    public void onEditSuccess() {
        loadingDialog.dismiss();
        onBackPressed();
    }

    @Override
    public void onEditFailure(String errorMessage, int errorCode) {
        loadingDialog.dismiss();
        showErrorDialog(errorMessage);
    }


    @Override
    public void onImageSelected(Uri uri) {
        Glide.with(this).load(uri)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true))
                .apply(RequestOptions.circleCropTransform())
                .apply(RequestOptions.placeholderOf(R.drawable.img_placeholder_user)).into(userImage);
        isImageChanged = true;
        resultCroppedImage = uri;
        SessionManager.getInstance().isImageChanged = true;
    }

    @Override
    public void onImageConverted(String encodedImage, boolean isSocialEdit) {
        if (!isSocialLogin && isRegisterActivity) {
            signUpView.register(userNameET.getText().toString(), phoneET.getText().toString().trim(),
                    emailET.getText().toString().trim(), passwordET.getText().toString(), getGender(), "data:image/jpeg;base64," + encodedImage);
        } else {
            signUpView.editUser(emailET.getText().toString().trim(), userNameET.getText().toString()
                    , phoneET.getText().toString().trim(), getGender(), "data:image/jpeg;base64," + encodedImage);
        }
    }

    @Override
    public void onSocialSuccess() {
        loadingDialog.dismiss();
        EventsLogger.logCompletedRegistrationEvent(mUser.provider, SessionManager.getInstance().getUsername(),
                SessionManager.getInstance().getPhoneNumber(), SessionManager.getInstance().getEmail(),
                (new SimpleDateFormat("EEE MMM dd HH:mm:ss yyyy", Locale.getDefault())).format(new Date()));
        FirebaseAnalyticsEvents.instance.handleCompleteRegistration(mUser.provider);
        registrationSuccessDialog.show();
    }

    @Override
    public void onSocialFailure(String errorMessage, int errorCode) {
        loadingDialog.dismiss();
        showErrorDialog(errorMessage);
    }

    @Override
    public void onMapReady() {

    }

    @Override
    public void onGetAddressesSuccess(ArrayList<Address> addresses) {
        if (loadingDialog.isShowing()) loadingDialog.dismiss();
        adapter.addData(addresses);
    }

    @Override
    public void onGetAddressesFailure(String errorMessage, int errorCode) {
        loadingDialog.dismiss();
        if (errorCode == 401) {
            SessionManager.getInstance().logoutUser();
            openLoginActivity();
        }
    }

    @Override
    public void onDeleteAddressesSuccess() {
        loadingDialog.dismiss();
        adapter.mDataList.remove(deletedAddress);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDeleteAddressesFailure(String errorMessage, int errorCode) {
        loadingDialog.dismiss();
        if (errorCode == 401) {
            SessionManager.getInstance().logoutUser();
            openLoginActivity();
        } else {
            showErrorDialog(errorMessage);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes every permission result on to the image picker after the default handling.
        imagePicker.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isSocialLogin && !isRegisterActivity) {
            if (Util.isNetworkAvailable(SignUpActivity.this)) {
                loadingDialog.show();
                signUpView.getAddresses();
            }
        }

    }

    /**
     * Besides emptiness it checks format: email must match Patterns.EMAIL_ADDRESS and phone
     * Patterns.PHONE after trimming, while the username is tested untrimmed. Each failing field
     * gets the stroked background and each passing one the normal background, and count tallies
     * the failures to pick one message.
     */
    private boolean isFieldsNotEmpty(boolean isRegularSignIn) {
        int count = 0;
        boolean isFieldsNotEmpty = true;

        if (userNameET.getText().toString().isEmpty()) {
            count++;
            isFieldsNotEmpty = false;
            userNameET.setBackground(getResources().getDrawable(R.drawable.btn_curved_stroke_radius_12));
        } else {
            userNameET.setBackground(getResources().getDrawable(R.drawable.curverd_12_white_four));
        }
        if (emailET.getText().toString().isEmpty() || !checkEmail(emailET.getText().toString().trim())) {
            count++;
            isFieldsNotEmpty = false;
            emailET.setBackground(getResources().getDrawable(R.drawable.btn_curved_stroke_radius_12));
        } else {
            emailET.setBackground(getResources().getDrawable(R.drawable.curverd_12_white_four));

        }
        if (phoneET.getText().toString().isEmpty() || !checkPhone(phoneET.getText().toString().trim())) {
            count++;
            isFieldsNotEmpty = false;
            phoneET.setBackground(getResources().getDrawable(R.drawable.btn_curved_stroke_radius_12));
        } else {
            phoneET.setBackground(getResources().getDrawable(R.drawable.curverd_12_white_four));
        }
        if (isRegularSignIn) {
            // The password counts only in regular registration and only while the EditText itself
            // is visible; it is not trimmed, so a password of spaces passes.
            if (passwordET.getText().toString().isEmpty() && passwordET.getVisibility() == View.VISIBLE) {
                count++;
                isFieldsNotEmpty = false;
                passwordET.setBackground(getResources().getDrawable(R.drawable.btn_curved_stroke_radius_12));
            } else {
                passwordET.setBackground(getResources().getDrawable(R.drawable.curverd_12_white_four));
            }
        }
        // Worked cases: only the email bad gives count 1 and invalid_email, even when it is empty;
        // only the phone bad gives count 1, the email check passes, so invalid_phone; only the
        // name empty also gives count 1 but both format checks pass, so the generic
        // missing-information message shows. In registration a bad email plus one other failure
        // gives count 2 and still invalid_email; other mixes get the generic message.
        if (!isFieldsNotEmpty) {
            if (count == 1 && !checkEmail(emailET.getText().toString().trim())) {
                showErrorDialog(getResources().getString(R.string.invalid_email));
            } else if (count == 1 && !checkPhone(phoneET.getText().toString().trim())){
                showErrorDialog(getResources().getString(R.string.invalid_phone));
            } else if (isRegularSignIn && count == 2 && !checkEmail(emailET.getText().toString().trim())) {
                showErrorDialog(getResources().getString(R.string.invalid_email));
            } else {
                showErrorDialog(getResources().getString(R.string.some_information_are_missing));
            }
        }

        return isFieldsNotEmpty;
    }

    /**
     * Matches the whole string against the platform email pattern; an empty string fails, which is
     * why an empty email alone reports invalid_email.
     */
    private boolean checkEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    private boolean checkPhone(String number) {
        return Patterns.PHONE.matcher((number)).matches();
    }

    /**
     * Maps isMale to the string passed to register, socialRegister and editUser; isMale starts
     * true in bindViews, so an untouched form sends "male".
     */
    public String getGender() {
        String gender = "male";
        if (isMale) {
            gender = "male";
        } else {
            gender = "female";
        }
        return gender;
    }

    /**
     * Opens the address screen for a result and always passes is_edit; when editing, the chosen
     * address travels as its toString() text, so address must already be set.
     */
    private void openMapActivity() {
        Intent intent = new Intent(SignUpActivity.this, AddressDetailsActivity.class);
        if (isEdit) {
            intent.putExtra("is_edit", isEdit);
            intent.putExtra("address", address.toString());
        } else {
            intent.putExtra("is_edit", isEdit);
        }
        startActivityForResult(intent, PLACE_PICKER_REQUEST);
    }

    @Override
    public void onMapBtnClickedForEdit(Address address) {
        isEdit = true;
        this.address = address;
        openMapActivity();
    }

    @Override
    public void onMapBtnClickedForDelete(final Address address) {
        deletedAddress = address;
        new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.delete_address))
                .content(getResources().getString(R.string.are_you_sure_you_want_to_delete_this_address))
                .positiveText(getResources().getString(R.string.yes))
                .positiveColor(getResources().getColor(R.color.lipstick_two))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        deleteAddress();
                    }
                })
                .negativeText(getResources().getString(R.string.cancel))
                .negativeColor(getResources().getColor(R.color.lipstick_two))
                .show();
    }

    /**
     * Sends the delete for deletedAddress.id; without a network it shows network_error and sends
     * nothing.
     */
    private void deleteAddress() {
        if (Util.isNetworkAvailable(SignUpActivity.this)) {
            loadingDialog.show();
            signUpView.deleteAddress(deletedAddress.id);
        } else {
            showErrorDialog(getResources().getString(R.string.network_error));
        }
    }

    /**
     * No flags are set, so this screen stays below the login screen in the back stack.
     */
    private void openLoginActivity() {
        Intent intent = new Intent(SignUpActivity.this, LoginActivity.class);

        startActivity(intent);
    }

    /**
     * NEW_TASK with CLEAR_TASK removes every activity of the current task, so going back from home
     * does not return here; isAddProductManually is always false from this screen.
     */
    private void openHomeActivity() {
        Intent intent = new Intent(SignUpActivity.this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("isAddProductManually", false);
        startActivity(intent);
    }

    /**
     * Every field watcher disables submit as soon as its own field becomes empty. It re-enables
     * submit only when the other required fields are non-empty after trimming. Password is
     * required unless isSocialLogin is set or the password layout is hidden.
     */
    private void toggleSubmitButton() {
        userNameET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Its own text is measured untrimmed while the other fields are trimmed: a
                // username of two spaces does not disable submit here, yet the other watchers
                // treat it as empty. A non-empty change can only enable, never disable.
                if (s.length() < 1) {
                    enableSubmitBtn(false);
                } else {
                    // Typing clears any error background that isFieldsNotEmpty left on this field.
                    userNameET.setBackground(getResources().getDrawable(R.drawable.curverd_12_white_four));
                    if (!emailET.getText().toString().trim().isEmpty() && !phoneET.getText().toString().trim().isEmpty()) {
                        if (isSocialLogin || passwordLayout.getVisibility() == View.GONE) {
                            enableSubmitBtn(true);
                        } else if (!passwordET.getText().toString().trim().isEmpty()) {
                            enableSubmitBtn(true);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        passwordET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Unlike the other three watchers, enabling here needs only the other three fields
                // filled; it does not look at isSocialLogin or the password layout.
                if (s.length() < 1) {
                    enableSubmitBtn(false);
                } else {
                    passwordET.setBackground(getResources().getDrawable(R.drawable.curverd_12_white_four));
                    if (!userNameET.getText().toString().trim().isEmpty() && !emailET.getText().toString().trim().isEmpty() && !phoneET.getText().toString().trim().isEmpty()) {
                        enableSubmitBtn(true);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        emailET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.length() < 1) {
                    enableSubmitBtn(false);
                } else {
                    emailET.setBackground(getResources().getDrawable(R.drawable.curverd_12_white_four));
                    if (!userNameET.getText().toString().trim().isEmpty() && !phoneET.getText().toString().trim().isEmpty()) {
                        // With the password layout hidden, as in the edit and social screens, the
                        // password text is ignored entirely.
                        if (isSocialLogin || passwordLayout.getVisibility() == View.GONE) {
                            enableSubmitBtn(true);
                        } else {
                            if (!passwordET.getText().toString().trim().isEmpty()) {
                                enableSubmitBtn(true);
                            }
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        phoneET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.length() < 1) {
                    enableSubmitBtn(false);
                } else {
                    phoneET.setBackground(getResources().getDrawable(R.drawable.curverd_12_white_four));
                    if (!userNameET.getText().toString().trim().isEmpty() && !emailET.getText().toString().trim().isEmpty()) {
                        if (isSocialLogin || passwordLayout.getVisibility() == View.GONE) {
                            enableSubmitBtn(true);
                        } else {
                            if (!passwordET.getText().toString().trim().isEmpty()) {
                                enableSubmitBtn(true);
                            }
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Keeps the enabled state and the tint in step, lipstick_two when enabled and very_light_pink
     * when disabled; every caller in this class goes through here rather than calling setEnabled
     * alone.
     */
    private void enableSubmitBtn(boolean isEnable) {
        submit.setEnabled(isEnable);
        if (isEnable) {
            submit.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.lipstick_two));
        } else {
            {
                submit.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.very_light_pink));
            }
        }
    }

    @Override
    public void onOkClicked() {
        if (!isSocialLogin && isRegisterActivity) {
            openHomeActivity();
        } else if (isSocialLogin) {
            openHomeActivity();
        }
        registrationSuccessDialog.dismiss();
    }

    @Override
    public void onCloseErrorDialog() {
        errorDialog.dismiss();
    }

    /**
     * If an error is already on screen the new message is dropped, not queued; the text is set
     * after show().
     */
    private void showErrorDialog(String message) {
        if (!errorDialog.isShowing()) {
            errorDialog.show();
            errorDialog.errorMessageTextView.setText(message);
        }
    }
}
