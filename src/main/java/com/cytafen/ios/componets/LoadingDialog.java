/*
 * Shows a full-screen loading indicator. onCreate makes the status bar translucent, starts a
 * ripple behind the logo and pulses the logo's scale without end. Back presses are ignored, so the
 * dialog closes only when code dismisses or cancels it, or on an outside touch if that is enabled.
 */
package com.cytafen.ios.componets;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.cytafen.ios.R;
import com.skyfishjy.library.RippleBackground;

public class LoadingDialog extends Dialog {

    private Context mContext;
    private LinearLayout rootView;

    public LoadingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);

        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.loading_dialog);
        // translucent status bar behind the dialog
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        ImageView logoIv = findViewById(R.id.image_view);
        rootView = findViewById(R.id.rootView);
        RippleBackground rippleBackground = findViewById(R.id.content);
        //ripple start
        rippleBackground.startRippleAnimation();
        //Image animation
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 0.9f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 0.9f);
        ObjectAnimator scaleAnimato = ObjectAnimator.ofPropertyValuesHolder(logoIv, scaleX, scaleY);
        scaleAnimato.setDuration(500);
        scaleAnimato.setRepeatCount(ObjectAnimator.INFINITE);
        scaleAnimato.setRepeatMode(ObjectAnimator.REVERSE);
        scaleAnimato.start();
    }

    @Override
    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        super.setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    @Override
    public void onBackPressed() {
        // empty to prevent user dismiss the dialog
    }
}
