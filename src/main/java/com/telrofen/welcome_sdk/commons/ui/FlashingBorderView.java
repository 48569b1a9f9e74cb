/*
 * Draws a white rectangular outline along the view's edges, with its stroke width fixed in the
 * constructor at 4 density-independent pixels.
 */
package com.telrofen.welcome_sdk.commons.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The border drawn around the QR scan window, as the QR scan layout places it.
 */
public class FlashingBorderView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FlashingBorderView(Context context) {
        this(context, null);
    }

    public FlashingBorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // On a density of 3 this is 12 pixels.
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A stroke is centred on its path; insetting by half its width (6 pixels there) keeps it
        // inside the view.
        float inset = paint.getStrokeWidth() / 2f;
        canvas.drawRect(inset, inset, getWidth() - inset, getHeight() - inset, paint);
    }
}
