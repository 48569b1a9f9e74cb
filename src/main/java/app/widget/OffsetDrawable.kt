/*
 * Wraps another drawable and draws it shifted vertically, reporting the wrapped drawable's
 * intrinsic size as its own. wrap gives both the same offset bounds, applies or clears a tint, and
 * returns the wrapper.
 */
package app.widget

import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

class OffsetDrawable(private val wrapped: Drawable) : BitmapDrawable() {

    override fun draw(canvas: Canvas) {
        // The shift is half the wrapped height minus half the canvas height: a 48 tall canvas and
        // a 24 tall drawable move it up by 12.
        val scale = canvas.height / 2F
        val offset = wrapped.intrinsicHeight / 2F
        canvas.save()
        canvas.translate(0F, (-scale) + offset)
        wrapped.draw(canvas)
        canvas.restore()
    }

    override fun getIntrinsicHeight() = wrapped.intrinsicHeight

    override fun getIntrinsicWidth() = wrapped.intrinsicWidth

    companion object {
        fun wrap(
            drawable: Drawable,
            tint: Int? = null,
            offset: Int = 0): OffsetDrawable {
            drawable.setBounds(0, offset, drawable.intrinsicWidth, drawable.intrinsicHeight + offset)
            // A null tint clears any existing tint list instead of keeping it.
            if (tint == null) drawable.setTintList(null) else drawable.setTint(tint)

            val bd = OffsetDrawable(drawable)
            bd.setBounds(0, offset, drawable.intrinsicWidth, drawable.intrinsicHeight + offset)
            return bd
        }
    }
}
