/*
 * Shows a banner-style dialog that slides away upward when dismissed and reports taps on its text
 * to the host through a callback. cancel is overridden so the 100 ms slide-up animation starts
 * first and the real Dialog cancel is posted on a Handler after the same 100 ms, letting the
 * animation play before the window goes. The views and the handler are created in onCreate, so
 * cancel, slide_up and slide_down must only be called once the dialog has been shown.
 */
package com.cytafen.ios.componets;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytafen.ios.R;
import com.cytafen.ios.utils.Util;

public class NotificationBannerDialog extends Dialog  implements View.OnClickListener {

    private LinearLayout itemLayout;
    private TextView notificationText;
    private Handler handler;
    /**
     * Slide distance in dp, converted to pixels on each call; the same 50 dp is used for both
     * directions.
     */
    private int   distance = 50;
    private NotificationBannerDialogInterface notificationBannerDialogInterface;
    private Context context;


    public interface NotificationBannerDialogInterface {
        void onBannerClicked();
    }


    public NotificationBannerDialog(Context context, int themeResId, NotificationBannerDialogInterface notificationBannerDialogInterface) {
        super(context, themeResId);
        this.context = context;
        this.notificationBannerDialogInterface = notificationBannerDialogInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.notification_banner_dialog);
        bindViews();
    }


    private void bindViews() {
        // The no-argument Handler binds to the looper of the calling thread, so the delayed cancel
        // runs on the same UI thread as onCreate.
        handler = new Handler();
        itemLayout = findViewById(R.id.item_layout);
        notificationText = findViewById(R.id.tv_notification);
        itemLayout.setOnClickListener(this);
        notificationText.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // A tap on the banner area outside the text closes it, while a tap on the text goes
            // only to the host callback and leaves closing to the host.
            case R.id.item_layout: {
                cancel();
                break;
            }
            case R.id.tv_notification: {
                notificationBannerDialogInterface.onBannerClicked();
                break;
            }
        }
    }


    @Override
    public void cancel() {
        slide_up();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The qualified super call reaches Dialog.cancel directly, avoiding recursion back
                // into this override.
                NotificationBannerDialog.super.cancel();
            }
        },100);
    }

    /**
     * Fades from the dialog background colour to transparent over 150 ms, applying each frame to
     * both the layout and the window's status bar.
     */
    private void setDialogBackgroundAnimation(final LinearLayout layout){
        int colorFrom = context.getResources().getColor(R.color.transparent);
        int colorTo = context.getResources().getColor(R.color.dialog_background_color);
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorTo, colorFrom);
        colorAnimation.setDuration(150); // milliseconds
        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                layout.setBackgroundColor((int) animator.getAnimatedValue());
                getWindow().setStatusBarColor((int) animator.getAnimatedValue());
            }

        });
        colorAnimation.start();
    }

    // slide the view up from its current position
    public void slide_up() {
        // translationY is an absolute offset from the laid-out position, not cumulative, so
        // calling this twice still leaves the view 50 dp above its layout position.
        itemLayout.animate()
                .setDuration(100)
                .translationY(Util.convertDpToPixel(-distance, context)).start();

    }

    // slide the view from its current position to below itself
    public void slide_down() {
        // Sets the absolute offset to +50 dp, so after slide_up the view moves 100 dp down in
        // total.
        itemLayout.animate()
                .setDuration(100)
                .translationY(Util.convertDpToPixel(distance, context)).start();
    }

}
