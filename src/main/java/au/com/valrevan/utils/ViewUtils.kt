package au.com.valrevan.utils

import android.content.res.Resources
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.DisplayMetrics
import android.view.View
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat

object ViewUtils {
    private val attrIds = intArrayOf(R.attr.applyMatchParent)
    /**
     * Lazy and from system resources, so these are whole-device metrics read once; later changes
     * are not seen here, while dp reads density afresh on each call.
     */
    private val displayMetrics: DisplayMetrics by lazy { Resources.getSystem().displayMetrics }


    /***
     * This resets a View's transform properties
     * @param v The target to reset
     */
    fun resetViewTransform(v: View) {
        v.alpha = 1.0f
        v.scaleY = 1.0f
        v.scaleX = 1.0f
        v.translationY = 0.0f
        v.translationX = 0.0f
        v.rotation = 0.0f
        v.rotationY = 0.0f
        v.rotationX = 0.0f
        // The pivot goes at the centre of the measured size; before a measure pass both sizes are
        // 0, so it sits at the origin.
        v.pivotY = (v.measuredHeight / 2).toFloat()
        v.pivotX = (v.measuredWidth / 2).toFloat()
        ViewCompat.animate(v).setInterpolator(null).setStartDelay(0L)
    }

    /***
     * This creates a RoundedRectangle Path
     * @param left left of the rectangle
     * @param top top of the rectangle
     * @param right right of the rectangle
     * @param bottom bottom of the rectangle
     * @param rx top and bottom radius of the rectangle
     * @param ry left and right radius of the rectangle
     * @return Path that allowed a clip of a round rectangle
     */
    fun createRoundedRectPath(left: Float, top: Float, right: Float, bottom: Float, rx: Float, ry: Float): Path {
        val path = Path()
        // Negative radii clamp to 0 and radii over half a side clamp to half: with width 100 and
        // rx 80, rx becomes 50, strLong is 0 and the ends are fully round.
        var translatedRx = if (rx < 0f) 0f else rx
        var translatedRy = if (ry < 0f) 0f else ry
        val clippedWidth = (right - left)
        val clippedHeight = (bottom - top)
        if (translatedRx > (clippedWidth / 2f)) translatedRx = (clippedWidth / 2f)
        if (translatedRy > (clippedHeight / 2f)) translatedRy = (clippedHeight / 2f)
        val strLong = clippedWidth - (2f * translatedRx)
        val strTall = clippedHeight - (2f * translatedRy)
        path.apply {
            // Starts on the right edge below the top-right corner and runs anticlockwise on
            // screen, each curve using its corner point as the control point.
            moveTo(right, top + translatedRy)
            rQuadTo(0f, -translatedRy, -translatedRx, -translatedRy) // top right
            rLineTo(-strLong, 0f)
            rQuadTo(-translatedRx, 0f, -translatedRx, translatedRy) // top left
            rLineTo(0f, strTall)
            rQuadTo(0f, translatedRy, translatedRx, translatedRy) // bottom left
            rLineTo(strLong, 0f)
            rQuadTo(translatedRx, 0f, translatedRx, -translatedRy) // bottom right
            rLineTo(0f, -strTall)
            close()
        }
        return path
    }

    /***
     * This creates a RoundedRectangle Path
     * @param rect the rectangle
     * @param radius the radius of the corners
     * @return Path that allowed a clip of a round rectangle
     */
    fun createRoundedRect(rect: RectF, radius: Float) =
        createRoundedRectPath(rect.left, rect.top, rect.right, rect.bottom, radius, radius)

    // Multiplies by the system display density
    val Float.dp: Float
        get() = this * Resources.getSystem().displayMetrics.density

    // Divides by the system display density
    val Number.px: Float
        get() = toFloat() / displayMetrics.density

    fun getScreenRectDp(): RectF {
        val rect = getScreenRect()
        return RectF(0f, 0f, rect.right.px, rect.bottom.px)
    }

    fun getScreenRect(): Rect {
        val metrics = displayMetrics
        return Rect(0, 0, metrics.widthPixels, metrics.heightPixels)
    }

    fun applyAlpha(color: Int, alpha: Float): Int {
        // Maps 0..1 to 0..255 by truncation, so 0.5 gives 127; setAlphaComponent throws for values
        // outside 0..255.
        val a = (alpha * 255).toInt()
        return ColorUtils.setAlphaComponent(color, a)
    }

    /**
     * Alpha is masked off, so 0x80FF0000 gives "#FF0000".
     */
    fun colorToHex(color: Int): String = String.format("#%06X", color and 0xffffff)

}
