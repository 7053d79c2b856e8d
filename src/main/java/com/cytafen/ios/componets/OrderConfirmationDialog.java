/*
 * Asks whether an undelivered order arrived, showing its order code in the title and collecting
 * feedback text plus a yes/no choice. Validation runs on every edit of the feedback field and
 * again on submit, so a blank field is outlined in red as the user types. Submit calls back only
 * when the feedback is non-blank, passing the trimmed text, whether "yes" is checked and the order
 * id. The dialog never dismisses itself; closing it is left to the callback's owner.
 */
package com.cytafen.ios.componets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cytafen.ios.R;
import com.cytafen.ios.models.User;

public class OrderConfirmationDialog extends Dialog  {

    /**
     * Supplies orderCode for the title and orderId for the callback; it must be non-null because
     * onCreate reads it unconditionally.
     */
    private final User.OrderNotDelivered orderNotDelivered;
    private TextView didYouRecYourOrder;
    private Button submitBtn;
    private EditText feedbackEditText;
    private RadioGroup yesNoGroup;
    private OrderConfirmationClickCallback orderConfirmationClickCallback;
    private Context context;

    public interface OrderConfirmationClickCallback{
        void onOrderConfirmationSubmitClicked(String feedback, boolean isOrderReceived, String orderId);
    }

    public OrderConfirmationDialog(Context context, int themeResId, OrderConfirmationClickCallback orderConfirmationClickCallback, User.OrderNotDelivered orderNotDelivered) {
        super(context, themeResId);
        this.context = context;
        this.orderConfirmationClickCallback = orderConfirmationClickCallback;
        this.orderNotDelivered = orderNotDelivered;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.order_confirmation_dialog);
        bindViews();
        // Has to run after bindViews, since the title view is only looked up there; the format
        // string's placeholder receives the order code.
        didYouRecYourOrder.setText(String.format(context.getString(R.string.did_you_receive_your_order), orderNotDelivered.orderCode));
        setListeners();
    }

    private void setListeners(){

        feedbackEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The boolean result is ignored here; the call only updates the field's
                // background.
                isValid();
            }
        });

        submitBtn.setOnClickListener( view ->{

            validateAndSubmit();

        });
    }

    private void validateAndSubmit() {
        if (isValid()){

            // Feedback is trimmed before it is passed on, so "  late " is delivered as "late".
            orderConfirmationClickCallback.onOrderConfirmationSubmitClicked(feedbackEditText.getText()!=null?
                            feedbackEditText.getText().toString().trim() : "", isOrderReceived(),
                    orderNotDelivered.orderId);

        }
    }

    private boolean isOrderReceived(){

        // True only when the yes button is checked; "no" and an untouched group (id -1) both count
        // as not received.
        return (yesNoGroup.getCheckedRadioButtonId() == R.id.yes_radio);

    }

    /**
     * Whitespace-only text counts as empty: "   " trims to "" and returns false with the
     * red-stroke background, while "ok" returns true and restores the plain background.
     */
    private boolean isValid(){
        if (feedbackEditText.getText()!=null){
            if (feedbackEditText.getText().toString().trim().isEmpty()){
                feedbackEditText.setBackgroundResource(R.drawable.curved_white_four_12_red_stroke);
                return false;
            }else {
                feedbackEditText.setBackgroundResource(R.drawable.curved_white_four_12);
                return true;
            }
        }else {
            feedbackEditText.setBackgroundResource(R.drawable.curved_white_four_12_red_stroke);
            return false;
        }

    }


    private void bindViews(){

        submitBtn = findViewById(R.id.btn_submit);
        feedbackEditText = findViewById(R.id.et_feedback);
        didYouRecYourOrder = findViewById(R.id.title_tv);
        yesNoGroup = findViewById(R.id.yes_no_group);
    }
}
