/*
 * Item decoration that adds one gap of space pixels, either after the last item or above the first
 * item of a RecyclerView, and zero offsets everywhere else. getItemOffsets reads the locale
 * through Util.getLocale on every call and moves the trailing gap to the left side when the locale
 * equals "ar".
 */
package com.cytafen.ios.componets;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cytafen.ios.utils.Util;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int space;
    private boolean top;
    private Context context;

    /**
     * The two-argument form leaves top false, so the gap goes after the last item.
     */
    public SpacesItemDecoration(int space , Context context) {
        this.space = space;
        this.context = context;
    }

    public SpacesItemDecoration(int space , Context context, boolean top) {
        this.space = space;
        this.context = context;
        this.top = top;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {


        int itemCount = state.getItemCount();
        // An item with no known adapter position gets -1 here, which matches neither 0 nor
        // itemCount - 1, so it gets zero offsets.
        int itemPosition = parent.getChildAdapterPosition(view);
        String locale = Util.getLocale(context);

        if (locale.equals("ar")) {

            if (!top) {
                // Example: with 5 items, space 16 and top false, position 4 gets 16 pixels on the
                // left in "ar" and on the right otherwise, while positions 0 to 3 get none.
                if (itemCount > 0 && itemPosition == itemCount - 1) {
                    outRect.set(space, 0, 0, 0);
                } else {
                    outRect.set(0, 0, 0, 0);
                }
            } else {
                if (itemCount > 0 && itemPosition == 0) {
                    outRect.set(0, space, 0, 0);
                } else {
                    outRect.set(0, 0, 0, 0);
                }
            }
        } else {
            if (!top) {
                if (itemCount > 0 && itemPosition == itemCount - 1) {
                    outRect.set(0, 0, space, 0);
                } else {
                    outRect.set(0, 0, 0, 0);
                }
            } else {
                if (itemCount > 0 && itemPosition == 0) {
                    outRect.set(0, space, 0, 0);
                } else {
                    outRect.set(0, 0, 0, 0);
                }
            }
        }
    }
}
