/*
 * Adds one global layout listener to the activity's content view for each call. On every layout
 * pass it compares the root height with the visible frame and tells the listener whenever the
 * computed visibility flips. Nothing here removes the listener, so it lasts as long as the view
 * tree.
 */
package com.cytafen.ios.componets;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Reports the soft keyboard opening and closing, seen as the visible window frame shrinking by more
 * than 200dp below the root view's height.
 */
public class KeyboardUtils {

    public static void addKeyboardToggleListener(Activity activity, SoftKeyboardToggleListener listener) {
        View rootView = activity.findViewById(android.R.id.content);
        // Density turns the pixel difference into dp, so the 200 threshold means the same on every
        // screen.
        float density = activity.getResources().getDisplayMetrics().density;
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Boxed so that null can mark that nothing has been reported yet.
            private Boolean wasVisible;

            @Override
            public void onGlobalLayout() {
                Rect frame = new Rect();
                rootView.getWindowVisibleDisplayFrame(frame);
                int heightDiff = rootView.getRootView().getHeight() - frame.height();
                // A 2400px root with a 1500px frame at density 3 gives 300dp, so the keyboard
                // counts as visible; a 150px difference gives 50dp, so hidden.
                boolean isVisible = heightDiff / density > 200;
                // Only changes are reported, the first layout included.
                if (wasVisible == null || wasVisible != isVisible) {
                    wasVisible = isVisible;
                    listener.onToggleSoftKeyboard(isVisible);
                }
            }
        });
    }

    public interface SoftKeyboardToggleListener {
        void onToggleSoftKeyboard(boolean isVisible);
    }
}
