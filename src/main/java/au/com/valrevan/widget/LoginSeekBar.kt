/*
 * A horizontal slide control whose thumb position is a fraction, secondPercentage, from 0 to 1,
 * with a snapped login state of 0 or 1. Touches set the fraction directly while dragging, and on
 * release an ObjectAnimator carries it to the nearer state. setLoginState animates to a state set
 * from code. Each fraction change passes through setSecondPercentage, which redraws the control
 * and records the state once the fraction reaches exactly 0 or 1 outside a drag. onDraw turns the
 * fraction into the thumb's translation and the seek bar's progress.
 */
package au.com.valrevan.widget

import android.animation.ObjectAnimator
import android.graphics.Canvas
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.annotation.Keep
import androidx.core.view.GestureDetectorCompat

class LoginSeekBar protected constructor() :
    RelativeLayout(null) {
    private var dragging = false

    private var secondPercentage = 0f

    /**
     * Holds 0 or 1; it also selects which snap threshold animateTo uses.
     */
    private var state = 0

    private lateinit var mImageView: ImageView
    private lateinit var mSeekBar: SeekBarView
    private lateinit var mAnimateTwoBitmapDrawable: AnimateTwoBitmapDrawable
    private val progressMargin = 0
    private var offsetY = 0
    private val thumbHeight = 0
    private val extraHeight = 0

    private lateinit var mDetector: GestureDetectorCompat

    private var animator: ObjectAnimator? = null

    private val progressBarLeftMargin: Int
        get() = progressMargin / 2

    private val progressBarRightMargin: Int
        get() = progressMargin / 2

    fun setOnLoginStateChanged(loginStateChanged: OnLoginStateChangedListener?) {
    }

    /**
     * Clamps x into the bar and divides by the bar width. With width 400 and no margins, x=100
     * gives 0.25, x=-5 gives 0 and x=500 gives 1.
     */
    private fun toProgress(xPosition: Float): Float {
        val progressBarWidth: Float = (
                width - progressBarRightMargin
                        - progressBarLeftMargin).toFloat()
        var progress = xPosition - progressBarLeftMargin

        if (progress < 0) {
            progress = 0f
        }
        if (progress > progressBarWidth) {
            progress = progressBarWidth
        }

        return progress / progressBarWidth
    }

    private fun cancelAnimation() {
        animator?.cancel()
    }

    /**
     * The threshold depends on the current state: 0.25 from state 0 and 0.75 from state 1. From
     * state 0, releasing at 0.1 snaps back to 0 over 160*0.1/0.25 = 64 ms, and releasing at 0.6
     * goes to 1 over 160*0.4/0.75, which truncates to 85 ms.
     */
    private fun animateTo(value: Float): ObjectAnimator {
        val threshold: Float
        if (state == 0) {
            threshold = .25f
        } else {
            threshold = .75f
        }

        val target = targetState(value, threshold)
        val delta = computeFraction(value, threshold)

        return createAnimator(value, target, toPixels(delta).toLong())
    }

    /**
     * Animates the property named "secondPercentage", which ObjectAnimator resolves by reflection
     * to setSecondPercentage.
     */
    private fun createAnimator(from: Float, to: Int, duration: Long): ObjectAnimator {
        val animator: ObjectAnimator = ObjectAnimator.ofFloat(
            this, "secondPercentage", from,
            to.toFloat()
        )
        animator.setDuration(duration)

        return animator
    }

    private fun targetState(value: Float, threshold: Float): Int {
        return if (value < threshold) 0 else 1
    }

    /**
     * Only 0 and 1 are accepted; any other state throws IllegalArgumentException.
     */
    private fun stateIndex(state: Int): Int {
        var interpolator = 0

        when (state) {
            0 -> interpolator = 0
            1 -> interpolator = 1
            else -> throw IllegalArgumentException("not supported")
        }

        return interpolator
    }

    /**
     * Moving an exact 0 or 1 start value inward means the animation's first frame is not an
     * endpoint. The endpoint check in setSecondPercentage then fires only when the target is
     * reached.
     */
    private fun clampPercent(percent: Float): Float {
        var clampedPercent = percent
        // nudge the value off the end points
        if (clampedPercent == 0f) {
            clampedPercent += .001f
        } else if (clampedPercent == 1f) {
            clampedPercent -= .001f
        }

        return clampedPercent
    }

    /**
     * When already at the target fraction, the value is just re-set without animating. Otherwise
     * any running animator is cancelled and replaced by a fixed 160 ms one.
     */
    private fun animateToState(state: Int, animate: Boolean) {
        val currentPercent = getSecondPercentage()
        val percent = stateIndex(state).toFloat()

        if (currentPercent == percent) {
            setSecondPercentage(percent)
            return  // abort animation. we are already in the correct pos
        }

        if (animate) {
            setState(state)
        }

        // cancel pending animation
        cancelAnimation()

        val from = clampPercent(currentPercent)
        animator = createAnimator(from, percent.toInt(), 160L)
        animator?.start()
    }

    /**
     * Only 0 and 1 update the drawable; other values are stored without changing it.
     */
    private fun setState(state: Int) {
        this.state = state

        when (state) {
            0 -> mAnimateTwoBitmapDrawable.setProgress(0f)
            1 -> mAnimateTwoBitmapDrawable.setProgress(1f)
        }
    }

    val currentState: Int
        get() = state

    fun setLoginState(state: Int) {
        animateToState(state, true)
    }

    fun getSecondPercentage(): Float {
        return secondPercentage
    }

    @Keep
    fun setSecondPercentage(percent: Float): Boolean {
        // invalid value. abort
        if (percent < 0 || percent > 1) {
            return true
        }

        secondPercentage = percent

        invalidate()

        // When the fraction reaches 0 or 1 outside a drag, the matching state is recorded and
        // false is returned. Intermediate values and values set during a drag return true.
        if (!dragging && (percent == 0f || percent == 1f)) {
            val state = if (percent == 0f) 0 else 1
            if (this.state != state) {
                setState(state)
                return false
            }
            return false
        }

        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // With width 400, no margins and a fraction of 0.5, the thumb is translated by 200 px.
        val position =
            (width - progressBarLeftMargin - progressBarRightMargin) *
                    secondPercentage

        mImageView.translationX = position

        mSeekBar.setProgress(secondPercentage)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val width = MeasureSpec.getSize(widthMeasureSpec)
        // Height is offsetY + thumbHeight + (progressMargin/2 - thumbHeight/2) + extraHeight. For
        // example, a margin of 40 and a thumb of 20 give 10 + 20 + 10 + extraHeight.
        offsetY = progressMargin / 2 - thumbHeight / 2

        setMeasuredDimension(
            width, (offsetY + thumbHeight +
                    (progressMargin / 2 - thumbHeight / 2)
                    + extraHeight)
        )
    }

    /**
     * On down, the thumb jumps to the finger and any animation is stopped. On move, it follows the
     * finger only while dragging. On release or cancel, it animates from the release position to
     * the snapped state.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        mDetector.onTouchEvent(event)

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                dragging = true

                cancelAnimation()

                setSecondPercentage(toProgress(event.getX()))

                return true
            }
            MotionEvent.ACTION_MOVE -> {
                if (dragging) {
                    return setSecondPercentage(toProgress(event.getX()))
                }
                return false
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP -> {
                // if we are not dragging then pass the event another handler
                if (!dragging) {
                    return false
                }

                dragging = false
                cancelAnimation()

                val animation = animateTo(toProgress(event.getX()))
                this.animator = animation

                animation.start()

                return true
            }
        }

        return false
    }

    interface OnLoginStateChangedListener {
    }

    companion object {
        /**
         * Scales a distance fraction to an animation duration in milliseconds.
         */
        protected fun toPixels(delta: Float): Int {
            // A full-distance fraction of 1 gives 160 ms, the same duration animateToState uses.
            return (160 * delta).toInt()
        }

        /**
         * Returns the fraction of distance left to the chosen end: value/threshold below the
         * threshold, otherwise (1-value)/(1-threshold). For example, 0.5 with threshold 0.25 gives
         * 0.5/0.75, about 0.67.
         */
        fun computeFraction(percent: Float, threshold: Float): Float {
            return if (percent < threshold) (percent / threshold) else ((1f -
                    percent) /
                    (1f - threshold))
        }
    }
}
