/*
 * Relative layout that draws a horizontal progress bar: a background fill, a progress fill from
 * the left edge to progress times the width, and an optional marker at the progress edge. All
 * three are clipped to a rounded rectangle. onMeasure fixes the height to progressBarHeight,
 * onLayout rebuilds the bounds and clip path from the laid-out width, and onDraw paints through
 * drawProgress. Setters store colors, radius and height, then request a redraw.
 */
package au.com.valrevan.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import au.com.valrevan.utils.ViewUtils;
import res.Attr;

public class SeekBarView extends RelativeLayout {

    public static final int DEFAULT_PROGRESS_ATTR = Attr.progressColor;

    public static final int DEFAULT_BACKGROUND_ATTR = Attr.progressBackgroundColor;

    private float radius;

    private Paint progressPaint;
    private Paint backgroundPaint;
    private Paint markerPaint;

    private RectF bounds;
    private Path clipPath;

    private boolean showMarker;
    private int markerWidth;

    private float progress;
    private float progressBarHeight;

    private int colorProgress;
    private int colorBackground;

    void applyColor(int color, Paint paint) {
        paint.setColor(color);
        paint.setStrokeWidth(radius);
        paint.setStyle(Paint.Style.FILL);
    }

    void drawProgress(Canvas canvas) {
        canvas.save();

        Path path = new Path();
        path.addRect(bounds, Path.Direction.CW);

        // Clips to the bar bounds, then intersects with the rounded path so the corners stay
        // rounded.
        canvas.clipPath(path);
        canvas.clipPath(clipPath, Region.Op.INTERSECT);

        canvas.drawRect(0, 0, getWidth(), getHeight(), backgroundPaint);

        // Example: a width of 300 and progress 0.25 give a fill 75 px wide.
        float progressPx = getWidth() * progress;

        canvas.drawRect(0, 0, progressPx, getHeight(), progressPaint);

        if (showMarker) {
            // markerWidth / 2 is integer division, so a width of 5 spans 2 px on each side, 4 px
            // in total.
            canvas.drawRect(progressPx - (markerWidth / 2), 0, progressPx + (markerWidth / 2),
                    getHeight(), markerPaint);
        }

        canvas.restore();
    }

    public boolean setProgress(float progress) {

        // Values outside 0 to 1 are ignored and the stored progress kept, and true is returned
        // either way.
        if (progress < 0.0 || progress > 1.0) {
            return true;
        }

        this.progress = progress;
        // postInvalidate allows this to be called from a thread other than the UI thread.
        postInvalidate();

        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawProgress(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Bounds span the full laid-out width but only progressBarHeight tall, starting at the
        // top.
        bounds.set(0, 0, r - l, progressBarHeight);
        // The clip path is rebuilt only here, so radius or height changes reshape it at the next
        // layout pass.
        clipPath = ViewUtils.INSTANCE.createRoundedRect(bounds, radius);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width follows the parent spec size, and height is progressBarHeight truncated to whole
        // pixels.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) progressBarHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The outline uses the new size and its own corner radius, the shorter side, not the
        // radius field.
        setOutlineProvider(new RoundRectOutlineProvider(w, h));
    }

    public void setColorBackground(int colorBackground) {
        this.colorBackground = colorBackground;
        applyColor(colorBackground, backgroundPaint);
        invalidate();
    }

    public void setColorProgress(int colorProgress) {
        this.colorProgress = colorProgress;
        applyColor(colorProgress, progressPaint);
        invalidate();
    }

    public void setProgressBarHeight(int progressBarHeight) {
        this.progressBarHeight = progressBarHeight;
        invalidate();
    }

    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    public void setSecondaryProgressColor(int secondaryProgressColor) {
        // Takes a color resource id rather than a color and changes only the paint, so
        // colorProgress keeps its earlier value.
        progressPaint.setColor(ContextCompat.getColor(getContext(), secondaryProgressColor));
        postInvalidate();
    }

    protected SeekBarView() {
        super(null);
    }
}
