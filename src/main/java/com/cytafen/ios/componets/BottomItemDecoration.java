/*
 * Gives only the final item, or the final grid row, a bottom inset. It works this out from the
 * adapter position and the current item count on every layout pass.
 */
package com.cytafen.ios.componets;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds `space` below the last item, or below the last row of two in grid mode, so the end of the
 * list can scroll clear of floating buttons.
 */
public class BottomItemDecoration extends RecyclerView.ItemDecoration {

    private int space;
    private boolean isGrid;

    public BottomItemDecoration(int space, boolean isGrid) {
        this.space = space;
        this.isGrid = isGrid;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The count comes from the layout state, not the adapter, so it matches the pass being
        // laid out.
        int itemCount = state.getItemCount();
        int itemPosition = parent.getChildAdapterPosition(view);
        // In a two-column grid the last row starts at an even position.
        int lastRowStart = isGrid ? (itemCount - 1) / 2 * 2 : itemCount - 1;
        // Five grid items give lastRowStart 4, so only item 4 gets space; six give 4 too, so items
        // 4 and 5 do. An empty list or an unbound view at -1 gets none.
        if (itemCount > 0 && itemPosition >= lastRowStart) {
            outRect.set(0, 0, 0, space);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }
}
