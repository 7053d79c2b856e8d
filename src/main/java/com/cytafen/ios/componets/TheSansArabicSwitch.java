/*
 * Switch whose typeface is replaced, during construction, by the TheSansArabic-Plain font read
 * from the app assets.
 */
package com.cytafen.ios.componets;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Switch;

public class TheSansArabicSwitch extends Switch {
    public TheSansArabicSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        createView(context);
    }

    private void createView(Context context) {

        // Each new instance loads the font file from assets again through
        // Typeface.createFromAsset.
        Typeface face = Typeface.createFromAsset(context.getAssets(), "fonts/TheSansArabic-Plain.otf");
        setTypeface(face);

    }
}
