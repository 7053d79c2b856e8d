/*
 * Placeholder row for a RecyclerView that shows a shimmer while real items load. Each holder
 * builds one Shimmer and attaches it to the view with id shimmer.
 */
package com.cytafen.ios.componets;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cytafen.ios.R;
import com.cytafen.ios.utils.Util;
import com.facebook.shimmer.Shimmer;
import com.facebook.shimmer.ShimmerFrameLayout;

public class LoadingShimmerViewHolder extends RecyclerView.ViewHolder {

    public LoadingShimmerViewHolder(@NonNull View itemView) {
        super(itemView);

        ShimmerFrameLayout shimmerFrameLayout = itemView.findViewById(R.id.shimmer);

        shimmerFrameLayout.setShimmer(buildShimmer());
    }


    private Shimmer buildShimmer() {
        // Base alpha 0.8 keeps the row mostly visible, and the 0.0 highlight alpha is the value
        // the sweeping band fades to.
        Shimmer.AlphaHighlightBuilder builder =
                new Shimmer.AlphaHighlightBuilder()
                        .setAutoStart(true)
                        .setDirection(Shimmer.Direction.LEFT_TO_RIGHT)
                        .setShape(Shimmer.Shape.LINEAR)
                        .setBaseAlpha(0.8f)
                        .setHighlightAlpha(0.0f);

        // The Arabic locale reverses the sweep to right to left to follow its reading direction.
        // Every other locale keeps left to right.
        if (Util.getLocale(itemView.getContext()).equals("ar"))
            builder.setDirection(Shimmer.Direction.RIGHT_TO_LEFT);

        return builder.build();
    }
}
