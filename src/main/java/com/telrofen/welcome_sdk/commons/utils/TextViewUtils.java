/*
 * Records a TextView's current text size and later uses it to turn auto-sizing off and put that
 * size back. saveTextSize stores the size in pixels in a weak map. autoSizeText reads the view's
 * auto-size bounds and step, then disables auto-sizing and restores the stored size through
 * restoreTextSize. If the old bounds were valid, it then re-enables uniform auto-sizing with them.
 * saveTextSize must run first, or restoring leaves the size unchanged.
 */
package com.telrofen.welcome_sdk.commons.utils;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import java.util.WeakHashMap;

public class TextViewUtils {
    
    private static int sequence = 1;
    
    /**
     * Weak keys let a TextView be collected once nothing else refers to it; saving again for the
     * same view replaces the earlier size.
     */
    private static WeakHashMap<TextView, Float> savedSizes = new WeakHashMap<>();
    private static int counter;
    
    static {
        int i = sequence + 123;
        counter = i % 128;
        int i2 = i % 2;
    }
    
    public static void saveTextSize(TextView textView) {
        int i = sequence + 73;
        counter = i % 128;
        int i2 = i % 2;
        savedSizes.put(textView, textView.getTextSize());
        int i3 = sequence + 53;
        counter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 92 / 0;
        }
    }
    
    private static void restoreTextSize(TextView textView) {
        int i = sequence + 107;
        counter = i % 128;
        int i2 = i % 2;
        Float f = savedSizes.get(textView);
        if (f != null) {
            // Unit 0 means pixels, which matches getTextSize. intValue drops the fraction, so
            // 14.7f becomes 14.
            textView.setTextSize(0, f.intValue());
        }
        int i3 = counter + 87;
        sequence = i3 % 128;
        int i4 = i3 % 2;
    }
    
    // Turns auto-sizing off, restores the saved size, then re-applies the previous uniform configuration.
    public static void autoSizeText(TextView textView) {
        boolean z;
        int i = counter + 37;
        sequence = i % 128;
        if (i % 2 == 0) {
            TextViewCompat.getAutoSizeTextType(textView);
            throw null;
        }
        // Type 0 means auto-sizing is already off, so only the saved size is restored.
        if (TextViewCompat.getAutoSizeTextType(textView) == 0) {
            restoreTextSize(textView);
            return;
        }
        int b = TextViewCompat.getAutoSizeMinTextSize(textView);
        int a = TextViewCompat.getAutoSizeMaxTextSize(textView);
        int c = TextViewCompat.getAutoSizeStepGranularity(textView);
        // Re-enabling needs a positive minimum below the maximum: min 12 with max 24 qualifies,
        // min 24 with max 24 does not.
        if (b <= 0 || a <= b) {
            z = false;
        } else {
            z = true;
        }
        if (c < 0) {
            int i2 = sequence + 3;
            counter = i2 % 128;
            int i3 = i2 % 2;
            // A negative step from the view is replaced by 1 before it is reused.
            c = 1;
        }
        TextViewCompat.setAutoSizeTextTypeWithDefaults(textView, 0);
        restoreTextSize(textView);
        if (z) {
            // Both specs are EXACTLY with size 0; the view is measured before a new layout is
            // requested.
            textView.measure(View.MeasureSpec.makeMeasureSpec(0, 1073741824), View.MeasureSpec.makeMeasureSpec(0, 1073741824));
            textView.requestLayout();
            // The bounds and step read before disabling are applied again, with unit 0 meaning
            // pixels.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(textView, b, a, c, 0);
        }
    }
}
