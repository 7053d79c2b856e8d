/*
 * Bottom-sheet dialog with add-order, send-donation and cancel actions: it forwards the first two
 * to an UploadPrescriptionInterface and cancels the dialog for the rest. The constructor sets the
 * inflated layout as content before onCreate runs, which lets bindViews find the views there.
 * setListeners then routes each bound view to onClick. When the sheet is shown, its container
 * becomes transparent and its peek height is set to its measured height.
 */
package com.cytafen.ios.componets;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.cytafen.ios.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class UploadPrescriptionDialog extends BottomSheetDialog implements View.OnClickListener {

    /**
     * A tap on this public view cancels the dialog, just like the cancel button.
     */
    public LinearLayout itemLayout;
    private Button addOrderBtn;
    private Button sendDonationBtn;
    private Button cancelBtn;
    private Context context;
    private UploadPrescriptionInterface uploadPrescriptionInterface;

    public UploadPrescriptionDialog(Context context, int theme, UploadPrescriptionInterface uploadPrescriptionInterface) {
        super(context, theme);

        // Inflated with a null parent because BottomSheetDialog wraps the content in its own sheet
        // container.
        View view = getLayoutInflater().inflate(R.layout.upload_prescription_dialog, null);
        setContentView(view);
        this.context = context;
        this.uploadPrescriptionInterface = uploadPrescriptionInterface;
    }

    public interface  UploadPrescriptionInterface {
        void onAddOrderBtnClicked();
        void onSendDonationBtnClicked();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog sheetDialog = (BottomSheetDialog) dialog;

                // Looked up inside onShow, once the sheet container is part of the shown dialog.
                FrameLayout bottomSheet = sheetDialog.findViewById(R.id.design_bottom_sheet);
                bottomSheet.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                CoordinatorLayout coordinatorLayout = ((CoordinatorLayout)bottomSheet.getParent());
                // A peek height equal to the sheet's current height makes the collapsed state show
                // the whole sheet; a 600-pixel sheet peeks all 600 pixels. The layout request on
                // the coordinator's parent then applies the change.
                BottomSheetBehavior.from(bottomSheet).setPeekHeight(bottomSheet.getHeight());
                coordinatorLayout.getParent().requestLayout();
            }
        });
        bindViews();
        setListeners();
    }

    private void bindViews() {
        addOrderBtn = findViewById(R.id.btn_add_order);
        sendDonationBtn = findViewById(R.id.btn_send_donation);
        cancelBtn = findViewById(R.id.btn_cancel);
        itemLayout = findViewById(R.id.item_layout);
    }

    private void setListeners() {
        cancelBtn.setOnClickListener(this);
        addOrderBtn.setOnClickListener(this);
        sendDonationBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        itemLayout.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            // Listener methods are called with no null check, so a non-null
            // UploadPrescriptionInterface must be passed to the constructor.
            case R.id.btn_add_order:
                uploadPrescriptionInterface.onAddOrderBtnClicked();
                break;
            case R.id.btn_send_donation:
                uploadPrescriptionInterface.onSendDonationBtnClicked();
                break;
            case R.id.btn_cancel:
                cancel();
                break;
            case R.id.item_layout:
                cancel();
                break;
        }
    }
}
