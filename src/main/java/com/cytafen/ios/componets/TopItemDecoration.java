/*
 * Inset-only decoration that gives the first item, and in grid mode the second as well, a top
 * offset so the list content starts lower.
 */
package com.cytafen.ios.componets;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds `space` above the first item, or above the first two items in grid mode.
 */
public class TopItemDecoration extends RecyclerView.ItemDecoration {

    private int space;
    private boolean isGrid;

    public TopItemDecoration(int space, boolean isGrid) {
        this.space = space;
        this.isGrid = isGrid;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int itemPosition = parent.getChildAdapterPosition(view);
        // Position 1 counts as part of the first row only in a two-column grid; an unbound view at
        // position -1 gets no offset.
        if (itemPosition == 0 || (isGrid && itemPosition == 1)) {
            outRect.set(0, space, 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }
}
