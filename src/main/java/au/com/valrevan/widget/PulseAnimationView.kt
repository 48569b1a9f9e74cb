/*
 * Draws a circle centered in the view whose radius and opacity follow two endlessly repeating
 * animators, which start as soon as the view is constructed and share a 2000 ms cycle.
 */
package au.com.valrevan.widget

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.content.res.ResourcesCompat

class PulseAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {

    private val color: Int = ResourcesCompat.getColor(
        resources,
        WidgetColorIds.pulseColor,
        context.theme
    )
    private val paint: Paint = Paint().apply {
        color = this@PulseAnimationView.color
        strokeWidth = 0f
    }

    private var radius: Float = 0f
    private var alpha: Float = 0f

    init {
        startPulseAnimation()
    }

    private fun startPulseAnimation() {
        // The keyframes are evenly spaced, so opacity climbs from 0 to 0.45 over each cycle and
        // then restarts at 0.
        val alphaAnimator = ValueAnimator.ofFloat(0f, 0.1f, 0.2f, 0.3f, 0.35f, 0.4f, 0.45f).apply {
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                alpha = it.animatedValue as Float
                invalidate()
            }
        }

        // The radius starts at the full half-width, drops to 0.2, then grows back toward 0.95,
        // with the decelerate interpolator front-loading the movement.
        val radiusAnimator = ValueAnimator.ofFloat(1f, 0.2f, 0.3f, 0.4f, 0.5f, 0.6f, 0.7f, 0.8f, 0.9f, 0.95f).apply {
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                radius = it.animatedValue as Float
                invalidate()
            }
            interpolator = DecelerateInterpolator()
        }

        AnimatorSet().apply {
            playTogether(alphaAnimator, radiusAnimator)
            duration = 2000
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // This replaces the color's own alpha, e.g. 0.45 gives 114. The radius scales half the
        // width, so a width of 200 at 0.5 draws a 50 px circle.
        paint.alpha = (255 * alpha).toInt()
        canvas.drawCircle(width / 2f, height / 2f, (width / 2f) * radius, paint)
    }
}
