/*
 * Bottom-sheet fragment offering Facebook, Google, email sign-in, account creation and close
 * buttons, which forwards each tap to a SignInDialogInterface listener. The listener comes from
 * the three-argument constructor or, when that left it null, from onAttach. onCreateView inflates
 * the layout, bindViews looks up and styles the buttons, and setListeners then routes all five
 * buttons to onClick. That order matters because the listeners are set on the views that bindViews
 * found.
 */
package com.cytafen.ios.componets;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import com.cytafen.ios.R;
import com.cytafen.ios.utils.Util;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class SignInDialog extends BottomSheetDialogFragment implements View.OnClickListener, DialogInterface.OnShowListener {

    /**
     * Used here as the tag for the debug log written in onShow.
     */
    public static  String SIGN_IN_DIALOG_TAG = "sign_in_dialog_tag";
    private View rootView;
    private Button facebookBtn;
    private Button googleBtn;
    private Button signInBtn;
    private ImageButton closeDialogBtn;
    private Button createNewAcccountBtn;
    private Context context;
    private SignInDialogInterface signInDialogInterface;

    /**
     * Leaves the listener null, so onAttach has to find one or every button except close will only
     * dismiss the sheet.
     */
    public SignInDialog() {

    }

    /**
     * A listener passed here is kept, because onAttach only looks for one when the field is still
     * null.
     */
    public SignInDialog(Context context, int theme, SignInDialogInterface signInDialogInterface) {
        this.context = context;
        this.signInDialogInterface = signInDialogInterface;
    }

    public interface  SignInDialogInterface {
        void onFacebookBtnClicked();
        void onGoogleBtnClicked();
        void onSignInBtnClicked();
        void onCreateNewAccountClicked();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The parent fragment wins over the host context: if both implement the interface, the
        // parent fragment receives the callbacks.
        if (signInDialogInterface == null) {
            if (getParentFragment() instanceof SignInDialogInterface) {
                signInDialogInterface = (SignInDialogInterface) getParentFragment();
            } else if (context instanceof SignInDialogInterface) {
                signInDialogInterface = (SignInDialogInterface) context;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.sign_in_dialog, container, false);
        bindViews();
        setListeners();
        return rootView;
    }

    private void bindViews() {
        closeDialogBtn =  rootView.findViewById(R.id.btn_close);
        facebookBtn = rootView.findViewById(R.id.btn_facebook_login);
        googleBtn = rootView.findViewById(R.id.btn_google_login);
        createNewAcccountBtn = rootView.findViewById(R.id.btn_create_new_account);
        signInBtn = rootView.findViewById(R.id.btn_sign_in);
        // The sign-in background is built in code: 19.2 dp goes through Util.convertDpToPixel and,
        // with the lipstick_two color, into Util.getCurvedBackgroundColor; the context is taken
        // from the button itself.
        Context context = signInBtn.getContext();
        signInBtn.setBackground(Util.getCurvedBackgroundColor(Util.convertDpToPixel(19.2f, context), context.getResources().getColor(R.color.lipstick_two)));
    }

    private void setListeners() {
        closeDialogBtn.setOnClickListener(this);
        facebookBtn.setOnClickListener(this);
        googleBtn.setOnClickListener(this);
        createNewAcccountBtn.setOnClickListener(this);
        signInBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // This guard runs before the switch so that no case calls a method on a null listener;
        // close dismisses either way, since it needs no listener.
        if (view.getId() != R.id.btn_close && signInDialogInterface == null) {
            dismiss();
            return;
        }
        switch (view.getId()) {
            case R.id.btn_close:
                dismiss();
                break;
            case R.id.btn_facebook_login:
                signInDialogInterface.onFacebookBtnClicked();
                break;
            case R.id.btn_google_login:
                signInDialogInterface.onGoogleBtnClicked();
                break;
            case R.id.btn_create_new_account:
                signInDialogInterface.onCreateNewAccountClicked();
                break;
            case R.id.btn_sign_in:
                signInDialogInterface.onSignInBtnClicked();
                break;
        }
    }

    /**
     * Only writes a debug log; the dialog's state is not touched here.
     */
    @Override
    public void onShow(DialogInterface dialogInterface) {
        Log.d(SIGN_IN_DIALOG_TAG, "dialog show");
    }
}
