/*
 * Covers the whole view in translucent black except for a centred square whose side is 70% of the
 * view's shorter side. The even-odd fill type turns the inner rectangle into a hole in the outer
 * one.
 */
package com.telrofen.welcome_sdk.commons.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Darkens the camera preview around a centred scan window, as the QR scan layout places it.
 */
public class VignetteView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF window = new RectF();

    public VignetteView(Context context) {
        this(context, null);
    }

    public VignetteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // An alpha of 153 out of 255 is 60% opacity.
        paint.setColor(Color.argb(153, 0, 0, 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // In a 1000 x 2000 view the side is 700, so the window spans from (150, 650) to (850,
        // 1350).
        float side = Math.min(getWidth(), getHeight()) * 0.7f;
        float left = (getWidth() - side) / 2f;
        float top = (getHeight() - side) / 2f;
        window.set(left, top, left + side, top + side);
        path.reset();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        path.addRect(window, Path.Direction.CW);
        canvas.drawPath(path, paint);
    }
}
