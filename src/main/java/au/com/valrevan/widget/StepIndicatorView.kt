package au.com.valrevan.widget

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import math.Interpolation
import numeric.Bounds

/**
 * A view that displays step indicator.
 *
 */
class StepIndicatorView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) :
    View(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Changing the count reallocates positions and redistributes every dot across the width.
     */
    var totalSteps: Int = 5
        set(totalSteps) {
            field = totalSteps
            updatePositions()
            invalidate()
        }

    // The stored value is clamped to [1, totalSteps] whenever it is read.
    var step: Int = 1
        get() = Bounds.clamp(field, 1, totalSteps)
        set(step) {
            // The value is stored unclamped, so raising totalSteps can expose it: step 7 reads as
            // 5 with 5 steps and as 7 with 8 steps.
            field = step
            updatePositions()
            invalidate()
        }

    /**
     * Zero-based index of the current step into positions.
     */
    val stepIndex: Int
        get() = step - 1

    private val activeColor = ResourcesCompat.getColor(resources, R.color.colorPrimary, context.theme)
    private val inactiveColor = ResourcesCompat.getColor(resources, R.color.colorPrimaryLight, context.theme)
    private val iconSize = resources.getDimensionPixelSize(R.dimen.step_indicator_icon_size)
    private val dotPaint = Paint()
    private val iconPaint = Paint()
    private val ringPaint = Paint().apply {
        color = activeColor
        strokeWidth = 0f
    }
    private val activeLinePaint = Paint().apply {
        color = activeColor
        strokeWidth = resources.getDimension(R.dimen.step_indicator_active_line)
    }
    private val inactiveLinePaint = Paint().apply {
        color = inactiveColor
        strokeWidth = resources.getDimension(R.dimen.step_indicator_inactive_line)
    }

    /**
     * These dimensions are diameters, halved here to radii.
     */
    private val dotRadius = resources.getDimension(R.dimen.step_indicator_dot) / 2
    private val innerRadius = resources.getDimension(R.dimen.step_indicator_ring_inner) / 2
    private val outerRadius = resources.getDimension(R.dimen.step_indicator_ring_outer) / 2

    /**
     * Desired spacing between dots. The spacing will at most be this amount; if there is not
     * enough horizontal space, it will be less.
     */
    private val dotSpacing = resources.getDimensionPixelSize(R.dimen.step_indicator_spacing)

    private var ringAlpha: Float = 0.toFloat()
    private var ringScale: Float = 0.toFloat()

    /**
     * Bitmap to draw inside the active indicator dot, computed in [setIcon].
     */
    private var icon: Bitmap? = null

    /**
     * Coordinates of each step in pixels. Computed in [updatePositions].
     */
    private lateinit var positions: MutableList<Float>

    /**
     * Coordinate of the adjusted left bound if the dots would otherwise be spaced further apart
     * than [dotSpacing]. Otherwise equals [outerRadius].
     */
    private var leftBound: Float = outerRadius

    /**
     * See leftBound.
     */
    private var rightBound: Float = 0.toFloat()

    private var centerY: Float = 0.toFloat()
    private var stepX: Float = 0.toFloat()

    /**
     * The totalSteps and step setters run here, but updatePositions returns early because
     * positions is not set yet; real coordinates come from onSizeChanged.
     */
    init {
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.StepIndicatorView, defStyleAttr, defStyleRes)
        totalSteps = a.getInteger(R.styleable.StepIndicatorView_totalSteps, 5)
        step = a.getInteger(R.styleable.StepIndicatorView_step, 1)
        setIcon(a.getDrawable(R.styleable.StepIndicatorView_icon))

        // Initializes positions to a list of zeros.
        ensurePositions()
        // The ring pulse starts at once and repeats indefinitely.
        startAnimations()
    }

    fun setIcon(icon: Drawable?) {
        if (icon == null) {
            this.icon = null
            invalidate()
        } else {
            // Creates a bitmap tinted with the active color.
            val bitmap = Bitmap.createBitmap(iconSize, iconSize, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // The drawable is rendered once at iconSize, and onDraw only draws the cached bitmap.
            icon.setBounds(0, 0, iconSize, iconSize)
            icon.setTint(activeColor)
            icon.draw(canvas)
            this.icon = bitmap
            invalidate()
        }
    }

    fun setIcon(@DrawableRes iconResource: Int) {
        setIcon(ResourcesCompat.getDrawable(resources, iconResource, context.theme))
    }

    private fun ensurePositions() {
        // Reuses the existing list when its size already matches totalSteps.
        if (!::positions.isInitialized || positions.size != totalSteps) {
            positions = MutableList(totalSteps) { 0f }
        }
    }

    private fun updatePositions() {
        // Skipped until init has created the list.
        if (!::positions.isInitialized) {
            return
        }

        // All dots and lines share this vertical middle.
        centerY = height / 2f

        ensurePositions()
        val positions = this.positions

        // We start by calculating coordinates as if the dots span the whole width.
        leftBound = outerRadius
        rightBound = width - leftBound

        // Check if the dots would be spaced further apart than desired.
        val dotSpacing = (width - outerRadius * 2) / (positions.size - 1)
        // The local dotSpacing shadows the field. For example, width 500, outerRadius 10 and 5
        // steps give (500 - 20) / 4 = 120 px.
        if (dotSpacing > this.dotSpacing) {
            // We adjust the bounds to center the dots.
            leftBound = (width - (positions.size - 1) * this.dotSpacing) / 2f
            // With a desired spacing of 80 px, leftBound = (500 - 4 * 80) / 2 = 90 and rightBound
            // = 410, giving dots at 90, 170, 250, 330 and 410.
            rightBound = width - leftBound
        }

        for (i in positions.indices) {
            // progress runs from 0 to 1, so the first dot sits on leftBound and the last on
            // rightBound.
            val progress = i.toFloat() / (positions.size - 1)
            positions[i] = Interpolation.lerp(leftBound, rightBound, progress)
        }
        // Cached so onDraw can place the line endpoints around the current dot.
        stepX = positions[stepIndex]
    }

    private fun startAnimations() {
        // Both animators take the 2000 ms set duration: the ring grows from 0.2 to the full
        // outerRadius while fading from 0.3 alpha to 0, then restarts.
        val alphaAnimation = ValueAnimator.ofFloat(0.3f, 0f).apply {
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener { animation ->
                ringAlpha = animation.animatedValue as Float
                invalidate()
            }
        }
        val scaleAnimation = ValueAnimator.ofFloat(0.2f, 1f).apply {
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener { animation ->
                ringScale = animation.animatedValue as Float
                invalidate()
            }
            // Only the scale decelerates; the fade keeps the animator's default interpolator.
            interpolator = DecelerateInterpolator()
        }
        AnimatorSet().apply {
            playTogether(alphaAnimation, scaleAnimation)
            duration = 2000
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Draw active progress line.
        if (step > 1) {
            // Lines stop innerRadius short of the current dot, so they meet the edge of its inner
            // circle instead of crossing it.
            canvas.drawLine(leftBound, centerY, stepX - innerRadius, centerY, activeLinePaint)
        }
        // Draw the inactive line.
        if (step < totalSteps) {
            canvas.drawLine(stepX + innerRadius, centerY, rightBound, centerY, inactiveLinePaint)
        }

        // Draw the active dots.
        dotPaint.color = activeColor
        // Steps before the current one are filled in the active color; the current step gets the
        // ring instead.
        for (i in 0 until stepIndex) {
            canvas.drawCircle(positions[i], centerY, dotRadius, dotPaint)
        }

        // Draw animated ring.
        ringPaint.alpha = (255 * ringAlpha).toInt()
        canvas.drawCircle(positions[stepIndex], centerY, outerRadius * ringScale, ringPaint)
        // Resets the alpha after the pulse, so the inner circle below is drawn at a fixed 30%
        // opacity, not the animated value.
        ringPaint.alpha = 76 // 0.3f * 255

        // Draw inner circle with solid color.
        canvas.drawCircle(positions[stepIndex], centerY, innerRadius, ringPaint)

        // Draw icon.
        icon?.let { canvas.drawBitmap(it, positions[stepIndex] - it.width / 2, centerY - it.height / 2, iconPaint) }

        // Draw the inactive dots.
        dotPaint.color = inactiveColor
        // Steps after the current one use the inactive color.
        for (i in stepIndex + 1 until positions.size) {
            canvas.drawCircle(positions[i], centerY, dotRadius, dotPaint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Positions depend on width and height, so they are recomputed on every resize.
        updatePositions()
    }

    companion object
}
