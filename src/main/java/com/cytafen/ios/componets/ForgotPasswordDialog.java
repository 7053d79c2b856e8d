/*
 * Collects an email address for a password reset in a themed dialog and reports the result through
 * ForgotPasswordInterface. Listeners are attached while views are bound in onCreate. Neither send
 * nor cancel dismisses the dialog, so the interface implementation has to close it. emailEditText
 * and headerText are public so the caller can read or change them after creation.
 */
package com.cytafen.ios.componets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cytafen.ios.R;

public class ForgotPasswordDialog extends Dialog implements View.OnClickListener {

    private Context context;

    public EditText emailEditText;
    public TextView headerText;

    private Button send;
    private ImageButton cancelBtn;

    private ForgotPasswordInterface forgotPasswordInterface;

    public interface ForgotPasswordInterface {
        void onSubmit(String email);
        void onCancel();
    }

    public ForgotPasswordDialog(@NonNull Context context, int themeResId , ForgotPasswordInterface forgotPasswordInterface) {
        super(context, themeResId);


        this.context = context;
        this.forgotPasswordInterface = forgotPasswordInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setContentView(R.layout.forgot_password_dialog);
        bindViews();
    }

    private void bindViews() {
        emailEditText = findViewById(R.id.email_edit_text);
        send = findViewById(R.id.send_email_btn);
        send.setOnClickListener(this);
        cancelBtn = findViewById(R.id.cancel_btn);
        cancelBtn.setOnClickListener(this);
        headerText= findViewById(R.id.header_text);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){

            case R.id.send_email_btn:
                // The text is trimmed before it is passed on, so "  x  " arrives as "x" and an
                // input of only spaces arrives as an empty string. No format check happens here.
                forgotPasswordInterface.onSubmit(emailEditText.getText().toString().trim());
                break;
            case R.id.cancel_btn:
                forgotPasswordInterface.onCancel();
                break;
        }
    }
}
