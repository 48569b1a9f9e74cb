package com.telrofen.welcome_sdk.commons.ui;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.telrofen.welcome_sdk.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Scatters up to dotCount dots at random, non-overlapping spots inside the padded area, pops them
 * in one after another, and repeats each cycle until stopped.
 */
public class DotAnimation extends FrameLayout {
    private Drawable dotDrawable;
    private int dotCount = 6;
    private int containerWidth;
    private int containerHeight;
    private int dotWidth;
    private int dotHeight;
    private List<DotView> dots;
    private boolean populated;
    private Random random;
    private final AtomicBoolean animating = new AtomicBoolean(false);
    /**
     * Static, so every instance shares it, and each init overwrites it with the same pop-out
     * resource's duration.
     */
    private static long popOutDuration;

    public DotAnimation(Context context) {
        super(context);
        init();
    }

    public DotAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DotAnimation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Stops the dot animation after the current cycle.
     */
    public final void stop() {
        animating.set(false);
    }

    public final boolean isAnimating() {
        return animating.get();
    }

    /**
     * Ensures this view is properly configured and ready for animation usage.
     */
    private void init() {
        //make paddings work
        setClipToPadding(false);

        random = new Random();

        Animation popOutAnim = AnimationUtils.loadAnimation(getContext(), R.anim.onboard_sdk_pop_out);
        popOutDuration = popOutAnim.computeDurationHint();
        dotDrawable = getResources().getDrawable(R.drawable.onboard_sdk_animation_dot);
        dots = new ArrayList<>();
    }

    /**
     * Removes any traces of the current set of dots that were being animated from this view.
     */
    private synchronized void clearDots() {
        for (DotView dotView : dots) {
            dotView.clearAnimation();
            removeView(dotView);
        }

        dots.clear();
        populated = false;
    }

    /**
     * Launches the dot animation. This has no effect if the animation was already running.
     */
    public final void start() {
        // Only the false-to-true change schedules a cycle, so calling start again while running
        // does not add a second loop.
        if (animating.compareAndSet(false, true)) {
            animateDots();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Clamped at zero so that padding larger than the view never gives a negative area.
        containerWidth = Math.max(getMeasuredWidth() - getPaddingStart() - getPaddingEnd(), 0);
        containerHeight = Math.max(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), 0);

        // Must run before the dot size is taken off, because it compares the dot with the full
        // content area.
        relayoutDots();

        //Account for dot size in the width/height used for calculating the dot's position,
        //so that a position never causes a dot to overflow.
        containerWidth = Math.max(containerWidth - dotWidth, 0);
        containerHeight = Math.max(containerHeight - dotHeight, 0);
    }

    private void relayoutDots() {
        if (dotDrawable == null) {
            return;
        }

        dotWidth = dotDrawable.getIntrinsicWidth();
        dotHeight = dotDrawable.getIntrinsicHeight();
        // Shrinks the dot keeping its aspect ratio, e.g. a 60x40 dot in a 30-wide area gives scale
        // 0.5 and becomes 30x20.
        if (containerWidth < dotWidth) {
            //need to resize
            float scale = (float) containerWidth / (float) dotWidth;
            dotWidth = (int) (dotWidth * scale);
            dotHeight = (int) (dotHeight * scale);
        }

        if (containerHeight < dotHeight) {
            //also need to resize
            float scale = (float) containerHeight / (float) dotHeight;
            dotWidth = (int) (dotWidth * scale);
            dotHeight = (int) (dotHeight * scale);
        }
    }

    /**
     * Picks a pair of coordinates that do not overlap any currently placed dots.
     * Returns null if no such position was found within 30 attempts.
     *
     * @param populatedDots the current set of dots.
     */
    private Point pickFreePosition(List<DotView> populatedDots, int width, int height) {
        int x = 0;
        int y = 0;
        int attemptCount = 0;

        boolean overlaps;
        do {
            // nextInt needs a positive bound, so a zero-size area keeps that coordinate at 0.
            if (width > 0) {
                x = random.nextInt(width);
            }
            if (height > 0) {
                y = random.nextInt(height);
            }

            attemptCount++;
            //give up after 30 attempts
            overlaps = overlapsAny(populatedDots, x, y) && attemptCount < 30;
        } while (overlaps);

        if (attemptCount >= 30) {
            return null;
        } else {
            return new Point(x, y);
        }
    }

    private static boolean overlapsAny(List<DotView> populatedDots, int x, int y) {
        for (DotView dot : populatedDots) {
            if (dot.isNear(x, y)) {
                return true;
            }
        }

        return false;
    }

    private DotView createDot(List<DotView> populatedDots, int width, int height) {
        Point point = pickFreePosition(populatedDots, width, height);
        if (point == null) {
            return null;
        }

        DotView view = new DotView(getContext());

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(dotWidth, dotHeight);
        lp.leftMargin = point.x;
        lp.topMargin = point.y;

        view.setLayoutParams(lp);

        return view;
    }

    private void animateDots() {
        // A stopped animation ends here at the next cycle boundary: its dots are removed and
        // nothing is rescheduled.
        if (!animating.get()) {
            clearDots();
            return;
        }

        // Clearing also resets populated, so each cycle places dots at fresh positions.
        clearDots();
        populateDots();

        int visibleDelay = 1300;
        int popOutDelay = 100;
        for (int i = 0; i < dots.size(); i ++) {
            DotView dot = dots.get(i);
            // Dot i appears after i times a random 50 to 99 ms, e.g. i=3 with 70 gives 210 ms.
            int popInDelay = (random.nextInt(50) + 50) * i;
            dot.postDelayed(() -> showDot(dot), popInDelay);
            dot.postDelayed(() -> fadeOutDot(dot), popInDelay + 1400);
        }

        // The cycle length is 1300 + 100 per dot + pop-out time, e.g. 6 dots with 300 ms gives
        // 2200 ms.
        postDelayed(this::onCycleEnd, (long) (visibleDelay + (dots.size() * popOutDelay) + popOutDuration));
    }

    private static void showDot(DotView dot) {
        dot.show();
    }

    private static void fadeOutDot(DotView dot) {
        dot.fadeOut();
    }

    private void onCycleEnd() {
        animateDots();
    }

    private synchronized void populateDots() {
        if (populated) {
            return;
        }

        populated = true;

        for (int i = 0; i < dotCount; i++) {
            // Each new spot is checked against the dots already placed. The loop stops at the
            // first failure, so a cycle may have fewer dots, or none.
            DotView view = createDot(dots, containerWidth, containerHeight);
            if (view == null) {
                break;
            }

            dots.add(view);
            addView(view);
        }
    }

    /** The screens' call to stop the dots of the animation in {@code args[0]}. */
    public static Object dispatch(Object[] args, int key1, int key2, int salt) {
        ((DotAnimation) args[0]).stop();
        return null;
    }
}
