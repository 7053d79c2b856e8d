/*
 * Radio button that, as it is constructed, replaces its typeface with the TheSansArabic-Plain font
 * loaded from the app assets.
 */
package com.cytafen.ios.componets;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.RadioButton;

public class TheSansArabicRadioButton extends RadioButton {
    /**
     * This is the only constructor, the context-plus-attributes one that layout inflation calls.
     */
    public TheSansArabicRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        createView(context);
    }

    private void createView(Context context) {

        Typeface face = Typeface.createFromAsset(context.getAssets(), "fonts/TheSansArabic-Plain.otf");
        setTypeface(face);

    }
}
