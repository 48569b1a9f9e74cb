/*
 * A CoordinatorLayout behaviour that drives a ViewGroup child from an AppBarLayout's vertical
 * offset. The first AppBarLayout that layoutDependsOn sees is kept, and offsetListener is
 * registered on it. Each offset change then runs applyScroll, which scrolls the child by up to
 * 68dp, switches the name view between its full and short forms, and fades the score view.
 * onLayoutChild must run before scrolling has an effect, because it caches the child, the display
 * density and the two child views. onDependentViewRemoved drops the kept app bar and clears the
 * cached scroll range.
 */
package com.telrofen.welcome_sdk.ui.results.common;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * V is the child's type; the untyped overrides cast the child to V and forward to the typed
 * overloads below.
 */
public class ScrollingNameScoreBehaviour<V extends ViewGroup> extends CoordinatorLayout.Behavior {
    private static int seedA = 1;
    private static int seedB = 0;
    private AppBarLayout appBarLayout;
    /**
     * Starts false, so the first applyScroll that is not fully scrolled switches the name to its
     * full form.
     */
    private boolean nameShown;
    private TextViewName nameView;
    private TextView scoreView;
    /**
     * Stays 0 until onLayoutChild runs, so until then maxScroll in applyScroll is 0 and the child
     * is not scrolled.
     */
    private float density;
    /**
     * -1 means the range has not yet been read from the app bar; any other value is reused for
     * every later offset.
     */
    private int scrollRange = -1;
    private V parent;
    private AppBarLayout.OnOffsetChangedListener offsetListener;

    public ScrollingNameScoreBehaviour() {
        initListener();
    }

    public ScrollingNameScoreBehaviour(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initListener();
    }

    private void applyScroll(AppBarLayout layout, int offset) {
        float fraction;
        // Maximum scroll of the child: 68dp in pixels
        int maxScroll = (int) ((((float) 68)) * this.density);
        // The total scroll range is read once, on the first offset callback after the app bar is
        // attached or replaced.
        if(this.scrollRange == -1) {
            this.scrollRange = layout.getTotalScrollRange();
        }

        // A zero or negative range would make the division below meaningless, so the fade fraction
        // is held at 0 and the score stays opaque.
        if(this.scrollRange <= 0) {
            int seed = ScrollingNameScoreBehaviour.seedA + 87;
            ScrollingNameScoreBehaviour.seedB = seed % 128;
            int parity = seed % 2;
            fraction = 0f;
        }
        else {
            int seed = ScrollingNameScoreBehaviour.seedA + 33;
            ScrollingNameScoreBehaviour.seedB = seed % 128;
            if(seed % 2 != 0) {
                fraction = ((float)(-offset)) * (((float)this.scrollRange));
            }
            else {
                // AppBarLayout reports offsets from 0 down to minus the range, so for offset -50
                // and range 200 the fraction is 0.25.
                fraction = ((float)(-offset)) / (((float)this.scrollRange));
            }
        }

        // The child scrolls with the app bar but stops at 68dp; at density 2 that is 136px, so an
        // offset of -200 gives a scroll of 136.
        int scroll = Math.min(-offset, maxScroll);
        if(this.parent != null) {
            this.parent.setScrollY(scroll);
        }

        int showFull;
        // The full name is shown while the child has not reached its maximum scroll, and the short
        // name once it has.
        if(scroll < maxScroll) {
            int seed = ScrollingNameScoreBehaviour.seedA + 93;
            ScrollingNameScoreBehaviour.seedB = seed % 128;
            int parity = seed % 2;
            showFull = 1;
        }
        else {
            showFull = 0;
        }
        if(this.nameView != null) {
            // nameShown makes each form switch happen only on a transition, not on every offset
            // callback.
            if((showFull != 0) && !this.nameShown) {
                this.showFullName();
                this.nameShown = true;
            }
            else if((showFull == 0) && this.nameShown) {
                this.showShortName();
                this.nameShown = false;
            }
        }

        if(this.scoreView != null) {
            // The score goes from alpha 1 when the bar is expanded to alpha 0 when fraction
            // reaches 1 at full collapse; with fraction 0.25 the alpha is 0.75.
            this.scoreView.setAlpha((1.0f - fraction));
        }
    }

    private void initListener() {
        int seed = ScrollingNameScoreBehaviour.seedA + 77;
        ScrollingNameScoreBehaviour.seedB = seed % 0x80;
        if(seed % 2 != 0) {
            this.offsetListener = (layout, offset) -> this.applyScroll(layout, offset);
            throw null;
        }

        this.offsetListener = (layout, offset) -> this.applyScroll(layout, offset);
        seed = ScrollingNameScoreBehaviour.seedB + 119;
        ScrollingNameScoreBehaviour.seedA = seed % 0x80;
        int parity = seed % 2;
    }

    /**
     * Assumes that onLayoutChild has already set both nameView and scoreView.
     */
    private void showFullName() {
        int seed = ScrollingNameScoreBehaviour.seedB + 41;
        ScrollingNameScoreBehaviour.seedA = seed % 128;
        int parity = seed % 2;
        this.nameView.showFullName();
        // 0 is View.VISIBLE.
        this.scoreView.setVisibility(0);
        seed = ScrollingNameScoreBehaviour.seedA + 35;
        ScrollingNameScoreBehaviour.seedB = seed % 0x80;
        int parity2 = seed % 2;
    }

