/*
 * Collects an old and a new password, each with a button that toggles between masked and plain
 * text, and passes both to the caller's interface once neither field is empty. Submit does not
 * close the dialog; the caller receives onSubmit and decides what to do. Both dismiss and cancel
 * wipe the fields, reset the outlines and return both fields to masked mode, so every showing
 * starts from the same state. Two flags track whether each field currently shows plain text, and
 * they drive which icon is displayed.
 */
package com.cytafen.ios.componets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.cytafen.ios.R;

public class ChangePasswordDialog extends Dialog implements View.OnClickListener {
    /**
     * Public, and null until onCreate has run bindViews.
     */
    public EditText oldPassword, newPassword;
    private ImageButton showOldPasswordBtn, showNewPasswordBtn;
    private Button send;
    private ImageButton cancelBtn;
    /**
     * True while the matching field shows plain text. Each toggle flips its flag, and the reset
     * path leaves both false.
     */
    private boolean isOldPasswordShow, isNewPasswordShow;
    private Context context;
    private ChangePasswordInterface changePasswordInterface;

    public ChangePasswordDialog(Context mContext, int themeResId, ChangePasswordInterface changePasswordInterface) {
        super(mContext, themeResId);
        this.context = mContext;
        this.changePasswordInterface = changePasswordInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.change_password_dialog);
        bindViews();
    }

    private void bindViews() {
        oldPassword = findViewById(R.id.et_old_password);
        newPassword = findViewById(R.id.et_new_password);
        showOldPasswordBtn = findViewById(R.id.btn_show_old_password);
        showOldPasswordBtn.setOnClickListener(this);
        showNewPasswordBtn = findViewById(R.id.btn_show_new_password);
        showNewPasswordBtn.setOnClickListener(this);
        send = findViewById(R.id.send_email_btn);
        send.setOnClickListener(this);
        cancelBtn = findViewById(R.id.cancel_btn);
        cancelBtn.setOnClickListener(this);
        isOldPasswordShow = false;
        isNewPasswordShow = false;
    }

    @Override
    public void onClick(View v) {
        // All four buttons share this one listener and are told apart by view id.
        switch (v.getId()) {
            case R.id.btn_show_new_password:
                showNewPassword();
                break;

            case R.id.btn_show_old_password:
                showOldPassword();
                break;
            case R.id.send_email_btn:
                // onSubmit fires only when both fields are non-empty; otherwise checkEditText has
                // already reported the error.
                if (checkEditText()) {
                    changePasswordInterface.onSubmit(oldPassword.getText().toString(), newPassword.getText().toString());
                }
                break;
            case R.id.cancel_btn:
                dismiss();
                break;
        }
    }

    /**
     * Flips the old-password field between masked and plain. Showing swaps the icon to the hide
     * image, and masking swaps it back to the show image. The selection is moved to the end so the
     * cursor sits after the last character after each switch.
     */
    private void showOldPassword() {
        if (isOldPasswordShow) {
            oldPassword.setTransformationMethod(new PasswordTransformationMethod());
            oldPassword.setSelection(oldPassword.getText().length());
            isOldPasswordShow = !isOldPasswordShow;
            showOldPasswordBtn.setImageDrawable(context.getResources().getDrawable(R.drawable.show));
        } else {
            oldPassword.setTransformationMethod(null);
            // Showing also sets the input type to plain text. The masking branch restores only the
            // transformation method, not the input type.
            oldPassword.setInputType(InputType.TYPE_CLASS_TEXT);
            oldPassword.setSelection(oldPassword.getText().length());
            isOldPasswordShow = !isOldPasswordShow;
            showOldPasswordBtn.setImageDrawable(context.getResources().getDrawable(R.drawable.hide));
        }
    }

    /**
     * Same toggle as showOldPassword, applied to the new-password field with its own flag and
     * icon.
     */
    private void showNewPassword() {
        if (isNewPasswordShow) {
            newPassword.setTransformationMethod(new PasswordTransformationMethod());
            newPassword.setSelection(newPassword.getText().length());
            isNewPasswordShow = !isNewPasswordShow;
            showNewPasswordBtn.setImageDrawable(context.getResources().getDrawable(R.drawable.show));
        } else {
            newPassword.setTransformationMethod(null);
            newPassword.setInputType(InputType.TYPE_CLASS_TEXT);
            newPassword.setSelection(newPassword.getText().length());
            isNewPasswordShow = !isNewPasswordShow;
            showNewPasswordBtn.setImageDrawable(context.getResources().getDrawable(R.drawable.hide));
        }
    }

    /**
     * Checks both fields before returning, so each empty one gets the highlighted outline in a
     * single pass. Only emptiness is tested, so a password made of spaces passes. One error
     * message is reported through the interface, however many fields are empty.
     */
    private boolean checkEditText() {
        boolean isValidate = true;
        if (oldPassword.getText().toString().isEmpty()) {
            oldPassword.setBackground(context.getResources().getDrawable(R.drawable.btn_curved_stroke_radius_12));
            isValidate = false;
        } else {
            oldPassword.setBackground(context.getResources().getDrawable(R.drawable.curverd_12_white_four));
        }
        if (newPassword.getText().toString().isEmpty()) {
            newPassword.setBackground(context.getResources().getDrawable(R.drawable.btn_curved_stroke_radius_12));
            isValidate = false;
        } else {
            newPassword.setBackground(context.getResources().getDrawable(R.drawable.curverd_12_white_four));
        }
        if (!isValidate) {
            changePasswordInterface.onErrorInEditTexts(context.getResources().getString(R.string.field_is_empty));
        } else {
            return true;
        }
        return false;
    }

    @Override
    public void cancel() {
        super.cancel();
        setInitialValues();
    }

    /**
     * Overridden, like cancel, so that any way of closing also resets the form through
     * setInitialValues.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        setInitialValues();

    }

    /**
     * Restores the form to its first-show state: empty text, neutral outlines, masked fields, and
     * focus on the old-password field.
     */
    private void setInitialValues() {
        oldPassword.setText("");
        newPassword.setText("");
        oldPassword.setBackground(context.getResources().getDrawable(R.drawable.curverd_12_white_four));
        newPassword.setBackground(context.getResources().getDrawable(R.drawable.curverd_12_white_four));
        isNewPasswordShow = true;
        isOldPasswordShow = true;
        // The flags were just set to true, so these toggles switch both fields to their masked
        // state with the show icon and clear the flags.
        showOldPassword();
        showNewPassword();
        oldPassword.requestFocus();
    }

    public interface ChangePasswordInterface {
        void onSubmit(String oldPassword, String newPassword);

        void onErrorInEditTexts(String error);

        void onCancel();
    }
}
