/*
 * Collects finger strokes into one path and redraws after every change. Each down event starts a
 * new subpath, and each move adds a straight segment to it. isEmpty, clear and getSignatureBitmap
 * all read or reset that same path. The exported bitmap uses the same paint, so it matches what
 * the pad shows.
 */
package com.telrofen.welcome_sdk.commons.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The pad of the signature form: draws the strokes that a finger makes on it.
 */
public class SignatureView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public SignatureView(Context context) {
        this(context, null);
    }

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // The width is three density-independent pixels, so at a density of 2.0 the stroke is 6 px
        // wide.
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.BLACK);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for the down event keeps the gesture's later move events coming to this
        // view.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            path.moveTo(event.getX(), event.getY());
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            path.lineTo(event.getX(), event.getY());
        } else {
            // Up, cancel and any other action change nothing, so they skip the redraw and return
            // the superclass's answer.
            return super.onTouchEvent(event);
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }

    /** Whether nothing is drawn yet. */
    public boolean isEmpty() {
        return path.isEmpty();
    }

    /** Wipes the strokes. */
    public void clear() {
        path.reset();
        invalidate();
    }

    /** The strokes on a white ground, the size of the pad. */
    public Bitmap getSignatureBitmap() {
        // Bitmap.createBitmap throws on a zero side, so a pad that has not been laid out yet gives
        // a 1 x 1 white bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawPath(path, paint);
        return bitmap;
    }
}