    private void showShortName() {
        int seed = ScrollingNameScoreBehaviour.seedB + 109;
        ScrollingNameScoreBehaviour.seedA = seed % 128;
        int parity = seed % 2;
        this.nameView.showShortName();
        // 4 is View.INVISIBLE, which hides the score but keeps its space in the layout.
        this.scoreView.setVisibility(4);
        seed = ScrollingNameScoreBehaviour.seedB + 63;
        ScrollingNameScoreBehaviour.seedA = seed % 128;
        if(seed % 2 == 0) {
            int trap = 28 / 0;
        }
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        int seed = ScrollingNameScoreBehaviour.seedB + 81;
        ScrollingNameScoreBehaviour.seedA = seed % 0x80;
        int parity = seed % 2;
        ViewGroup group = (ViewGroup) child;
        if(parity == 0) {
            this.layoutDependsOn(parent, (V) group, dependency);
            throw null;
        }

        return this.layoutDependsOn(parent, (V) group, dependency);
    }

    @Override
    public void onDependentViewRemoved(CoordinatorLayout parent, View child, View dependency) {
        int seed = ScrollingNameScoreBehaviour.seedA + 31;
        ScrollingNameScoreBehaviour.seedB = seed % 128;
        int parity = seed % 2;
        this.onDependentViewRemoved(parent, (V) (ViewGroup) child, dependency);
        seed = ScrollingNameScoreBehaviour.seedA + 101;
        ScrollingNameScoreBehaviour.seedB = seed % 0x80;
        int parity2 = seed % 2;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        int seed = ScrollingNameScoreBehaviour.seedA + 97;
        ScrollingNameScoreBehaviour.seedB = seed % 128;
        int parity = seed % 2;
        boolean result = this.onLayoutChild(parent, (V) (ViewGroup) child, layoutDirection);
        seed = ScrollingNameScoreBehaviour.seedB + 117;
        ScrollingNameScoreBehaviour.seedA = seed % 128;
        int parity2 = seed % 2;
        return result;
    }

    /**
     * Only an AppBarLayout dependency is taken up, and the listener is added only while no bar is
     * held, so a second call for the same bar does not register the listener twice.
     */
    public boolean layoutDependsOn(CoordinatorLayout parent, V child, View dependency) {
        int seed = ScrollingNameScoreBehaviour.seedA + 119;
        int next = seed % 128;
        ScrollingNameScoreBehaviour.seedB = next;
        int parity = seed % 2;
        boolean dependsOn = false;
        if(parity != 0) {
            boolean isAppBar = dependency instanceof AppBarLayout;
            int trap = 4 / 0;
            if(!isAppBar) {
                return dependsOn;
            }
        }
        else if(!(dependency instanceof AppBarLayout)) {
            return dependsOn;
        }

        if(this.appBarLayout == null) {
            next += 11;
            ScrollingNameScoreBehaviour.seedA = next % 0x80;
            if(next % 2 == 0) {
                this.appBarLayout = (AppBarLayout)dependency;
                this.appBarLayout.addOnOffsetChangedListener(this.offsetListener);
            }
            else {
                this.appBarLayout = (AppBarLayout)dependency;
                this.appBarLayout.addOnOffsetChangedListener(this.offsetListener);
                dependsOn = true;
            }
        }

        return dependsOn;
    }

    public void onDependentViewRemoved(CoordinatorLayout parent, V child, View dependency) {
        int seed = ScrollingNameScoreBehaviour.seedA + 77;
        ScrollingNameScoreBehaviour.seedB = seed % 0x80;
        int parity = seed % 2;
        // Only the bar that was kept is released; resetting scrollRange makes applyScroll read the
        // range again from the next bar that is attached.
        if(dependency == this.appBarLayout) {
            this.appBarLayout = null;
            this.scrollRange = -1;
            seed = ScrollingNameScoreBehaviour.seedA + 95;
            ScrollingNameScoreBehaviour.seedB = seed % 0x80;
            int parity2 = seed % 2;
        }
    }

    /**
     * Each layout pass refreshes the cached child, density and child views, so these references
     * follow the current view.
     */
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        this.parent = child;
        if(this.parent != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            // Density converts the 68dp limit in applyScroll into pixels.
            this.parent.getDisplay().getMetrics(metrics);
            this.density = metrics.density;
            int seed = ScrollingNameScoreBehaviour.seedA + 35;
            ScrollingNameScoreBehaviour.seedB = seed % 128;
            int parity = seed % 2;
        }

        // The child must hold a TextViewName at index 0 and a TextView at index 1; any other
        // layout fails these casts.
        this.nameView = (TextViewName) this.parent.getChildAt(0);
        this.scoreView = (TextView) this.parent.getChildAt(1);
        // The default layout still places the child; this method only adds the caching.
        boolean result = super.onLayoutChild(parent, child, layoutDirection);
        int seed = ScrollingNameScoreBehaviour.seedA + 53;
        ScrollingNameScoreBehaviour.seedB = seed % 0x80;
        int parity = seed % 2;
        return result;
    }
}
