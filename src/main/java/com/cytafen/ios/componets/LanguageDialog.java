/*
 * Offers a choice between Arabic and English in a themed dialog and fades its background out
 * before closing. Each click path ends in the overridden cancel. That method starts a 300 ms
 * colour fade on itemLayout and the status bar, then posts the real cancel 300 ms later. The
 * Handler used for that delay is created in bindViews, so cancel must not run before onCreate.
 */
package com.cytafen.ios.componets;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.cytafen.ios.R;

public class LanguageDialog extends Dialog implements View.OnClickListener {

    private Context context;

    private Button arabicBtn;
    private Button englishBtn;
    private Button cancelBtn;
    public LinearLayout itemLayout;

    private LanguageDialogInterface languageDialogInterface;

    private Handler handler;

    public interface LanguageDialogInterface {
        void onArabicBtnClicked();

        void onEnglishBtnCLicked();
    }

    public LanguageDialog(@NonNull Context context, int themeResId, LanguageDialogInterface languageDialogInterface) {

        super(context, themeResId);

        this.context = context;
        this.languageDialogInterface = languageDialogInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.language_dialog);

        // The window background is set from the colour resource only on API 21 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setBackgroundDrawableResource(R.color.dialog_background_color);
        }

        bindViews();
        setListeners();
    }

    private void bindViews() {
        arabicBtn = findViewById(R.id.btn_arabic);
        englishBtn = findViewById(R.id.btn_english);
        cancelBtn = findViewById(R.id.btn_cancel);
        itemLayout = findViewById(R.id.item_layout);

        // Handler() binds to the looper of the thread running onCreate, which is the main thread,
        // so the delayed close runs on the UI thread.
        handler = new Handler();
    }

    private void setListeners() {
        cancelBtn.setOnClickListener(this);
        arabicBtn.setOnClickListener(this);
        englishBtn.setOnClickListener(this);
        itemLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btn_cancel:
                cancel();
                break;

            case R.id.btn_arabic:
                // The choice is reported before the fade starts, so the listener runs while the
                // dialog is still showing.
                languageDialogInterface.onArabicBtnClicked();
                cancel();
                break;

            case R.id.btn_english:
                languageDialogInterface.onEnglishBtnCLicked();
                cancel();
                break;

            case R.id.item_layout:
                cancel();
                getWindow().setStatusBarColor(context.getResources().getColor(R.color.dialog_background_color));
                break;
        }
    }

    @Override
    public void cancel() {

        setDialogBackgroundAnimation(itemLayout);

        // LanguageDialog.super.cancel is needed here because a plain cancel() inside the Runnable
        // would call this override again and start another fade, over and over.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                LanguageDialog.super.cancel();

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    getWindow().setStatusBarColor(context.getResources().getColor(R.color.dialog_background_color));
            }
        }, 300);
    }

    private void setDialogBackgroundAnimation(final LinearLayout view) {

        int endColor = context.getResources().getColor(R.color.transparent);
        int startColor = context.getResources().getColor(R.color.dialog_background_color);

        // ArgbEvaluator blends each channel separately, so at animated fraction 0.5 every channel
        // sits midway between the dialog colour and transparent.
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), startColor, endColor);
        colorAnimation.setDuration(300);
        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                view.setBackgroundColor((Integer) animator.getAnimatedValue());
                // The status bar takes the same animated value as itemLayout, so the two fade
                // together.
                getWindow().setStatusBarColor((Integer) animator.getAnimatedValue());
            }
        });

        colorAnimation.start();

    }

}
