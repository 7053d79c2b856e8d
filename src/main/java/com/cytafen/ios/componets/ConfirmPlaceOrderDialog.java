/*
 * Shows a themed dialog that asks the user to confirm an order. onCreate inflates the layout,
 * binds the submit and close buttons, and sends both clicks to one onClick handler. Close
 * dismisses the dialog itself. Submit only calls the callback given to the constructor and leaves
 * the dialog open, so the caller decides when to dismiss it.
 */
package com.cytafen.ios.componets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;

import com.cytafen.ios.R;

public class ConfirmPlaceOrderDialog extends Dialog implements View.OnClickListener {

    private Context context;

    private Button submitBtn;

    private ImageButton closeButton;

    private ConfirmPlaceOrderCallback confirmPlaceOrderCallback;

    public interface ConfirmPlaceOrderCallback {
        void onConfirmPlaceOrderClicked();
    }

    public ConfirmPlaceOrderDialog(@NonNull Context context, int themeResId, ConfirmPlaceOrderCallback confirmPlaceOrderCallback) {
        super(context, themeResId);

        this.context = context;
        this.confirmPlaceOrderCallback = confirmPlaceOrderCallback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.confirm_place_order_dialog);
        bindViews();
        setListeners();
    }

    private void setListeners() {
        submitBtn.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    private void bindViews() {

        submitBtn = findViewById(R.id.btn_submit);
        closeButton = findViewById(R.id.btn_close);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_close:
                dismiss();
                break;
            case R.id.btn_submit:
                // The callback is called without a null check, so the constructor must be given a
                // non-null one.
                confirmPlaceOrderCallback.onConfirmPlaceOrderClicked();
                break;
        }
    }
}
