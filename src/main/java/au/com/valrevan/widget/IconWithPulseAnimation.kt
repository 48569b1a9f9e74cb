/*
 * Draws a pulsing disc behind a fixed inner disc and a tinted icon bitmap, all vertically centred.
 * Two infinite animators, started at construction and run together over 2000 ms, drive pulseAlpha
 * and pulseScale. Each update stores the value and invalidates, so onDraw repaints with the new
 * outer alpha and radius. The icon drawable is rasterised once into an iconSize square bitmap.
 */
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
import androidx.core.content.res.ResourcesCompat

class IconWithPulseAnimation @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Both start at 0, so any frame drawn before the first animation update shows an invisible
     * outer disc of radius 0.
     */
    private var pulseAlpha: Float = 0.0f
    private var pulseScale: Float = 0.0f
    private var icon: Bitmap? = null

    private val tintColor: Int = ResourcesCompat.getColor(resources, WidgetColorIds.pulseColor, context.theme)
    private val iconSize: Int = resources.getDimensionPixelSize(WidgetDimenIds.pulseIconSize)

    private val iconPaint = Paint()
    /**
     * The paint keeps the default fill style, so both circles are drawn as filled discs and the
     * zero stroke width has no effect on them.
     */
    private val ringPaint: Paint = Paint().apply {
        color = tintColor
        strokeWidth = 0f
    }

    private val innerRadius: Float = resources.getDimension(WidgetDimenIds.pulseInnerCircleSize) / 2
    private val outerRadius: Float = resources.getDimension(WidgetDimenIds.pulseOuterCircleSize) / 2

    /**
     * This block must stay after the tintColor, iconSize and paint initialisers, since setIcon
     * reads them and Kotlin runs initialisers and init blocks in declaration order.
     */
    init {
        setIcon(
            context.theme
                .obtainStyledAttributes(attrs, StyleableIds.IconWithPulseAnimation, defStyleAttr, defStyleRes)
                .getDrawable(StyleableIds.IconWithPulseAnimation_icon)
        )

        startPulseAnimation()
    }

    private fun startPulseAnimation() {
        val pulseAlphaAnimator = ValueAnimator.ofFloat(0.3f, 0.0f).apply {
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener { updateAlpha(it) }
        }

        // With decelerate easing the disc grows quickly at first and slows near full size, while
        // alpha fades from 0.3 to 0 over the same cycle.
        val pulseScaleAnimator = ValueAnimator.ofFloat(0.2f, 1.0f).apply {
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener { updateScale(it) }
            interpolator = DecelerateInterpolator()
        }

        AnimatorSet().apply {
            playTogether(pulseAlphaAnimator, pulseScaleAnimator)
            duration = 2000L
            start()
        }
    }

    private fun updateAlpha(it: ValueAnimator) {
        pulseAlpha = it.animatedValue as Float
        invalidate()
    }

    private fun updateScale(it: ValueAnimator) {
        pulseScale = it.animatedValue as Float
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centreY = height.toFloat() / 2
        val centreX = width.toFloat() / 2

        // For example, pulseAlpha 0.3 gives 76 after truncating 76.5, matching the fixed inner
        // alpha below. An outer diameter of 100 px makes the radius run from 10 to 50 px.
        ringPaint.alpha = (255 * pulseAlpha).toInt()
        canvas.drawCircle(centreX, centreY, outerRadius * pulseScale, ringPaint)

        ringPaint.alpha = 76
        canvas.drawCircle(centreX, centreY, innerRadius, ringPaint)

        icon?.let { bitmap ->
            canvas.drawBitmap(
                bitmap,
                bitmap.width / 2.0f,
                (centreY - bitmap.height / 2),
                iconPaint
            )
        }
    }

    fun setIcon(drawable: Drawable?) {
        if (drawable == null) {
            icon = null
            invalidate()
            return
        }
        // The drawable's bounds and tint are changed in place before it is drawn into a new
        // bitmap; the drawable itself is not kept afterwards.
        val bitmap = Bitmap.createBitmap(iconSize, iconSize, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, iconSize, iconSize)
        drawable.setTint(tintColor)
        drawable.draw(canvas)
        icon = bitmap
        invalidate()
    }

    companion object
}
