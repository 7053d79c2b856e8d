// Stand-in for com.sasank.roundedhorizontalprogress.RoundedHorizontalProgressBar (RoundedHorizontalProgress
// library, not served here): a horizontal ProgressBar drawn as a rounded track with a rounded progress bar in the
// theme's accent colour.
package com.sasank.roundedhorizontalprogress;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ProgressBar;

public class RoundedHorizontalProgressBar extends ProgressBar {

    public RoundedHorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        TypedValue accent = new TypedValue();
        // Unlike the library, which reads backgroundColor and progressColor from the layout, the
        // stub fixes the colours to a light gray track and the theme accent, with 50dp corners
        // (100px at density 2).
        context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true);
        float radius = 50 * getResources().getDisplayMetrics().density;
        LayerDrawable layers = new LayerDrawable(new Drawable[]{
                rounded(Color.LTGRAY, radius),
                new ClipDrawable(rounded(accent.data, radius), Gravity.START, ClipDrawable.HORIZONTAL)});
        layers.setId(0, android.R.id.background);
        layers.setId(1, android.R.id.progress);
        setProgressDrawable(layers);
    }

    private static GradientDrawable rounded(int color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }
}
