/*
 * Shows a bottom sheet with donate, do-it-later and close buttons. Donate notifies a
 * BaheyaDetailInterface listener and dismisses the sheet, while the other two buttons only dismiss
 * it. The listener comes from the constructor or, when that leaves it null, from onAttach, which
 * checks the parent fragment first and then the host activity. The sheet is forced fully expanded
 * each time it is shown.
 */
package com.cytafen.ios.ui.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.cytafen.ios.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class MersalDetailFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    private View rootView;
    private ImageButton closeButton;
    private Button donateButton, doItLaterButton;

    private BaheyaDetailInterface baheyaDetailInterface;

    /**
     * Used by the system when it recreates the fragment. The listener is then taken from the
     * parent fragment or the activity in onAttach, if either implements the interface.
     */
    public MersalDetailFragment() {
    }

    /**
     * The listener may be passed through this constructor.
     */
    public MersalDetailFragment(BaheyaDetailInterface baheyaDetailInterface) {
        this.baheyaDetailInterface = baheyaDetailInterface;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The parent fragment is checked before the activity, so a fragment that nests this sheet
        // takes precedence over its host.
        if (baheyaDetailInterface == null) {
            if (getParentFragment() instanceof BaheyaDetailInterface) {
                baheyaDetailInterface = (BaheyaDetailInterface) getParentFragment();
            } else if (context instanceof BaheyaDetailInterface) {
                baheyaDetailInterface = (BaheyaDetailInterface) context;
            }
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                       Bundle savedInstanceState ) {
        // Kept in rootView because bindViews looks up the buttons in it; bindViews must run before
        // setListeners or the buttons would still be null.
        rootView = inflater.inflate(R.layout.fragment_mersal_detail, container, false);

        bindViews();

        setListeners();

        return rootView;
    }

    private void setListeners() {
        donateButton.setOnClickListener(this);
        doItLaterButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    private void bindViews() {
        closeButton = rootView.findViewById(R.id.btn_close);
        donateButton = rootView.findViewById(R.id.btn_donate);
        doItLaterButton = rootView.findViewById(R.id.btn_do_it_later);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // When the dialog appears, it looks up the design_bottom_sheet frame and sets it to
        // expanded so the whole layout shows without dragging. If the frame is not found, the
        // default state stays.
        dialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog d = (BottomSheetDialog) dialogInterface;

            FrameLayout bottomSheet =
                    (FrameLayout) d.findViewById(com.cytafen.ios.R.id.design_bottom_sheet);

            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        return dialog;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_donate:
                // The listener can still be null when no source supplied one; the sheet is
                // dismissed either way.
                if (baheyaDetailInterface != null) {
                    baheyaDetailInterface.onDonatePressed();
                }
                dismiss();
                break;
            case R.id.btn_do_it_later:
            case R.id.btn_close:
                dismiss();
                break;
        }
    }

    /**
     * Callback for the host, raised only when the donate button is pressed.
     */
    public interface BaheyaDetailInterface {
        void onDonatePressed();
    }

}
