/*
 * Touch listener that passes the activity it holds to Util.hideKeyboard on every touch event it
 * receives.
 */
package com.cytafen.ios.componets;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import com.cytafen.ios.utils.Util;

/**
 * Hides the soft keyboard when the view is touched. The touch is not consumed, so lists still
 * scroll and items still get their clicks.
 */
public class HideKeyboardOnTouch implements View.OnTouchListener {

    private Activity activity;

    public HideKeyboardOnTouch(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // This runs for every event of a gesture, down, move and up alike, so the call repeats
        // many times during one scroll.
        Util.hideKeyboard(activity);
        return false;
    }
}
