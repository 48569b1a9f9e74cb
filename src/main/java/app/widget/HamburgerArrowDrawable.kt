/*
 * Animated drawable that morphs between a cross and an arrow by drawing three lines under nested
 * canvas rotations and translations. transitionTo records a target state and start time; each draw
 * asks computeProgress for a value in 0..2 from elapsed time and keeps invalidating itself until
 * the 350 ms run ends. Progress 0 is the resting cross, 1 the resting arrow, and 1 to 2 the return
 * to the cross, with the helper interpolations folding values above 1 back toward 0. setRotation
 * turns the whole icon independently of the animation.
 */
package app.widget

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.view.animation.AccelerateDecelerateInterpolator

class HamburgerArrowDrawable(strokeWidth: Int, color: Int, private val padding: Int): Drawable() {
    companion object {
        private val ARROW_ANGLE = 45
        private val MAX_ROTATION = 135F
        private val SIZE_RATIO = 0.75F
        private val ANIMATION_DURATION = 350 // milliseconds
        private val INITIAL_ROTATION = 0
    }

    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var rotation = INITIAL_ROTATION
    /**
     * Starts at rest as the cross, so the first draw uses progress 0.
     */
    private var state = State2.CLOSE_CROSS
    /**
     * Set by transitionTo and cleared inside computeProgress once the elapsed time passes the
     * duration; draw reads it to decide whether to schedule another frame.
     */
    private var animating = false
    private val duration = ANIMATION_DURATION
    private val interpolator = AccelerateDecelerateInterpolator()
    private var startTime = 0L

    init {
        paint.color = color
        paint.isAntiAlias = true
        paint.strokeWidth = strokeWidth.toFloat()
        paint.strokeCap = Paint.Cap.SQUARE
    }

    /**
     * A horizontal line of the full size centred on the point; drawIcon's rotation tilts it.
     */
    private fun drawMiddleLine(canvas: Canvas, size: Int, centerX: Int, centerY: Int) {
        canvas.drawLine((centerX - (size shr 1)).toFloat(), centerY.toFloat(),
            (centerX + (size shr 1)).toFloat(), centerY.toFloat(), paint)
    }

    /**
     * Both halves start at the centre and are turned 90 degrees plus plus or minus 45 times the
     * folded progress, so at 0 they form one vertical line crossing the middle line, and at 1 they
     * sit at 45 and 135 degrees, shifted along the middle line by half the size.
     */
    private fun drawArrow(canvas: Canvas, sizePx: Int, centerX: Int, centerY: Int, progress: Float) {
        val halfSize = sizePx shr 1

        // Every save is paired with a restore so one half's rotation never leaks into the other or
        // into the caller.
        canvas.save()
        canvas.run {
            // Translate the coordinates to the right/left depending on the animation progress
            translate(interpolate(halfSize.toFloat(), progress), 0F)

            save()
            run {
                // Rotate the first line -45 degrees
                rotate(interpolateAngle(progress, -ARROW_ANGLE), centerX.toFloat(), centerY.toFloat())
                // Rotate it 90 degrees
                save()
                rotate(90f, centerX.toFloat(), centerY.toFloat())

                canvas.drawLine((centerX - halfSize).toFloat(), centerY.toFloat(), centerX.toFloat(), centerY.toFloat(), paint)
                restore()
            }
            restore()

            save()
            run {
                // Rotate the second line 45 degrees
                rotate(interpolateAngle(progress, ARROW_ANGLE), centerX.toFloat(), centerY.toFloat())
                // Rotate it 90 degrees
                save()
                rotate(90f, centerX.toFloat(), centerY.toFloat())

                canvas.drawLine(centerX.toFloat(), centerY.toFloat(), (centerX + halfSize).toFloat(), centerY.toFloat(), paint)
                restore()
            }
            restore()
        }
        canvas.restore()
    }

