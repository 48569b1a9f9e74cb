/*
 * Frame layout that paints a ripple over its children when startRipple is called. The ripple color
 * comes from the rippleStyle attribute, read once at construction. After the children are drawn,
 * the ripple draws itself and reports whether it is still running. While it is, an invalidate is
 * posted on the main thread every 8 ms, which drives the next frame.
 */
package au.com.valrevan.view.ripple;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import res.Styleable;
import ripple.KeyPressable;
import ripple.RippleEffect;

public class RippleFrameLayout extends FrameLayout implements KeyPressable {

    /**
     * Bound to the main looper, so posted invalidate calls run on the UI thread.
     */
    private final Handler handler = new Handler(android.os.Looper.getMainLooper());

    private RippleEffect ripple;

    private Runnable invalidateRunnable = new Runnable() {
        @Override
        public void run() {
            invalidate();
        }
    };

    public RippleFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initRipple(attrs);
    }

    private void initRipple(AttributeSet attrs) {
        // Style 1 is the default whenever the attribute is absent or no array comes back.
        int background = 1;
        TypedArray a = getContext().obtainStyledAttributes(attrs, Styleable.RippleView);
        if (a != null) {
            background = a.getInt(Styleable.RippleView_rippleStyle, 1);
            a.recycle();
        }
        // Style 1 gets a translucent white ripple, any other style a translucent black one
        int color = background == 1 ? 0x60FFFFFF : 0x60000000;
        ripple = new RippleEffect(this, color);
    }

    private void scheduleInvalidate(long delay) {
        // Removing first keeps at most one invalidate pending, so repeated calls do not stack
        // extra frames.
        handler.removeCallbacks(invalidateRunnable);
        handler.postDelayed(invalidateRunnable, delay);
    }

    @Override
    public void startRipple() {
        ripple.start();
        scheduleInvalidate(0);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // draw returns true while the animation continues, and false ends the frame loop.
        if (ripple.draw(canvas)) {
            scheduleInvalidate(8);
        }
    }

}
