/*
 * Makes a span of text use a given Typeface by applying it to the TextPaint both when the text is
 * measured and when it is drawn, so that measured widths and rendered glyphs agree. Both paths go
 * through applyTypeface. That method compares the style already on the paint with the style of the
 * new typeface and simulates any bold or italic that the new face does not provide.
 */
package com.telrofen.welcome_sdk.commons.ui;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/**
 * Extended {@link TypefaceSpan} that supports custom font.
 */
public class CustomTypefaceSpan extends TypefaceSpan {

    private static int stateA = 1;
    private static int stateB;
    private Typeface typeface;

    private static void applyTypeface(Paint paint, Typeface typeface) {
        Typeface oldTypeface = paint.getTypeface();
        int oldStyle;
        // A paint with no typeface counts as style 0 (normal), so nothing gets faked.
        if (oldTypeface == null) {
            int localA = stateB;
            int nextA = localA + 25;
            stateA = nextA % 128;
            nextA %= 2;
            oldStyle = 0;
        } else {
            oldStyle = oldTypeface.getStyle();
        }
        int newStyle = typeface.getStyle();
        // These are the style bits the old paint had that the new face lacks. For example, an old
        // BOLD_ITALIC (3) with a new BOLD (1) gives 3 & ~1 = 2, so only italic is faked.
        int fakeStyle = oldStyle & ~newStyle;
        if ((fakeStyle & 1) != 0) {
            int localA = stateA;
            int nextA = localA + 75;
            stateB = nextA % 128;
            int nextMod = nextA % 2;
            paint.setFakeBoldText(true);
        }
        if ((fakeStyle & 2) != 0) {
            int localA = stateA;
            int nextA = localA + 123;
            stateB = nextA % 128;
            int nextMod = nextA % 2;
            // A skew of -0.25 slants the glyphs rightward, which is the usual synthetic italic.
            paint.setTextSkewX(-0.25f);
        }
        // Applied last, so the fake flags above are worked out against the paint's previous
        // typeface rather than the new one.
        paint.setTypeface(typeface);
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        int localA = stateB;
        int nextA = localA + 25;
        stateA = nextA % 128;
        if (nextA % 2 == 0) {
            applyTypeface(textPaint, typeface);
            int nextMod = 93 / 0;
        } else {
            applyTypeface(textPaint, typeface);
        }
        int nextB = stateB + 105;
        stateA = nextB % 128;
        if (nextB % 2 == 0) {
            throw null;
        }
    }

    @Override
    public void updateMeasureState(TextPaint textPaint) {
        int localA = stateA;
        int nextA = localA + 95;
        stateB = nextA % 128;
        int nextMod = nextA % 2;
        applyTypeface(textPaint, typeface);
        int nextB = stateA + 69;
        stateB = nextB % 128;
        if (nextB % 2 != 0) {
            throw null;
        }
    }

    protected CustomTypefaceSpan() {
        super((String) null);
    }
}
