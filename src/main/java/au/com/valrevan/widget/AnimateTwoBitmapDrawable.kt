package au.com.valrevan.widget

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/**
 * Cross-fades from [first] to [second] as LoginSeekBar's state moves from 0 to 1: at progress 0
 * only the first bitmap shows, at 1 only the second.
 */
class AnimateTwoBitmapDrawable(private val first: Bitmap, private val second: Bitmap) : Drawable() {
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)
    private var progress = 0f

    fun setProgress(progress: Float) {
        this.progress = progress.coerceIn(0f, 1f)
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        paint.alpha = ((1 - progress) * 255).toInt()
        canvas.drawBitmap(first, null, bounds, paint)
        paint.alpha = (progress * 255).toInt()
        canvas.drawBitmap(second, null, bounds, paint)
    }

    override fun setAlpha(alpha: Int) = Unit

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
