/*
 * Makes the image square by setting its measured height to its measured width. Each draw is
 * clipped to a rounded rectangle over the view's bounds, with a corner radius read once from
 * resources.
 */
package com.telrofen.welcome_sdk.commons.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.telrofen.welcome_sdk.R;

/**
 * An image as tall as the width its layout gives it, drawn with rounded corners (the ID photos,
 * selfies and avatars of the result screens).
 */
public class RoundedCornersFixedWidthSquareImage extends AppCompatImageView {
    private final Path clip = new Path();
    private final RectF bounds = new RectF();
    private final float radius;

    public RoundedCornersFixedWidthSquareImage(Context context) {
        this(context, null);
    }

    public RoundedCornersFixedWidthSquareImage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedCornersFixedWidthSquareImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        radius = getResources().getDimension(R.dimen.onboard_sdk_id_corners_rounding_radius);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // The layout's height spec is ignored: a width of 300 px always measures 300 x 300,
        // whatever height was asked for.
        setMeasuredDimension(width, width);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on every draw from the current size, so a resize needs no extra
        // step. The path and rect are reused fields, so drawing allocates nothing.
        clip.reset();
        bounds.set(0, 0, getWidth(), getHeight());
        clip.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        // Restoring to the saved count after drawing keeps the rounded clip from reaching anything
        // drawn on this canvas later.
        int saved = canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restoreToCount(saved);
    }
}
