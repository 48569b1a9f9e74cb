/*
 * Draws a progress gauge as the lower arc of a large circle fitted to the view. basePaint draws
 * the whole circle as the track, and ringPaint, carrying a sweep gradient, covers the arc from the
 * current progress point to endAngle. Progress from 0 to 100 maps linearly onto the angles from
 * startAngle to endAngle. On first attach a looping Lottie dot is added as a child, and each
 * onDraw moves it to the current point.
 */
package au.com.valrevan.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import au.com.valrevan.lottie.model.LottieHelper
import com.airbnb.lottie.LottieAnimationView
import kotlin.math.cos
import kotlin.math.sin

open class ArcProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {
    fun interface ProgressListener {
        fun onProgressChanged(progress: Float)
    }

    interface LottieHelperProvider {
        fun provideLottieHelper(): LottieHelper?
    }

    open val shouldShowAnimation: Boolean
        get() = defaultShowAnimation

    companion object {
        /** The paint of the progress ring, which ArcProgressPaintFactory copies. */
        internal fun getProgressPaint(view: ArcProgressView): Paint = view.ringPaint
    }

    private val defaultShowAnimation = true
    private val ringPaint = Paint()


    /**
     * Built on first use, with the same width and colour as the defaults of strokeWidth and
     * progressBaseColor.
     */
    private val basePaint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = resources.getDimension(R.dimen.grid_0_25)
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
            color = Color.WHITE
        }
    }

    private var lottieHelper: LottieHelper? = null

    private var lottieView: LottieAnimationView? = null

    /**
     * onDraw treats 0 and 100 as the two ends of the arc. Each set, including every animation
     * frame, redraws the view and then notifies the listener.
     */
    var progress: Float = 0f
        set(value) {
            field = value
            invalidate()
            progressChangeListener?.onProgressChanged(value)
        }

    var progressChangeListener: ProgressListener? = null

    var progressBaseColor: Int = Color.WHITE
        set(value) {
            field = value
            basePaint.color = value
            invalidate()
        }

    var progressRingColor: Int = Color.BLUE
        set(value) {
            field = value
            ringPaint.color = value
            invalidate()
        }

    var strokeWidth: Float = resources.getDimension(R.dimen.grid_0_25)
        set(value) {
            field = value
            basePaint.strokeWidth = value
            ringPaint.strokeWidth = value
            invalidate()
        }

    /**
     * Needs exactly three colours to match the three positions in applySweepGradient, or
     * SweepGradient throws.
     */
    var shaderColors: IntArray = intArrayOf(
        ContextCompat.getColor(context, R.color.chartINr1),
        ContextCompat.getColor(context, R.color.chartr1),
        ContextCompat.getColor(context, R.color.chartr1)
    )
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Sizes the dot only when it is created; later changes just shift its centring offset in
     * onDraw.
     */
    var dotSize: Float = resources.getDimension(R.dimen.grid_3)
        set(value) {
            field = value
            invalidate()
        }

    private val startAngle: Float
        get() {
            // Angle where the circle crosses the view's side edges, pulled back by the angle that
            // half the stroke spans. With zero stroke, width 200 and arc height 50, the radius is
            // 125 and acos(0.8) ≈ 36.87°, so the total is ≈ 106.26° and the end is ≈ 143.13°.
            val angleStartPoint =
                Math.acos((progressArcWidth / 2 / arcRadius).toDouble()).toFloat()
            val angleStrokeDeviantToHalf = Math.asin((strokeWidth / 2 / arcRadius).toDouble())
                .toFloat()
            return Math.toDegrees((angleStartPoint - angleStrokeDeviantToHalf).toDouble()).toFloat()
        }

    private val totalAngle: Float
        get() = 180 - startAngle * 2
    private val endAngle: Float
        get() = startAngle + totalAngle

    private val progressArcWidth: Int
        get() = width

    private val progressArcHeight: Float
        get() = height - strokeWidth

    /**
     * Radius of the circle whose chord of length width rises by progressArcHeight, plus two stroke
     * widths. It is never under width / 2, so the acos in startAngle stays defined as long as
     * progressArcHeight is positive.
     */
    private val arcRadius: Float
        get() = progressArcHeight / 2 +
                progressArcWidth * progressArcWidth / (8 * progressArcHeight) +
                2 * strokeWidth

    private val arcSize: Float
        get() = arcRadius * 2

    /**
     * Centres the circle on the view and puts its bottom at progressArcHeight; width / 2 is
     * integer division. In the example above the centre is (100, -75).
     */
    private val arcViewStartX: Float
        get() = width / 2 - arcRadius

    private val arcViewStartY: Float
        get() = progressArcHeight - 2 * arcRadius

    private fun arcPointX(angle: Float): Float =
        arcViewStartX + arcRadius + arcRadius * cos(Math.toRadians(angle.toDouble())).toFloat()

    private fun arcPointY(angle: Float): Float =
        arcViewStartY + arcRadius + arcRadius * sin(Math.toRadians(angle.toDouble())).toFloat()

    /**
     * Rebuilt on each draw about the circle centre, with stops at angle/360 and endAngle/360.
     */
    private fun applySweepGradient(colors: IntArray, angle: Float) {
        ringPaint.shader = SweepGradient(
            arcViewStartX + arcRadius,
            arcViewStartY + arcRadius,
            colors,
            floatArrayOf(
                angle / 360,
                endAngle / 360,
                0f
            )
        )
    }

    init {
        ringPaint.isAntiAlias = true
        ringPaint.style = Paint.Style.STROKE
        ringPaint.strokeWidth = resources.getDimension(R.dimen.grid_0_25)
        ringPaint.strokeCap = Paint.Cap.ROUND
        ringPaint.strokeJoin = Paint.Join.ROUND
        ringPaint.color = progressRingColor
        // ViewGroups skip onDraw unless this is cleared.
        setWillNotDraw(false)

        // The dot is centred on the arc, so near the arc's ends it reaches past the view's bounds.
        clipChildren = false
        clipToPadding = false
    }

    /**
     * Runs once, on first attach. The helper present at that moment recolours the dot, and
     * shouldShowAnimation decides whether it plays.
     */
    private fun createLottieView(context: Context): LottieAnimationView {
        val lottieView = LottieAnimationView(context)
        lottieHelper?.updateColors(lottieView, R.color.mq_white)
        lottieView.setAnimation(R.raw.hcs_moving_dot)
        lottieView.visibility = VISIBLE
        lottieView.layoutParams = LayoutParams(dotSize.toInt(), dotSize.toInt())
        lottieView.loop(true)
        addView(lottieView)
        if (shouldShowAnimation) {
            lottieView.playAnimation()
        }
        return lottieView
    }

    fun animateProgress(duration: Long, startNumber: Float) {
        val animation: ObjectAnimator =
            ObjectAnimator.ofFloat(this, "progress", startNumber, 100f)
        animation.interpolator = LinearInterpolator()
        // Scales the duration by the share of the range left: 1000 ms from 40 gives 600 ms for 40
        // to 100. A start above 100 gives a negative duration, which the animator rejects.
        animation.duration = (duration * (100f - startNumber) / 100f).toLong()
        animation.start()
    }

    fun updateLottieColor(color: Int) {
        lottieView?.let { lottieHelper?.updateColors(it, color) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Outside the layout editor the helper is looked up on every attach, but the dot is built
        // only once.
        if (!isInEditMode) {

            (context as? LottieHelperProvider)?.let { lottieHelper = it.provideLottieHelper() }

            if (lottieView == null) {
                lottieView = createLottieView(context)
            }
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val oval = RectF(
            arcViewStartX,
            arcViewStartY,
            arcViewStartX + arcSize,
            arcViewStartY + arcSize
        )
        // draw background arc
        canvas.drawArc(
            oval,
            0f,
            360f,
            false,
            basePaint
        )

        // Progress 25 in the example gives 36.87 + 0.25 × 106.26 ≈ 63.43°, and the ring then
        // sweeps the remaining 79.70° to endAngle.
        val rotateAngle = startAngle +
                (progress / 100) * (totalAngle)

        // sweep gradient
        applySweepGradient(shaderColors, rotateAngle)

        // move the dot to the current progress point
        lottieView?.apply {
            y = arcPointY(rotateAngle) - (dotSize) / 2
            x = arcPointX(rotateAngle) - dotSize / 2
        }
        // draw progress arc
        canvas.drawArc(
            oval,
            rotateAngle,
            (100 - progress) / 100 * (totalAngle),
            false,
            ringPaint
        )
    }


}
