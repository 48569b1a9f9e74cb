/*
 * Cuts a transparent hole, a rounded rectangle or a circle, through whatever this view draws after
 * its children. showAt takes screen coordinates, converts them to this view's coordinates and
 * stores them. It then shows the view, with a fade or at once, and invalidates so dispatchDraw
 * repaints with the new hole. fadeOut only animates alpha down to zero.
 */
package au.com.valrevan.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.ViewGroup
import app.view.ViewVisibilityUtils

class MaskWithTransparentArea : ViewGroup {

    private var left = 0f
    private var top = 0f
    private var right = 0f
    private var bottom = 0f
    private var radius: Float? = null
    private val paint: Paint

    constructor(
            context: Context,
            attrs: AttributeSet
    ) : this(context, attrs, 0)

    constructor(
            context: Context,
            attrs: AttributeSet,
            defStyle: Int
    ) : super(context, attrs, defStyle) {
        paint = Paint()
        paint.isAntiAlias = true
        paint.color = Color.TRANSPARENT
        // CLEAR mode erases the pixels under the shape to transparent whatever the paint color is.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        // A software layer gives the view its own buffer, so CLEAR erases only this view's pixels.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    // No child layout is done here
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {}

    // Draws our mask after all children have been drawn
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        drawMask(canvas)
    }

    private fun drawMask(canvas: Canvas) {
        // With no radius, the hole is the given rectangle with fixed 16-pixel corners. With a
        // radius, it is a circle centred in those bounds.
        if (radius == null)
            canvas.drawRoundRect(RectF(left, top, right, bottom), 16f, 16f, paint)
        else
            canvas.drawCircle((left + right) / 2, (top + bottom) / 2, radius!!, paint)
    }

    fun fadeOut() {
        // Alpha is reset to 1 so the fade always starts from opaque. Only alpha changes, and
        // visibility is left as it is.
        alpha = 1f
        animate()
                .alpha(0f)
                .setDuration(300)
                .setListener(null)
    }

    fun showAt(left: Int, top: Int, right: Int, bottom: Int, radius: Float? = null, animated: Boolean = true) {
        val location = IntArray(2)
        getLocationOnScreen(location)
        // Subtracting this view's screen position turns screen coordinates into canvas
        // coordinates. For example, left 200 with the view at x 50 gives 150.
        this.left = left - location[0].toFloat()
        this.top = top - location[1].toFloat()
        this.right = right - location[0].toFloat()
        this.bottom = bottom - location[1].toFloat()
        this.radius = radius
        if (animated) {
            // Starting from alpha 0 makes the fade run from fully transparent to opaque over 300
            // ms.
            alpha = 0f
            ViewVisibilityUtils.show(this)
            animate()
                    .alpha(1f)
                    .setDuration(300)
                    .setListener(null)
        } else {
            ViewVisibilityUtils.show(this)
        }
        invalidate()
    }
}
