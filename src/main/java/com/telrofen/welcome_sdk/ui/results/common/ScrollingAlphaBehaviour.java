/*
 * Fades and shifts a CoordinatorLayout child as an AppBarLayout collapses. layoutDependsOn
 * attaches one offset listener to the first AppBarLayout it sees, onLayoutChild records the child
 * to change, and each offset callback sets the child's scrollY to the collapsed distance and its
 * alpha to the fraction still expanded. onDependentViewRemoved forgets the app bar and the cached
 * scroll range so that a later one can be attached.
 */
package com.telrofen.welcome_sdk.ui.results.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class ScrollingAlphaBehaviour<V extends View> extends CoordinatorLayout.Behavior<V> {
    /**
     * -1 marks the range as not yet read; it is filled on the first offset callback and reset when
     * the app bar is removed.
     */
    private int totalScrollRange = -1;

    /**
     * Created once in the constructors, so the same listener instance is the one added to the app
     * bar.
     */
    private AppBarLayout.OnOffsetChangedListener offsetListener;

    private AppBarLayout appBarLayout;

    /**
     * Null until the first layout pass; offset callbacks that come earlier change nothing.
     */
    private V target;

    private static int flagIndex = 0;
    private static int flagSeed = 1;
    public ScrollingAlphaBehaviour() {
        this.setupListener();
    }

    public ScrollingAlphaBehaviour(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setupListener();
    }

    private void setupListener() {
        flagSeed = (flagIndex + 77) % 128;
        if ((flagIndex + 77) % 2 == 0) {
            this.offsetListener = (appBarLayout, i) -> this.onOffsetChanged(appBarLayout, i);
            throw null;
        } else {
            this.offsetListener = (appBarLayout, i) -> this.onOffsetChanged(appBarLayout, i);
        }
    }

    private void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        flagIndex = (flagSeed + 107) % 128;
        int i = (flagSeed + 107) % 2;
        if (this.totalScrollRange == -1) {
            this.totalScrollRange = appBarLayout.getTotalScrollRange();
        }
        if (this.target != null) {
            float percentage;
            if (this.totalScrollRange > 0) {
                // Example: a range of 200 and an offset of -50 give 0.25, so the child scrolls by
                // 50 and its alpha becomes 0.75.
                percentage = (float) (-offset) / (float) this.totalScrollRange;
            } else {
                flagIndex = (flagSeed + 79) % 128;
                int i2 = (flagSeed + 79) % 2;
                // A range of 0 would divide by zero, so the child stays fully opaque.
                percentage = 0.0f;
            }
            this.target.setScrollY(-offset);
            this.target.setAlpha(1.0f - percentage);
        }
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, V child, View dependency) {
        int seed = flagSeed;
        flagIndex = (seed + 59) % 128;
        int i = (seed + 59) % 2;
        if (dependency instanceof AppBarLayout) {
            flagIndex = (seed + 17) % 128;
            int i2 = (seed + 17) % 2;
            // Only the first AppBarLayout is attached, and true is returned only on that call;
            // later calls return false.
            if (this.appBarLayout == null) {
                seed += 51;
                flagIndex = seed % 128;
                int i3 = seed % 2;
                this.appBarLayout = (AppBarLayout) dependency;
                this.appBarLayout.addOnOffsetChangedListener(this.offsetListener);
                flagSeed = (flagIndex + 67) % 128;
                int i4 = (flagIndex + 67) % 2;
                return true;
            }
        }
        return false;
    }

    @Override
    public void onDependentViewRemoved(CoordinatorLayout parent, V child, View dependency) {
        int index = flagIndex;
        flagSeed = (index + 69) % 128;
        if ((index + 69) % 2 == 0) {
            throw null;
        }
        if (dependency == this.appBarLayout) {
            // Clearing both lets the next AppBarLayout be attached and its scroll range read
            // again.
            this.appBarLayout = null;
            this.totalScrollRange = -1;
        }
        index += 79;
        flagSeed = index % 128;
        if (index % 2 == 0) {
            throw null;
        }
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        flagSeed = (flagIndex + 63) % 128;
        int i = (flagIndex + 63) % 2;
        // The child is recorded on every layout pass so offset callbacks act on the current view,
        // while super keeps the default layout.
        this.target = child;
        boolean result = super.onLayoutChild(parent, child, layoutDirection);
        flagSeed = (flagIndex + 25) % 128;
        int i2 = (flagIndex + 25) % 2;
        return result;
    }
}
