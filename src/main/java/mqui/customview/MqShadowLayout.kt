/*
 * Paints two rounded-rectangle shadows behind the layout's children, a drop layer first and then a
 * surround layer. Each layer has a color, an x/y offset, a blur radius and a spread. These values
 * live in ViewPropertyDelegate fields, which request a redraw when a value changes. Both layers
 * share one corner radius, which is read according to shadowCornerType. onSizeChanged keeps bounds
 * equal to the view's size, and draw grows that rectangle by each layer's offset and spread.
 */
package mqui.customview

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import mqui.R

@SuppressLint("CustomViewStyleable")
class MqShadowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Local rectangle from 0,0 to width,height. It stays empty until the first size change, so
     * earlier draws cover only the spread around the offset.
     */
    private val bounds: Rect = Rect()
    /**
     * One Paint serves both layers. draw resets its color and maskFilter before each layer, so
     * settings do not carry over from one layer to the next.
     */
    private val paint: Paint = Paint()

    /**
     * The drop layer is drawn first, so the surround layer paints over it where they overlap.
     */
    var dropColor: Int by ViewPropertyDelegate(0)
    var dropXPx: Float by ViewPropertyDelegate(0f)
    var dropYPx: Float by ViewPropertyDelegate(0f)
    var dropBlurPx: Float by ViewPropertyDelegate(0f)
    var dropSpreadPx: Float by ViewPropertyDelegate(0f)

    var surroundColor: Int by ViewPropertyDelegate(0)
    var surroundXPx: Float by ViewPropertyDelegate(0f)
    var surroundYPx: Float by ViewPropertyDelegate(0f)
    var surroundBlurPx: Float by ViewPropertyDelegate(0f)
    var surroundSpreadPx: Float by ViewPropertyDelegate(0f)

    /**
     * Raw number whose unit is chosen by shadowCornerType when drawing.
     */
    var shadowCornerValue: Int by ViewPropertyDelegate(0)
    var shadowCornerType: MqShadowLayoutCornerType by ViewPropertyDelegate(MqShadowLayoutCornerType.DP)

    init {
        isTransitionGroup = true

        attrs?.let { attributeSet ->
            context.obtainStyledAttributes(attributeSet, R.styleable.MqShadowLayout, defStyleAttr, 0).apply {
                dropColor = getColor(R.styleable.MqShadowLayout_dropColor, ContextCompat.getColor(context, R.color.defaultShadowColor))
                dropXPx = getDimension(R.styleable.MqShadowLayout_dropXPx, 0f).floatDpToPx()
                dropYPx = getDimension(R.styleable.MqShadowLayout_dropYPx, 0f).floatDpToPx()
                dropBlurPx = getDimension(R.styleable.MqShadowLayout_dropBlurPx, 0f).floatDpToPx()
                dropSpreadPx = getDimension(R.styleable.MqShadowLayout_dropSpreadPx, 0f).floatDpToPx()

                surroundColor = getColor(R.styleable.MqShadowLayout_surroundColor, ContextCompat.getColor(context, R.color.defaultShadowColor))
                surroundXPx = getDimension(R.styleable.MqShadowLayout_surroundXPx, 0f).floatDpToPx()
                surroundYPx = getDimension(R.styleable.MqShadowLayout_surroundYPx, 0f).floatDpToPx()
                surroundBlurPx = getDimension(R.styleable.MqShadowLayout_surroundBlurPx, 0f).floatDpToPx()
                surroundSpreadPx = getDimension(R.styleable.MqShadowLayout_surroundSpreadPx, 0f).floatDpToPx()

                shadowCornerValue = getInt(R.styleable.MqShadowLayout_shadowCornerValue, 0)
                // The XML value is used as an index into the enum's entries, so it must follow
                // their declaration order. The default is DP.
                shadowCornerType = MqShadowLayoutCornerType.values()[getInt(R.styleable.MqShadowLayout_shadowCornerType, MqShadowLayoutCornerType.DP.ordinal)]

                recycle()
            }
        }
    }

    /**
     * Uses Resources.getSystem(), so the density comes from the system resources rather than from
     * this view's context.
     */
    private fun Float.floatDpToPx(): Float = this * Resources.getSystem().displayMetrics.density


    private fun Int.intDpToPx(): Float = this * Resources.getSystem().displayMetrics.density

    override fun draw(canvas: Canvas) {

        paint.color = dropColor
        // A blur radius of 0 clears the filter, because BlurMaskFilter needs a radius greater than
        // 0.
        paint.maskFilter = if (dropBlurPx != 0f) {
            BlurMaskFilter(dropBlurPx, BlurMaskFilter.Blur.NORMAL)
        } else {
            null
        }

        // PERCENT uses integer division. A width of 250 gives 250/100 = 2, and a value of 10 then
        // gives 20 px. Widths under 100 give a radius of 0.
        val corner: Number = when (shadowCornerType) {
            // A value of 8 at density 2.0 gives a 16 px radius.
            MqShadowLayoutCornerType.DP -> shadowCornerValue.intDpToPx()
            MqShadowLayoutCornerType.PX -> shadowCornerValue
            MqShadowLayoutCornerType.PERCENT -> width.div(100) * shadowCornerValue
        }

        // The rectangle is bounds shifted by the offset and grown by the spread on every side. For
        // a 100x50 view with offset (4, 6) and spread 2, it spans from 2,4 to 106,58.
        canvas.drawRoundRect(
            dropXPx- dropSpreadPx,
            dropYPx- dropSpreadPx,
            dropXPx + (bounds.width() + dropSpreadPx),
            dropYPx + (bounds.height() + dropSpreadPx),
            corner.toFloat(),
            corner.toFloat(),
            paint
        )

        paint.color = surroundColor

        // Same rule as the drop layer, with the condition written the other way round.
        paint.maskFilter = if (surroundBlurPx == 0f) {
            null
        } else {
            BlurMaskFilter(surroundBlurPx, BlurMaskFilter.Blur.NORMAL)
        }

        canvas.drawRoundRect(
            surroundXPx- surroundSpreadPx,
            surroundYPx- surroundSpreadPx,
            surroundXPx + (bounds.width() + surroundSpreadPx),
            surroundYPx + (bounds.height() + surroundSpreadPx),
            corner.toFloat(),
            corner.toFloat(),
            paint
        )

        // Called last, so the background, content and children are drawn on top of both shadows.
        super.draw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // After super, width and height equal w and h, so bounds follows the new size.
        bounds.set(0, 0, width, height)
    }

    /**
     * Holds the value itself. Setting an equal value does nothing. Any other value is stored and
     * followed by postInvalidate, which may be called off the UI thread, so every real change
     * schedules a new draw.
     */
    class ViewPropertyDelegate<T>(private var value: T) : ReadWriteProperty<View, T> {

        override fun getValue(thisRef: View, property: KProperty<*>): T {
            return value
        }

        override fun setValue(thisRef: View, property: KProperty<*>, newValue: T) {
            if (value != newValue) {
                value = newValue
                thisRef.postInvalidate()
            }
        }
    }
}
