/*
 * Roboto text view that draws a ripple, tinted with its default text color, beneath its text.
 * startRipple starts the effect and asks for a redraw. Each onDraw paints the ripple first, then
 * the text on top, and while the ripple is still running it posts another invalidate 8 ms later.
 */
package au.com.valrevan.view.ripple;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import au.com.valrevan.view.robotto.RobotoTextView;
import ripple.KeyPressable;
import ripple.RippleEffect;

public class RippleRobotoTextView extends RobotoTextView implements KeyPressable {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable invalidateRunnable = new Runnable() {
        @Override
        public void run() {
            invalidate();
        }
    };
    private RippleEffect ripple;

    public RippleRobotoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initRipple();
    }

    private void initRipple() {
        // The color is read once here, so later text color changes do not reach the ripple.
        ripple = new RippleEffect(this, getTextColors().getDefaultColor());
    }

    private void scheduleInvalidate(long delay) {
        handler.removeCallbacks(invalidateRunnable);
        handler.postDelayed(invalidateRunnable, delay);
    }

    @Override
    public void startRipple() {
        ripple.start();
        scheduleInvalidate(0);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // Drawn before super.onDraw so the text stays above the ripple.
        boolean animating = ripple.draw(canvas);

        super.onDraw(canvas);

        if (animating) {
            scheduleInvalidate(8);
        }
    }
}
