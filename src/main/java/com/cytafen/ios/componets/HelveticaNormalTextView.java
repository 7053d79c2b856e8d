/*
 * TextView that replaces its typeface with a font file from the app assets whenever it is
 * constructed, by either constructor.
 */
package com.cytafen.ios.componets;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView in the regular-weight face of the bundled TheSansArabic font (assets/fonts, which holds no
 * Helvetica or Roboto file), loaded like TheSansArabicRadioButton does.
 */
public class HelveticaNormalTextView extends TextView {
    public HelveticaNormalTextView(Context context) {
        // Delegates with null attributes, so instances made in code get the same font as inflated
        // ones.
        this(context, null);
    }

    public HelveticaNormalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        createView(context);
    }

    private void createView(Context context) {
        // Runs after super has applied the XML attributes, so any font set in layout XML is
        // overwritten; a missing asset path makes createFromAsset throw.
        Typeface face = Typeface.createFromAsset(context.getAssets(), "fonts/TheSansArabic-Plain.otf");
        setTypeface(face);
    }
}