    /**
     * The icon turns by 45 minus 135 times progress: 0 gives 45, showing the cross as an X, and 1
     * gives minus 90.
     */
    private fun drawIcon(canvas: Canvas, progress: Float, sizePx: Int, centerX: Int, centerY: Int) {
        canvas.save()

        // Rotate the canvas to dynamically change the starting line of the lines
        // (changing the arrow direction)
        canvas.rotate(ARROW_ANGLE - getRotationAngle(progress), centerX.toFloat(), centerY.toFloat())

        drawMiddleLine(canvas, sizePx, centerX, centerY)
        drawArrow(canvas, sizePx, centerX, centerY, progress)

        canvas.restore()
    }

    /**
     * Values above 1 are mirrored, e.g. progress 1.5 with angle 45 gives 22.5 and progress 2 gives
     * 0, back at the cross position.
     */
    private fun interpolateAngle(progress: Float, angle: Int): Float {
        return  if (progress <= 1) {
            angle * progress
        } else {
            // Complete the animation
            angle * (2 - progress)
        }
    }

    private fun interpolate(value: Float, progress: Float): Float {
        // Progress can be [0..2]
        return if (progress <= 1) {
            value * progress
        } else {
            value * (2 - progress)
        }
    }

    private fun resetStartTime() {
        startTime = System.currentTimeMillis()
    }

    /**
     * Progress 2 gives 270 degrees.
     */
    fun getRotationAngle(progress: Float) = MAX_ROTATION * progress

    override fun draw(canvas: Canvas) {
        val width = canvas.width - (2 * padding)
        val height = canvas.height - (2 * padding)
        val now = System.currentTimeMillis()
        val progress = computeProgress(now)
        val centerX: Int = width shr 1
        val centerY: Int = height shr 1

        canvas.translate(padding.toFloat(), padding.toFloat())

        val sizePx = (width * SIZE_RATIO).toInt()
        // Rotate the canvas to rotate the whole drawable
        canvas.rotate(rotation.toFloat(), width.shr(1).toFloat(), height.shr(1).toFloat())

        drawIcon(canvas, progress, sizePx, centerX, centerY)

        // Once computeProgress has cleared animating, this frame is drawn at the resting value and
        // the redraw loop stops.
        if (animating) {
            // The animation is not yet done
            invalidateSelf()
        }
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    /**
     * Alpha and colour filters have no effect; the paint colour from the constructor is the only
     * colour control.
     */
    override fun setAlpha(alpha: Int) { /* ignore */
    }

    override fun setColorFilter(cf: ColorFilter?) { /* ignore */
    }

    fun setRotation(rotation: Int) {
        this.rotation = rotation
        invalidateSelf()
    }

    /**
     * Returns true only on a real state change; asking for the current state leaves any running
     * animation alone. With animate false, computeProgress returns the new state's resting value
     * at once.
     */
    fun transitionTo(state: State2, animate: Boolean): Boolean {
        if (this.state != state) {
            this.state = state
            resetStartTime()
            this.animating = animate
            invalidateSelf()
            return true
        }
        return false
    }

    fun animateToArrow() {
        transitionTo(State2.ARROW, animate = true)
    }

    fun animateToCross() {
        transitionTo(State2.CLOSE_CROSS, animate = true)
    }

    /**
     * 175 ms into a move to the arrow the ratio is 0.5, the interpolator returns 0.5 and progress
     * is 0.5; the same moment of a move to the cross gives 1.5.
     */
    fun computeProgress(now: Long): Float {
        val delta = (now - startTime).toDouble()
        val duration = duration

        val ratio = (delta / duration).toFloat()
        return if (animating && ratio <= 1) {
            val progress = interpolator.getInterpolation(ratio)
            if (state == State2.CLOSE_CROSS) 1 + progress else progress
        } else {
            // Clearing the flag here is what ends the animation, so calling this also changes what
            // the next draw does.
            animating = false
            if (state == State2.ARROW) 1F else 0F
        }
    }

    enum class State2 { CLOSE_CROSS, ARROW }
}
