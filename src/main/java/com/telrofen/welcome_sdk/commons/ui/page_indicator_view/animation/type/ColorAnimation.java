package com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.type;

import android.animation.ArgbEvaluator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;

import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.controller.ValueController;

/**
 * The base of the animations that change the dot's colour between {@link #colorStart} and
 * {@link #colorEnd} (fill and scale).
 */
public abstract class ColorAnimation extends BaseAnimation {

    protected int colorStart;
    protected int colorEnd;

    public ColorAnimation(ValueController.UpdateListener listener) {
        super(listener);
    }

    public abstract ValueAnimator createValueAnimator();

    protected PropertyValuesHolder createColorHolder(boolean reverse) {
        int start = reverse ? colorEnd : colorStart;
        int end = reverse ? colorStart : colorEnd;
        PropertyValuesHolder holder = PropertyValuesHolder.ofInt(propertyName(reverse), start, end);
        holder.setEvaluator(new ArgbEvaluator());
        return holder;
    }

    @Override
    public BaseAnimation progress(float progress) {
        if (animator != null) {
            long playTime = (long) (progress * duration);
            ValueAnimator valueAnimator = (ValueAnimator) animator;
            if (valueAnimator.getValues() != null && valueAnimator.getValues().length > 0) {
                valueAnimator.setCurrentPlayTime(playTime);
            }
        }
        return this;
    }

    // The colour holders' property names are hidden, as the subclasses' reads of them are, and no
    // file holds them: nothing is decoded here (README).
    private static String propertyName(boolean reverse) {
        throw new UnsupportedOperationException("hidden property name: not decoded");
    }
}
