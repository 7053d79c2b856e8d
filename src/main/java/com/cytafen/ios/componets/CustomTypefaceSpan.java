/*
 * Overrides both paint hooks so measuring and drawing use the same Typeface; the family name
 * passed to the superclass is read by neither.
 */
package com.cytafen.ios.componets;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/**
 * TypefaceSpan that draws with a given Typeface object, such as one loaded from assets, instead of
 * a family name.
 */
public class CustomTypefaceSpan extends TypefaceSpan {

    private final Typeface typeface;

    public CustomTypefaceSpan(String family, Typeface typeface) {
        super(family);
        this.typeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setTypeface(typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        // Setting the typeface while measuring too keeps text widths in step with the drawn
        // glyphs, so line breaks are not worked out with another font.
        paint.setTypeface(typeface);
    }
}
