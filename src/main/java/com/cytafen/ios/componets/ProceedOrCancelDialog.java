/*
 * A reusable, non-cancellable confirmation dialog with a header and proceed/cancel buttons whose
 * labels the caller sets. Proceed passes the stored Offer to the callback and then dismisses,
 * whereas cancel only notifies and leaves the dialog open. setDialogText touches views bound in
 * onCreate, so it must be called after the dialog has been shown.
 */
package com.cytafen.ios.componets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cytafen.ios.R;
import com.cytafen.ios.models.Offer;

public class ProceedOrCancelDialog extends Dialog implements View.OnClickListener {
    private Button proceedBtn;
    private Button cancelBtn;
    private TextView headerTv;
    private Context context;
    /**
     * An opaque value the caller can attach and read back; nothing in this class reads it.
     */
    private Object optionalObject;
    private ProceedOrCancelInterface anInterface;
    /**
     * Passed as-is to onProceedClicked, so it is null unless setOffer was called first.
     */
    private Offer offer;

    public interface ProceedOrCancelInterface {
        void onCancelClicked();

        void onProceedClicked(Offer offer);
    }

    public ProceedOrCancelDialog(Context context, int themeResId, ProceedOrCancelInterface anInterface) {
        super(context, themeResId);
        this.context = context;
        this.anInterface = anInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.proceed_or_cancel_dialog);
        bindViews();
        setListeners();
        // The back key and outside taps do not close the dialog; only the buttons act.
        setCancelable(false);
    }

    private void bindViews() {
        proceedBtn = findViewById(R.id.btn_proceed);
        cancelBtn = findViewById(R.id.btn_cancel);
        headerTv = findViewById(R.id.tv_header);
    }

    private void setListeners() {
        proceedBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
    }

    public void setDialogText(String[] btnText, String header) {
        // Only lengths 1 and 2 change labels: {"Yes"} renames proceed only, {"Yes","No"} renames
        // both, and any other length keeps the layout's labels while the header is still set.
        switch (btnText.length) {
            case 1: {
                proceedBtn.setText(btnText[0]);
                break;
            }
            case 2: {
                proceedBtn.setText(btnText[0]);
                cancelBtn.setText(btnText[1]);
                break;
            }
        }
        headerTv.setText(header);
    }

    public void setOptionalObject(Object object) {
        this.optionalObject = object;
    }

    public Object getOptionalObject() {
        return this.optionalObject;
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_proceed) {
            anInterface.onProceedClicked(offer);
            dismiss();

        } else if (view.getId() == R.id.btn_cancel) {
            // Unlike proceed, this does not dismiss, so the callback must close the dialog if
            // needed.
            anInterface.onCancelClicked();
        }
    }

    public void setOffer(Offer offer) {
        this.offer = offer;
    }
}
