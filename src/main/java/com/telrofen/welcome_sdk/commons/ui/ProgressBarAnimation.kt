package com.telrofen.welcome_sdk.commons.ui

import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ProgressBar

/** Moves a progress bar from one value to another over the animation's duration. */
class ProgressBarAnimation(
    private val progressBar: ProgressBar,
    private val from: Int,
    private val to: Int,
) : Animation() {

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        super.applyTransformation(interpolatedTime, t)
        progressBar.progress = (from + (to - from) * interpolatedTime).toInt()
    }

    companion object {
        /** Animates [bar] to [percent] of its maximum in half a second. */
        @JvmStatic
        fun setProgressAnimated(bar: ProgressBar, percent: Int) = setProgressAnimatedRelativeTo(bar, percent, 500)

        /**
         * Animates [bar] from where it stands to [percent] of its maximum in [timeMs]; a time of 0
         * sets the value at once.
         */
        @JvmStatic
        fun setProgressAnimatedRelativeTo(bar: ProgressBar, percent: Int, timeMs: Int) {
            val target = bar.max * percent / 100
            bar.clearAnimation()
            if (timeMs <= 0) {
                bar.progress = target
                return
            }
            bar.startAnimation(ProgressBarAnimation(bar, bar.progress, target).apply { duration = timeMs.toLong() })
        }
    }
}
