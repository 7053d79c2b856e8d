/*
 * Collects an optional promo code for the current order. The send button starts disabled with a
 * grey curved background and becomes enabled, with the lipstick drawable, as soon as the field
 * holds any text; clearing the field disables it again. Send passes the raw text to the callback,
 * skip notifies, and the close button cancels the dialog and clears the field. Send and skip do
 * not close the dialog themselves.
 */
package com.cytafen.ios.componets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.cytafen.ios.R;
import com.cytafen.ios.utils.Util;

public class PromoCodeDialog extends Dialog implements View.OnClickListener {
    private EditText promoCodeEditText;
    private Button sendBtn;
    private Button skipBtn;
    private ImageButton cancelBtn;
    private Context context;
    private PromoCodeInterface promoCodeInterface;

    public PromoCodeDialog(Context context, int themeResId, PromoCodeInterface promoCodeInterface) {
        super(context, themeResId);
        this.context = context;
        this.promoCodeInterface = promoCodeInterface;
    }

    public interface PromoCodeInterface {
        // the user submit a code for the the current order
        void onSubmitPromoCode(String promoCode);
        // the user does not want to add promo code to the order
        void onSkipPromoCode();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.promo_code_dialog);
        bindViews();
        setListeners();
    }

    private void bindViews() {
        promoCodeEditText = findViewById(R.id.et_promo_code);
        sendBtn = findViewById(R.id.btn_send);
        cancelBtn = findViewById(R.id.cancel_btn);
        skipBtn = findViewById(R.id.btn_skip);

        // Sets the empty-field state up front because the text watcher only fires on a change and
        // would not run for the initially empty field.
        sendBtn.setEnabled(false);
        // Corner radius of 25 dp is converted to pixels before the curved grey background is
        // built.
        sendBtn.setBackground(Util.getCurvedBackgroundColor(Util.convertDpToPixel(25, context),
                context.getResources().getColor(R.color.white_five)));

    }

    private void setListeners() {
        sendBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        skipBtn.setOnClickListener(this);

        promoCodeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only a completely empty field disables send; a single space already enables it.
                if (editable.toString().isEmpty()) {
                    sendBtn.setEnabled(false);
                    sendBtn.setBackground(Util.getCurvedBackgroundColor(Util.convertDpToPixel(25, context),
                            context.getResources().getColor(R.color.white_five)));
                } else {
                    sendBtn.setEnabled(true);
                    sendBtn.setBackground(context.getResources().getDrawable(R.drawable.btn_curved_lipstick_two_larger_bg));
                }
            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_send: {
                // The text is sent untrimmed, so surrounding spaces reach the callback.
                promoCodeInterface.onSubmitPromoCode(promoCodeEditText.getText().toString());
                break;
            }
            case R.id.btn_skip: {
                promoCodeInterface.onSkipPromoCode();
                break;
            }

            case R.id.cancel_btn: {
                cancel();
                // Clearing the field fires the watcher, which disables send again, so reopening
                // this same instance starts from the empty state.
                promoCodeEditText.setText("");
                break;
            }
        }
    }
}
