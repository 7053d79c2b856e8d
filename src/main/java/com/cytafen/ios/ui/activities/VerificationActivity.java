/*
 * Runs the screen where the user types a four-character verification code into four one-character
 * fields, sends it for activation, and can have a new code sent by SMS, to an edited phone number,
 * or by email. onCreate binds views, adds listeners, asks for a code at once, and starts a
 * once-per-second countdown that unlocks the resend button. The text, key and focus listeners
 * share whoHasFocus, the code array, counter and checkTextChange, so typing or deleting in one
 * field updates the slot of the field that currently holds focus. Server results come back through
 * the callback methods at the end, which dismiss the loading dialog and then show the sliding
 * banner or open the login, tutorial or home screen; a 401 status logs the user out.
 */
package com.cytafen.ios.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.ErrorDialog;
import com.cytafen.ios.componets.ForgotPasswordDialog;
import com.cytafen.ios.componets.HideKeyboardOnTouch;
import com.cytafen.ios.componets.LoadingDialog;
import com.cytafen.ios.core.presenters.VerificationPresenter;
import com.cytafen.ios.core.views.VerificationView;
import com.cytafen.ios.managers.SessionManager;
import com.cytafen.ios.utils.Util;

public class VerificationActivity extends SuperActivity implements TextWatcher, View.OnKeyListener,
        View.OnFocusChangeListener, View.OnClickListener, VerificationPresenter, ErrorDialog.ErrorDialogInterface, ForgotPasswordDialog.ForgotPasswordInterface {

    private EditText editText1, editText2, editText3, editText4, phoneNumber;
    private RelativeLayout rootView;
    private ImageButton backBtn;
    private Button verifyBtn, resendBtn;
    /**
     * One slot per digit field; a zero char marks an empty slot, which is how afterTextChanged
     * decides whether a new entry raises counter.
     */
    char[] code = new char[4];
    private Handler mHandler;
    private TextView timerTextView, successErrorText, sendEmailText;
    private LoadingDialog loadingDialog;
    private ErrorDialog errorDialog;
    private ForgotPasswordDialog forgotPasswordDialog;
    private ImageView successErrorImg;
    private VerificationView verificationView;
    private boolean errorShown;
    private View view1, view2, view3, view4;
    /**
     * Holds 1 to 4, written by onFocusChange; afterTextChanged uses it to pick which field and
     * slot to read, since the Editable it receives does not identify its field.
     */
    private int whoHasFocus;
    private LinearLayout mainLayout, successErrorLayout;
    /**
     * Seconds left before resend unlocks, starting at 180; it is saved and restored with the
     * instance state so the countdown survives recreation.
     */
    private int seconds = 3 * 60;
    /**
     * Number of filled slots; openSubmitBtn enables verify only when it reaches 4, and the Enter
     * key verifies only at 4.
     */
    private int counter = 0;
    /**
     * Set by onTextChanged and consumed by the empty branch of afterTextChanged, so counter is
     * decremented only after a real edit and not on every empty pass.
     */
    private boolean checkTextChange = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification);
        bindViews();
        setListeners();
        // Requests a code as soon as the screen opens, with no email; resendCode chooses between
        // editing the phone number and reactivating.
        resendCode("");
        editText1.requestFocus();

        // countdown until the code can be resent, ticking once per second
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Example: seconds = 125 gives minutes 2 and seconds1 5, shown as "2:05"; the %
                // 3600 has no effect below one hour.
                int minutes = seconds % 3600 / 60;
                int seconds1 = seconds % 60;
                String timeString = String.format("%d:%02d", minutes, seconds1);
                timerTextView.setText(timeString);
                if (seconds > 0) {
                    seconds--;
                } else {
                    // Once the count reaches zero this branch runs on every later tick, so the
                    // resend button is enabled again each second.
                    enableResendBtn();
                }
                // The runnable reposts itself with no end condition; only onDestroy stops it.
                mHandler.postDelayed(this, 1000);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Removes the self-reposting tick so it no longer updates views after the activity is
        // gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void bindViews() {
        // The activity is both the context and the callback target, so every server result returns
        // through the on...Success and on...Failure methods below.
        verificationView = new VerificationView(this, this);
        editText1 = (EditText) findViewById(R.id.et_digit_1);
        editText2 = (EditText) findViewById(R.id.et_digit_2);
        editText3 = (EditText) findViewById(R.id.et_digit_3);
        editText4 = (EditText) findViewById(R.id.et_digit_4);
        mHandler = new Handler();
        rootView = (RelativeLayout) findViewById(R.id.root_view);
        timerTextView = (TextView) findViewById(R.id.timer_tv);
        verifyBtn = (Button) findViewById(R.id.verify_btn);
        resendBtn = (Button) findViewById(R.id.resend_btn);
        // Resend stays locked until the countdown ends or the phone number is changed.
        resendBtn.setEnabled(false);
        backBtn = (ImageButton) findViewById(R.id.back_btn);
        view1 = findViewById(R.id.view_1);
        view2 = findViewById(R.id.view_2);
        view3 = findViewById(R.id.view_3);
        view4 = findViewById(R.id.view_4);
        sendEmailText = (TextView) findViewById(R.id.tv_send_email);
        successErrorImg = (ImageView) findViewById(R.id.success_error_img);
        successErrorText = (TextView) findViewById(R.id.success_error_text);
        phoneNumber = (EditText) findViewById(R.id.et_phone_number);
        // Fills in the stored number before setListeners adds the phone TextWatcher, so this
        // setText does not unlock resend.
        phoneNumber.setText(SessionManager.getInstance().getPhoneNumber());
        mainLayout = (LinearLayout) findViewById(R.id.main_layout);
        successErrorLayout = (LinearLayout) findViewById(R.id.success_error_layout);
        loadingDialog = new LoadingDialog(this, R.style.LoadingDialog);
        errorShown = false;
        // The banner starts with success content; setErrorView overwrites it before any error is
        // shown.
        setSuccessView();
        errorDialog = new ErrorDialog(this, R.style.ErrorDialog, this);
        forgotPasswordDialog = new ForgotPasswordDialog(this, R.style.Dialog, this);
    }

    private void setListeners() {
        editText1.addTextChangedListener(this);
        editText2.addTextChangedListener(this);
        editText3.addTextChangedListener(this);
        editText4.addTextChangedListener(this);
        editText1.setOnKeyListener(this);
        editText2.setOnKeyListener(this);
        editText3.setOnKeyListener(this);
        editText4.setOnKeyListener(this);
        editText1.setOnFocusChangeListener(this);
        editText2.setOnFocusChangeListener(this);
        editText3.setOnFocusChangeListener(this);
        editText4.setOnFocusChangeListener(this);

        // Pressing IME "next" on the last field sends the code; unlike the Enter path in onKey,
        // this path does not check counter.
        editText4.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    Util.hideKeyboard(VerificationActivity.this);
                    verifyCode();
                    return true;
                }
                return false;
            }
        });

        sendEmailText.setOnClickListener(this);
        resendBtn.setOnClickListener(this);
        verifyBtn.setOnClickListener(this);
        rootView.setOnTouchListener(new HideKeyboardOnTouch(this));
        backBtn.setOnClickListener(this);
        editText1.requestFocus();
        // Touching the phone field collapses any banner; returning false lets the EditText still
        // take the touch.
        phoneNumber.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideError();
                return false;
            }
        });
        phoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Resend unlocks whenever the typed number differs from the stored one, and
                // relocks as soon as it matches again, even if the countdown has already ended.
                if (!s.toString().equals(SessionManager.getInstance().getPhoneNumber())) {
                    enableResendBtn();
                } else {
                    disableResendBtn();
                }
            }
        });
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS,
                0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // One flag is shared by all four digit fields, so it records that some field changed, not
        // which one.
        checkTextChange = true;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Example: with field 1 focused and code[0] zero, typing "7" raises counter from 0 to 1,
        // stores '7', and moves focus to field 2. Typing over a slot that is already filled leaves
        // counter unchanged.
        switch (whoHasFocus) {
            case 1:
                if (!editText1.getText().toString().isEmpty()) {
                    if (code[0] == 0) {
                        counter++;
                    }
                    // Only the first character is kept, even if the field holds more.
                    code[0] = editText1.getText().toString().charAt(0);
                    openSubmitBtn();
                    editText2.requestFocus();
                } else {
                    // When the field is empty, the slot is cleared only if a text change was
                    // recorded; clearing consumes the flag.
                    if (checkTextChange) {
                        counter--;
                        code[0] = 0;
                        checkTextChange = false;
                    }
                    openSubmitBtn();
                }
                break;
            case 2:
                if (!editText2.getText().toString().isEmpty()) {
                    if (code[1] == 0) {
                        counter++;
                    }
                    code[1] = editText2.getText().toString().charAt(0);
                    openSubmitBtn();
                    editText3.requestFocus();
                } else {
                    if (checkTextChange) {
                        counter--;
                        code[1] = 0;
                        checkTextChange = false;
                    }
                    openSubmitBtn();
                }
                break;
            case 3:
                if (!editText3.getText().toString().isEmpty()) {
                    if (code[2] == 0) {
                        counter++;
                    }
                    code[2] = editText3.getText().toString().charAt(0);
                    openSubmitBtn();
                    editText4.requestFocus();
                } else {
                    if (checkTextChange) {
                        counter--;
                        code[2] = 0;
                        checkTextChange = false;
                    }
                    openSubmitBtn();
                }
                break;
            // The last field has no next field, so focus stays here after an entry.
            case 4:
                if (!editText4.getText().toString().isEmpty()) {
                    if (code[3] == 0) {
                        counter++;
                    }
                    code[3] = editText4.getText().toString().charAt(0);
                    openSubmitBtn();
                } else {
                    if (checkTextChange) {
                        counter--;
                        code[3] = 0;
                        checkTextChange = false;
                    }
                    openSubmitBtn();
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Back logs the user out and opens login. Resend first checks the number against
        // Patterns.PHONE and on success resets the countdown to 180 seconds. The email link opens
        // a dialog filled with the stored email; its submit returns through onSubmit.
        switch (v.getId()) {
            case R.id.back_btn:
                Util.hideKeyboard(this);
                logoutUser();
                openLoginActivity();
                break;
            case R.id.verify_btn:
                verifyCode();
                break;
            case R.id.resend_btn:
                if (isPhoneNumberValid(phoneNumber.getText().toString().trim())){
                    hideError();
                    seconds = 3 * 60;
                    loadingDialog.show();
                    resendCode("");
                    disableResendBtn();
                } else {
                    errorDialog.show();
                    errorDialog.errorMessageTextView.setText(getResources().getString(R.string.enter_valid_phone_number));
                }
                break;
            case R.id.tv_send_email:
                Util.hideKeyboard(this);
                forgotPasswordDialog.show();
                forgotPasswordDialog.headerText.setText(getResources().getString(R.string.you_ll_get_email_with_verification_code));
                forgotPasswordDialog.emailEditText.setText(SessionManager.getInstance().getEmail());
                break;
        }
    }

    private void enableResendBtn() {
        resendBtn.setEnabled(true);
        resendBtn.setBackground(getResources().getDrawable(R.drawable.btn_curved_lipstick_two_bg));
        resendBtn.setTextColor(getResources().getColor(R.color.white));
    }

    private void disableResendBtn() {
        resendBtn.setEnabled(false);
        resendBtn.setBackground(getResources().getDrawable(R.drawable.btn_curved_white_four_bg));
        resendBtn.setTextColor(getResources().getColor(R.color.black));
    }

    private void resendCode(String email) {
        if (Util.isNetworkAvailable(this)) {
            // A changed number is saved first, and onEditPhoneNumberSuccess then reactivates. An
            // unchanged number reactivates at once, with the given email, which is empty for an
            // SMS resend.
            if (!phoneNumber.getText().toString().trim().equals(SessionManager.getInstance().getPhoneNumber())) {
                verificationView.editPhoneNumber(phoneNumber.getText().toString().trim());
            } else {
                verificationView.reactivateUser(SessionManager.getInstance().getKeyAuthToken(), SessionManager.getInstance().getKeyUserId(), email);
            }
        } else {
            setErrorView(getResources().getString(R.string.no_internet_connection));
            showError();
        }
    }

    private void verifyCode() {
        hideError();
        if (Util.isNetworkAvailable(this)) {
            // Resets the digit underlines to grey, undoing the red shown after a failed attempt.
            setBottomViewColor(getResources().getColor(R.color.warm_grey_65));
            loadingDialog.show();
            // getCode builds the string from the four slots, so any slot left zero is sent as a
            // zero char.
            verificationView.activateUser(getCode(), SessionManager.getInstance().getKeyAuthToken(), SessionManager.getInstance().getKeyUserId());
        } else {
            setErrorView(getResources().getString(R.string.no_internet_connection));
            showError();
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // hasFocus is ignored, so whoHasFocus takes the number of whichever digit field reported
        // last. Only field 1 also hides the banner.
        switch (v.getId()) {
            case R.id.et_digit_1:
                hideError();
                whoHasFocus = 1;
                break;
            case R.id.et_digit_2:
                whoHasFocus = 2;
                break;
            case R.id.et_digit_3:
                whoHasFocus = 3;
                break;
            case R.id.et_digit_4:
                whoHasFocus = 4;
                break;
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // Delete on an empty field moves back one field and clears it. The clear runs
            // afterTextChanged for that field, which lowers counter and zeroes its slot. Example:
            // fields "1","2","" with field 3 focused: Delete focuses field 2, clears it, and
            // counter goes from 2 to 1.
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                switch (v.getId()) {
                    case R.id.et_digit_1:
                        // Field 1 has no earlier field, so Delete there is left to the EditText.
                        break;
                    case R.id.et_digit_2:
                        if (editText2.getText().toString().isEmpty()) {
                            editText1.requestFocus();
                            editText1.getText().clear();
                            openSubmitBtn();
                        }
                        break;
                    case R.id.et_digit_3:
                        if (editText3.getText().toString().isEmpty()) {
                            editText2.requestFocus();
                            editText2.getText().clear();
                            openSubmitBtn();
                        }
                        break;
                    case R.id.et_digit_4:
                        if (editText4.getText().toString().isEmpty()) {
                            editText3.requestFocus();
                            editText3.getText().clear();
                            openSubmitBtn();
                        }
                        break;
                }
            } else if (keyCode == KeyEvent.KEYCODE_ENTER) {
                // Enter sends the code only when all four slots are filled.
                if (counter == 4) {
                    Util.hideKeyboard(this);
                    verifyCode();
                }
            }
        }
        // Returning false lets the EditText process every key as well, so Delete still removes
        // text inside a non-empty field.
        return false;
    }

    /**
     * Colors the four underline views together: grey while verifying or after a reset, pale red
     * after a failed activation.
     */
    private void setBottomViewColor(int color) {
        view1.setBackgroundColor(color);
        view2.setBackgroundColor(color);
        view3.setBackgroundColor(color);
        view4.setBackgroundColor(color);
    }

    private void clearEditTexts() {
        editText1.setText("");
        editText2.setText("");
        editText3.setText("");
        editText4.setText("");
    }

    public String getCode() {
        // The leading "" makes each + a string concatenation; without it, code[0] + code[1] would
        // add the char values as ints. Example: {'1','2','3','4'} gives "1234".
        return "" + code[0] + code[1] + code[2] + code[3];
    }

    private void openSubmitBtn() {
        // Verify stays disabled and white until four slots are filled.
        if (counter < 4) {
            verifyBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_curved_white_two_larger_bg));
            verifyBtn.setEnabled(false);
        } else {
            verifyBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_curved_lipstick_two_larger_bg));
            verifyBtn.setEnabled(true);
        }
    }

    private void hideError() {
        // Runs only while a banner is shown, so repeated calls do not replay the collapse.
        if (errorShown) {
            errorShown = false;
            Util.collapse(successErrorLayout, 200);
            Animation a = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    super.applyTransformation(interpolatedTime, t);
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mainLayout.getLayoutParams();
                    // Pushes the main layout up from a 35dp top margin to 0 as the banner
                    // collapses. Example: at density 2, 35dp is 70px, so halfway through the
                    // margin is 70 - 35 = 35px.
                    layoutParams.topMargin = (int) (Util.convertDpToPixel(35, VerificationActivity.this)) - (int) (Util.convertDpToPixel(35, VerificationActivity.this) * interpolatedTime);
                    mainLayout.setLayoutParams(layoutParams);
                }
            };
            a.setDuration(200);
            mainLayout.startAnimation(a);
        }
    }

    /**
     * Used for the success banner as well as errors; the caller sets its content first with
     * setSuccessView or setErrorView.
     */
    private void showError() {
        errorShown = true;
        Util.expandError(successErrorLayout, 200, 42, this);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                super.applyTransformation(interpolatedTime, t);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mainLayout.getLayoutParams();
                // The mirror of hideError: the top margin grows from 0 to 35dp over the same
                // 200ms, making room for the banner.
                layoutParams.topMargin = (int) (Util.convertDpToPixel(35, VerificationActivity.this) * interpolatedTime);
                mainLayout.setLayoutParams(layoutParams);
            }
        };
        a.setDuration(200);
        mainLayout.startAnimation(a);
    }

    private void openLoginActivity() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // The countdown is kept across recreation; the tick reads the field each second, so it
        // carries on from the restored value.
        savedInstanceState.putInt("seconds", seconds);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        seconds = savedInstanceState.getInt("seconds");
    }

    private void setSuccessView() {
        successErrorText.setText(getResources().getString(R.string.success_verification));
        successErrorImg.setImageDrawable(getResources().getDrawable(R.drawable.img_successful));
    }

    /**
     * Only the text and icon change; showError makes the banner visible.
     */
    private void setErrorView(String message) {
        successErrorText.setText(message);
        successErrorImg.setImageDrawable(getResources().getDrawable(R.drawable.img_error_white));
    }

    private void openHomeActivity() {
        Intent intent = new Intent(this, HomeActivity.class);
        // Clearing the task means Back from home cannot return to verification or login.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("isAddProductManually", false);
        startActivity(intent);
    }

    private void openTutorialActivity() {
        Intent intent = new Intent(this, TutorialActivity.class);
        intent.putExtra("settings", false);
        startActivity(intent);
    }

    //verification callback methods
    @Override
    public void onActivateSuccess() {
        // The activation banner shows success content through showError.
        setSuccessView();
        showError();
        loadingDialog.dismiss();
        SessionManager.getInstance().setActivation();
        // The tutorial flag is set before the tutorial opens, so it appears after the first
        // successful activation only; later activations go straight to home.
        if (!SessionManager.getInstance().getTutorialIsSeen()) {
            SessionManager.getInstance().setTutorialIsSeen(true);
            openTutorialActivity();
        } else {
            openHomeActivity();
        }
    }

    @Override
    public void onActivateFailure(String message, int statusCode) {
        loadingDialog.dismiss();
        // 401 means the session is no longer accepted, so the user is logged out and sent to login
        // instead of seeing a message.
        if (statusCode == 401) {
            SessionManager.getInstance().logoutUser();
            openLoginActivity();
        } else {
            setErrorView(message);
            showError();
            setBottomViewColor(getResources().getColor(R.color.pale_red));
        }
    }

    @Override
    public void onReActivateSuccess() {
        loadingDialog.dismiss();
        // Clearing the fields can run afterTextChanged, so counter and code are reset afterwards,
        // discarding any changes the clearing made to them.
        clearEditTexts();
        editText1.requestFocus();
        counter = 0;
        code = new char[4];
        openSubmitBtn();
        setBottomViewColor(getResources().getColor(R.color.warm_grey_65));
        // When the code was requested by email, the email dialog is closed once the new code is
        // sent.
        if (forgotPasswordDialog.isShowing()) {
            forgotPasswordDialog.dismiss();
        }
    }

    @Override
    public void onReActivateFailure(String message, int statusCode) {
        loadingDialog.dismiss();
        if (statusCode == 401) {
            SessionManager.getInstance().logoutUser();
            openLoginActivity();
        } else {
            // The email dialog is closed before the error banner is shown, so the message is not
            // hidden behind it.
            if (forgotPasswordDialog.isShowing()) {
                forgotPasswordDialog.dismiss();
            }
            setErrorView(message);
            showError();
        }
    }

    @Override
    public void onEditPhoneNumberSuccess() {
        hideError();
        // A number change counts only as a step: the new code is requested right away with no
        // email, and the loading dialog stays up until the reactivate callback dismisses it.
        verificationView.reactivateUser(SessionManager.getInstance().getKeyAuthToken(), SessionManager.getInstance().getKeyUserId(), "");
    }

    @Override
    public void onEditPhoneNumberFailure(String message, int statusCode) {
        loadingDialog.dismiss();
        if (statusCode == 401) {
            SessionManager.getInstance().logoutUser();
            openLoginActivity();
        } else {
            setErrorView(message);
            showError();
        }
    }

    private boolean isPhoneNumberValid(String phoneNumber) {
        // Matching uses the platform phone pattern on the trimmed text from onClick, so formatting
        // such as spaces or dashes can pass.
        return Patterns.PHONE.matcher(phoneNumber).matches();
    }

    @Override
    public void onCloseErrorDialog() {
        errorDialog.dismiss();
    }

    @Override
    public void onSubmit(String email) {
        // Email requests go through the same route as SMS resends; the email dialog is closed in
        // the reactivate callbacks, not here.
        loadingDialog.show();
        resendCode(email);
    }

    @Override
    public void onCancel() {
        forgotPasswordDialog.dismiss();
    }
}
