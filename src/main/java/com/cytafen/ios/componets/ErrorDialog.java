/*
 * Shows an error message in a themed dialog. The message text view is public so the caller can set
 * the text once the dialog is created. The close button and the surrounding error view both go to
 * one handler, which asks the interface to close instead of dismissing. Closing is therefore left
 * to the interface implementation.
 */
package com.cytafen.ios.componets;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cytafen.ios.R;

public class ErrorDialog extends Dialog implements View.OnClickListener {

    private Context context;

    private ImageButton closeDialogBtn;
    private FrameLayout errorView;
    public TextView errorMessageTextView;

    private ErrorDialogInterface errorDialogInterface;

    public interface ErrorDialogInterface {

        void onCloseErrorDialog();
    }

    public ErrorDialog(@NonNull Context context, int themeResId, ErrorDialogInterface errorDialogInterface) {
        super(context, themeResId);


        this.context = context;
        this.errorDialogInterface = errorDialogInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setContentView(R.layout.error_dialog);

        // Status bar colouring exists only from API 21 (Lollipop), so the call is skipped on older
        // devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(context.getResources().getColor(R.color.transparent));
        }

        bindViews();
        setListeners();
    }

    private void bindViews() {
        closeDialogBtn = findViewById(R.id.btn_close_error_view);
        // errorMessageTextView is set only when onCreate runs, which happens on show or create.
        // Callers must do one of those before writing the message.
        errorMessageTextView = findViewById(R.id.tv_error);
        errorView = findViewById(R.id.view_error);
    }

    private void setListeners() {
        closeDialogBtn.setOnClickListener(this);
        errorView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_close_error_view:
                errorDialogInterface.onCloseErrorDialog();
                break;
            case R.id.view_error:
                errorDialogInterface.onCloseErrorDialog();
                break;
        }
    }
}
