/*
 * Requests a password reset for an email address through ForgetPasswordView and reacts to its
 * ForgetPasswordPresenter callbacks. The email field is checked on every keystroke against
 * Patterns.EMAIL_ADDRESS, which enables or tints the send button. The address is checked again on
 * submit, whether submit comes from the button or from the keyboard's send action. A submit needs
 * a network connection, shows a loading dialog and sends the device locale along with the email.
 * On success the field is cleared and a confirmation screen is started for a result, and if that
 * screen returns cancelled this activity finishes too.
 */
package com.cytafen.ios.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.core.content.ContextCompat;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.ErrorDialog;
import com.cytafen.ios.componets.LoadingDialog;
import com.cytafen.ios.core.presenters.ForgetPasswordPresenter;
import com.cytafen.ios.core.views.ForgetPasswordView;
import com.cytafen.ios.utils.Util;

public class ForgetPasswordActivity extends SuperActivity implements View.OnClickListener
        , ForgetPasswordPresenter, ErrorDialog.ErrorDialogInterface {

    public EditText emailEditText;
    private Button sendButton;
    private FrameLayout rootView;
    private LoadingDialog loadingDialog;
    private ForgetPasswordView forgetPasswordView;
    private ErrorDialog errorDialog;
    private ImageButton cancelBtn;
    /**
     * Request code for the confirmation screen; onActivityResult only reacts to results that carry
     * it.
     */
    public static final int REQUEST_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        // Together with the translucent status bar flag set in bindViews, content draws under the
        // status bar, so setMeasurements pads the root view by the status bar height.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        bindViews();
        setListeners();
        setMeasurements();

    }

    private void setListeners() {
        // Any touch on the root view hides the keyboard. Returning false leaves the event
        // unconsumed, so other touch handling still runs.
        rootView.setOnTouchListener((v, event) -> {
            Util.hideKeyboard(ForgetPasswordActivity.this);
            return false;
        });
        sendButton.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        emailEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!checkEmail(s.toString())) {
                    enableSubmitBtn(false);
                } else {
                    // The white rounded background is set only for a valid address; the invalid
                    // branch leaves the background as it is.
                    emailEditText.setBackground(getResources().getDrawable(R.drawable.curverd_12_white_four));
                    enableSubmitBtn(true);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The keyboard's send action submits the trimmed text even while the button is disabled,
        // so onSubmit must validate again. Returning false lets the default editor action handling
        // continue.
        emailEditText.setOnEditorActionListener((textView, i, keyEvent) -> {
                    if (i == EditorInfo.IME_ACTION_SEND) {
                        onSubmit(emailEditText.getText().toString().trim());
                    }
                    return false;
                }

        );
    }

    private void bindViews() {
        //status bar transparent
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        loadingDialog = new LoadingDialog(ForgetPasswordActivity.this, R.style.LoadingDialog);
        emailEditText = (EditText) findViewById(R.id.email_et);
        sendButton = (Button) findViewById(R.id.send_btn);
        rootView = (FrameLayout) findViewById(R.id.root_view);
        cancelBtn = (ImageButton) findViewById(R.id.btn_close);
        forgetPasswordView = new ForgetPasswordView(this, this);
        errorDialog = new ErrorDialog(ForgetPasswordActivity.this, R.style.ErrorDialog, this);

    }

    private void setMeasurements() {
        rootView.setPadding(0, Util.getStatusBarHeight(ForgetPasswordActivity.this), 0, 0);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.send_btn) {
            onSubmit(emailEditText.getText().toString().trim());
        } else if (id == R.id.btn_close) {
            onBackPressed();
        }
    }

    /**
     * Checks run in order: hide the keyboard, then check the network, then the email format. Each
     * failure shows its own message in the shared error dialog, and no request is sent.
     */
    public void onSubmit(String email) {
        Util.hideKeyboard(ForgetPasswordActivity.this);
        if (Util.isNetworkAvailable(ForgetPasswordActivity.this)) {
            if (checkEmail(email)) {
                loadingDialog.show();
                forgetPasswordView.forgetPassword(email, Util.getLocale(this));
            } else {
                errorDialog.show();
                errorDialog.errorMessageTextView.setText(getResources().getString(R.string.invalid_email));
            }
        } else {
            errorDialog.show();
            errorDialog.errorMessageTextView.setText(getResources().getString(R.string.no_internet_connection));
        }
    }

    /**
     * Enabled state and tint always change together: lipstick_two when enabled and very_light_pink
     * when disabled.
     */
    private void enableSubmitBtn(boolean isEnable) {
        sendButton.setEnabled(isEnable);
        if (isEnable)
            sendButton.setBackgroundTintList(ContextCompat.getColorStateList
                    (this, R.color.lipstick_two));
        else
            sendButton.setBackgroundTintList(ContextCompat.getColorStateList
                    (this, R.color.very_light_pink));
    }

    private boolean checkEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    @Override
    public void onForgetPasswordSuccess() {
        loadingDialog.dismiss();
        // Clearing the field fires the text watcher, which also disables the send button.
        emailEditText.setText("");
        // Started for a result so that onActivityResult can decide whether this screen closes as
        // well.
        startActivityForResult(new Intent(this, PasswordChangedSuccessfullyActivity.class), REQUEST_CODE);
    }

    @Override
    public void onForgetPasswordFailure(String responseBody, int code) {
        loadingDialog.dismiss();
        errorDialog.show();
        errorDialog.errorMessageTextView.setText(responseBody);
    }


    @Override
    public void onCloseErrorDialog() {
        errorDialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            // Only RESULT_CANCELED closes this screen. Any other result leaves the user here with
            // an empty field.
            if (resultCode == RESULT_CANCELED) {
                finish();
            }
        }
    }
}
