package ripple

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.SystemClock
import android.view.View
import kotlin.math.hypot

/**
 * The press ripple of a keypad key: a circle in the given colour that grows from the view's centre
 * to its corners while it fades out. The view calls [start] on a press and [draw] on each frame;
 * [draw] returns true while the ripple still has frames to show.
 */
class RippleEffect(private val view: View, private val color: Int) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var startTime = -1L

    fun start() {
        startTime = SystemClock.uptimeMillis()
    }

    fun draw(canvas: Canvas): Boolean {
        if (startTime < 0) {
            return false
        }
        val fraction = (SystemClock.uptimeMillis() - startTime).toFloat() / DURATION_MS
        if (fraction >= 1f) {
            startTime = -1L
            return false
        }
        val maxRadius = hypot(view.width / 2f, view.height / 2f)
        paint.color = Color.argb(
            (Color.alpha(color) * (1f - fraction)).toInt(),
            Color.red(color), Color.green(color), Color.blue(color)
        )
        canvas.drawCircle(view.width / 2f, view.height / 2f, maxRadius * fraction, paint)
        return true
    }

    private companion object {
        const val DURATION_MS = 300L
    }
}
