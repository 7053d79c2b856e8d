/*
 * Prompts the user to share the app, offering share, later and close buttons. Only share notifies
 * the callback, and then the dialog cancels itself; later and close just cancel, with nothing sent
 * to the callback.
 */
package com.cytafen.ios.componets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.cytafen.ios.R;

public class ShareAppDialog extends Dialog implements View.OnClickListener {

    private Button shareBtn;
    private Button laterBtn;
    private ImageButton cancelBtn;
    private ShareAppInterface shareAppInterface;
    private Context context;

    public interface ShareAppInterface{
        void onShareBtnPressed();
    }

    public ShareAppDialog(Context context, int themeResId, ShareAppInterface shareAppInterface) {
        super(context, themeResId);
        this.context = context;
        this.shareAppInterface = shareAppInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.share_app_dialog);
        bindViews();
        setListeners();
    }



    private void bindViews(){
        shareBtn = findViewById(R.id.btn_share);
        laterBtn = findViewById(R.id.btn_later);
        cancelBtn = findViewById(R.id.btn_cancel);
    }

    private void setListeners(){
        shareBtn.setOnClickListener(this);
        laterBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()){

            case R.id.btn_share: {

                // The callback runs first, while the dialog is still showing, and only then is the
                // dialog cancelled.
                shareAppInterface.onShareBtnPressed();
                cancel();
                break;
            }
            // "Later" and the close button behave identically, so nothing on the callback tells
            // them apart.
            case R.id.btn_later:{
                cancel();
                break;
            }
            case R.id.btn_cancel:{
                cancel();
                break;
            }
        }

    }
}
