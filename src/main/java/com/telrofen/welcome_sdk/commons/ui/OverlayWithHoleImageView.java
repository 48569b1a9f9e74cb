package com.telrofen.welcome_sdk.commons.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The camera screens' overlay: darkens the preview but for a round hole in its middle, where the
 * face goes, or, in {@link Mode#ApiManager}, a rounded rectangle that {@link #setRoundedRect} gives
 * (the video selfie's ID frame).
 */
public class OverlayWithHoleImageView extends AppCompatImageView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final Rect roundedRect = new Rect();
    private int cornerRadius;
    private Mode mode;
    /** The round hole's radius in pixels; until set, 40% of the view's smaller side. */
    private float circleRadius = -1f;

    /** The hole's shape other than the default circle. */
    public enum Mode { ApiManager }

    public OverlayWithHoleImageView(Context context) {
        this(context, null);
    }

    public OverlayWithHoleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.argb(153, 0, 0, 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        path.reset();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (mode == Mode.ApiManager) {
            path.addRoundRect(roundedRect.left, roundedRect.top, roundedRect.right, roundedRect.bottom,
                    cornerRadius, cornerRadius, Path.Direction.CW);
        } else {
            float radius = circleRadius >= 0 ? circleRadius : Math.min(getWidth(), getHeight()) * 0.4f;
            path.addCircle(getWidth() / 2f, getHeight() / 2f, radius, Path.Direction.CW);
        }
        canvas.drawPath(path, paint);
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
        invalidate();
    }

    /** The rectangular hole, in this view's pixels, with its corners' radius. */
    public void setRoundedRect(Rect rect, int cornerRadius) {
        roundedRect.set(rect);
        this.cornerRadius = cornerRadius;
        invalidate();
    }

    /** The round hole's radius, in pixels. */
    public void setCircleRadius(int radius) {
        circleRadius = radius;
        invalidate();
    }

    /** The round hole's diameter, in pixels. */
    public void setCircleDiameter(int diameter) {
        setCircleRadius(diameter / 2);
    }
}
