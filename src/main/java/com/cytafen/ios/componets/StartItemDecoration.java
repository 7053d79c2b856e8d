/*
 * Item decoration that gives the start of a RecyclerView a leading gap of space pixels: on the
 * left normally, and on the right when Util.getLocale returns "ar". With isGrid true the first two
 * adapter positions are handled, otherwise only position 0. An empty list or any later position
 * leaves outRect as it was passed in.
 */
package com.cytafen.ios.componets;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cytafen.ios.utils.Util;

public class StartItemDecoration extends RecyclerView.ItemDecoration {

   private int space;
   private boolean isGrid;
   private Context context;

    public StartItemDecoration(Context context, int space, boolean isGrid) {
        this.space = space;
        this.isGrid = isGrid;
        this.context = context;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int itemCount = state.getItemCount();
        int itemPosition = parent.getChildAdapterPosition(view);
        String locale = Util.getLocale(context);

        if (locale.equals("ar")) {
            if (isGrid) {
                // In "ar" grid mode, position 0 gets space on the right while position 1 is set to
                // zero, so only one of the two is offset.
                if (itemCount > 0) {
                    if (itemPosition == 0) {
                        outRect.set(0, 0, space, 0);
                    } else if (itemPosition == 1) {
                        outRect.set(0, 0, 0,0);
                    }
                }
            } else {
                if (itemCount > 0) {
                    if (itemPosition == 0) {
                        outRect.set(0, 0, space, 0);
                    }
                }
            }
        } else {
            if (isGrid) {
                if (itemCount > 0) {
                    // Outside "ar", positions 0 and 1 both get space on the left; a space of 24
                    // gives each a 24-pixel left inset.
                    if (itemPosition == 0) {
                        outRect.set(space, 0, 0, 0);
                    } else if (itemPosition == 1) {
                        outRect.set(space, 0, 0, 0);
                    }
                }
            } else {
                if (itemCount > 0) {
                    if (itemPosition == 0) {
                        outRect.set(space, 0, 0, 0);
                    }
                }
            }
        }
    }
}
