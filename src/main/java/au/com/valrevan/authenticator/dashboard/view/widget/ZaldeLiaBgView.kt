/*
 * Draws a background holding a bar that shrinks toward its left edge while its color fades, then
 * grows and recolors back. Two animator groups are built once in the constructor. The countdown
 * pair shrinks the bar from full width and fades it from the primary to the secondary color, and
 * the reset pair restores both in 500 ms. updateProgress sets the bar's scale, derives a cycle
 * length from the progress and time, cancels every animator, then restarts each one at the point
 * matching the remaining time.
 */
package au.com.valrevan.authenticator.dashboard.view.widget

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import resources.R

class ZaldeLiaBgView : FrameLayout {
    private lateinit var resetAnimations: MutableList<ObjectAnimator>
    private lateinit var countDownAnimations: MutableList<ObjectAnimator>
    private val seekBar: View by lazy { findViewById(R.id.vSeekBar) }
    private val activeColor: Int = ContextCompat.getColor(context, R.color.primary)
    private val inactiveColor: Int = ContextCompat.getColor(context, R.color.secondary)

    /**
     * The only constructor needs an AttributeSet, so the view can only be built with attributes,
     * as in XML inflation. Kotlin runs the color property initializers before this body, so
     * initAnimators sees both colors.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        applyAttributes(attrs)
        initAnimators(context)
    }

    private fun applyAttributes(attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.ZaldeLiaBgView
        )

        setBackgroundColor(
            typedArray.getColor(
                R.styleable.ZaldeLiaBgView_backgroundColor,
                ContextCompat.getColor(context, R.color.overlay)
            )
        )

        typedArray.recycle()
    }

    private fun initAnimators(context: Context) {
        inflate(context, R.layout.view_rolling_code_bg, this@ZaldeLiaBgView)

        // A pivot at the left edge keeps the bar anchored left while its scaleX shrinks it from
        // the right.
        seekBar.pivotX = 0f

        val argbEvaluator = ArgbEvaluator()
        // Seven evenly spaced keyframes sit at sixths of the duration: the color holds primary
        // until 4/6, fades to secondary by 5/6, and holds secondary for the last sixth.
        val colorFade = ObjectAnimator.ofObject(
            seekBar,
            "backgroundColor",
            argbEvaluator,
            activeColor,
            activeColor,
            activeColor,
            activeColor,
            activeColor,
            inactiveColor,
            inactiveColor
        )
        colorFade.interpolator = LinearInterpolator()

        val changeScale = ObjectAnimator.ofFloat(seekBar, "ScaleX", 1f, 0f)
        changeScale.interpolator = LinearInterpolator()

        val scaleBack = ObjectAnimator.ofFloat(seekBar, "ScaleX", 0f, 1f).apply {
            duration = 500
            interpolator = LinearInterpolator()
        }
        val colorBack = ObjectAnimator.ofObject(
            seekBar,
            "backgroundColor",
            argbEvaluator,
            inactiveColor,
            activeColor
        ).apply {
            duration = 500
            interpolator = LinearInterpolator()
        }

        // The countdown pair has no duration here; updateProgress assigns it on every call.
        countDownAnimations = mutableListOf(colorFade, changeScale)
        resetAnimations = mutableListOf(
            colorBack,
            scaleBack
        )
    }

    fun updateProgress(progress: Float, currentTime: Long) {
        seekBar.scaleX = progress
        // A fixed 1000 ms cycle at full progress avoids dividing by zero. Otherwise, for progress
        // 0.75 and currentTime 5000, countDownDuration is 5000 / 0.25 = 20000, the countdown
        // animators run 19500 ms after a 500 ms delay, and animationTime is 15000.
        val countDownDuration: Long = if (progress >= 1f) {
            1000L
        } else {
            (currentTime / (1 - progress)).toLong()
        }
        val animationDuration = countDownDuration - 500
        val animationTime = countDownDuration - currentTime

        (countDownAnimations + resetAnimations).onEach { animator -> animator.cancel() }
        // The countdown delay is restored to 500 on each call because the loop below may overwrite
        // startDelay.
        countDownAnimations.onEach { animator ->
            animator.duration = animationDuration
            animator.startDelay = 500
        }
        // Resume running animations at the matching point, or delay those that have not started yet
        (countDownAnimations + resetAnimations).onEach { animator ->
            val playTime = animationTime - animator.startDelay
            when {
                // Inside its run window an animator is seeked to playTime and started, before the
                // window it starts with the remaining wait as its delay, and past the window it
                // stays cancelled. With animationTime 15000, the countdown pair seeks to 14500 of
                // 19500, while a reset animator with no delay lands past its 500 ms and stays
                // stopped.
                0 <= playTime && playTime <= animator.duration -> {
                    animator.currentPlayTime = playTime
                    animator.start()
                }
                playTime < 0 -> {
                    animator.startDelay = -playTime
                    animator.start()
                }
            }
        }
    }

    companion object
}
