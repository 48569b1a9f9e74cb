/*
 * An image view for one animation dot that starts invisible. show plays the pop-in animation and
 * makes the dot visible; fadeOut plays the pop-out animation and hides it. isNear reads the dot's
 * FrameLayout margins, so FrameLayout.LayoutParams must be set before it is called.
 */
package com.telrofen.welcome_sdk.commons.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.telrofen.welcome_sdk.R;

public class DotView extends AppCompatImageView{
    private Animation popIn;
    private Animation popOut;

    private float density;

    public DotView(Context context) {
        super(context);
        init();
    }

    public DotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();}

    public DotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void show()
    {
        popIn();
    }

    public final boolean isNear(int x, int y) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
        // Measures from the dot's top-left margin corner against 80 density-independent pixels. At
        // density 2 the limit is 160 px, so a point 100 px right and 120 px down (about 156 px
        // away) counts as near.
        return (distance(lp.leftMargin, lp.topMargin, x, y) < (80 * density));
    }

    public final void fadeOut() {
        startAnimation(popOut);
        setVisibility(INVISIBLE);
    }

    private void init() {
        setVisibility(INVISIBLE);
        density = getResources().getDisplayMetrics().density;
        setImageResource(R.drawable.onboard_sdk_animation_dot);
        popIn = AnimationUtils.loadAnimation(getContext(), R.anim.onboard_sdk_pop_in);
        popOut = AnimationUtils.loadAnimation(getContext(), R.anim.onboard_sdk_pop_out);
    }

    private static double distance(int x1, int y1, int x2, int y2) {
        return Math.hypot(x1 - x2, y1 - y2);
    }

    private void popIn() {
        startAnimation(popIn);
        setVisibility(VISIBLE);
    }
}
