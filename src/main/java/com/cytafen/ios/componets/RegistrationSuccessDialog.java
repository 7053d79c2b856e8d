/*
 * Shows a non-cancellable registration-success notice whose single OK button forwards to the host
 * callback. The dialog does not dismiss itself, so the host must close it in onOkClicked.
 */
package com.cytafen.ios.componets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.cytafen.ios.R;

public class RegistrationSuccessDialog extends Dialog implements View.OnClickListener{

    private Context context;
    private Button okButton;

    private RegistrationSuccessDialogInterface anInterface;

    public interface RegistrationSuccessDialogInterface {
        void onOkClicked();
    }

    public RegistrationSuccessDialog(Context context, int themeResId, RegistrationSuccessDialogInterface anInterface) {
        super(context, themeResId);
        this.context = context;
        this.anInterface = anInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.registeration_succes_dialog);
        bindViews();
        setListeners();
        // Back key and outside taps are ignored, leaving OK as the only way for the user to act.
        setCancelable(false);
    }

    private void bindViews(){
        okButton = findViewById(R.id.btn_ok);
    }

    private void setListeners(){
        okButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // No dismiss follows the callback; closing is up to the host.
        if (view.getId() == R.id.btn_ok)
            anInterface.onOkClicked();
    }
}
