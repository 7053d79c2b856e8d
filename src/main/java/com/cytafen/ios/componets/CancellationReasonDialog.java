/*
 * Shows a cancellation-reason picker. The user either picks a preset radio option, whose label
 * becomes the reason, or picks the other option and types free text, which must pass a length
 * check before it is accepted. On submit the chosen string goes to the callback and the dialog is
 * dismissed, while the close button dismisses without calling back. Views are looked up in
 * onCreate, so the listeners and validation only work after the dialog has been shown.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.cytafen.ios.R;

public class CancellationReasonDialog extends Dialog {
    private Button submitBtn;
    private EditText reasonEditText;
    private RadioGroup cancellationReasonGroup;
    private CancellationReasonDialogCallback cancellationReasonDialogCallback;
    private ImageButton closeBtn;
    /**
     * Re-runs validation after every edit, so the red outline clears as soon as the text becomes
     * long enough.
     */
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            isValid();
        }
    };

    public CancellationReasonDialog(Context context, int themeResId, CancellationReasonDialogCallback cancellationReasonDialogCallback) {
        super(context, themeResId);
        this.cancellationReasonDialogCallback = cancellationReasonDialogCallback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.cancelation_reasons_dialog);
        bindViews();
        setListeners();
    }

    private void setListeners() {
        // The free-text field appears only while the other option is checked. Choosing a preset
        // hides it again but leaves its text in place.
        cancellationReasonGroup.setOnCheckedChangeListener((radioGroup, i) -> {
            if (i == R.id.other_radio) {
                reasonEditText.addTextChangedListener(watcher);
                reasonEditText.setVisibility(View.VISIBLE);
            } else {
                reasonEditText.setVisibility(View.GONE);
            }
        });
        submitBtn.setOnClickListener(view -> {
            int id = cancellationReasonGroup.getCheckedRadioButtonId();
            if (id == R.id.other_radio) {
                // An invalid free-text reason leaves the dialog open, with the field outlined in
                // red by isValid.
                if (isValid()) {
                    dismiss();
                    cancellationReasonDialogCallback.onSubmitClicked(reasonEditText.getText().toString());
                }
            } else {
                // For a preset option, the radio button's visible label is sent as the reason.
                RadioButton radioButton = findViewById(id);
                cancellationReasonDialogCallback.onSubmitClicked(radioButton.getText().toString());
                dismiss();
            }
        });
        closeBtn.setOnClickListener(view -> dismiss());
    }

    private boolean isValid() {
        boolean valid = true;
        // Text is trimmed before counting, so "  abc  " counts as 3 characters and fails. At least
        // 7 characters must remain, which also covers the empty case.
        if (reasonEditText.getText() == null || reasonEditText.getText().toString().trim().isEmpty() || reasonEditText.getText().toString().trim().length() < 7) {
            reasonEditText.setBackgroundResource(R.drawable.curved_white_four_12_red_stroke);
            valid = false;
        } else {
            reasonEditText.setBackgroundResource(R.drawable.curved_white_four_12);
        }
        return valid;
    }

    private void bindViews() {
        submitBtn = findViewById(R.id.btn_submit);
        reasonEditText = findViewById(R.id.et_feedback);
        cancellationReasonGroup = findViewById(R.id.cancelation_reason_group);
        closeBtn = findViewById(R.id.btn_close);
    }

    public interface CancellationReasonDialogCallback {
        void onSubmitClicked(String reason);
    }
}
