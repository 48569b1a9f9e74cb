/*
 * Measures an image view to the smaller of its offered width and the gift card maximum-width
 * dimension, ignoring the height spec and the spec modes. It then sets the height from a fixed
 * ratio of that width.
 */
package au.com.valrevan.mfa.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.res2.ColorResources

class GiftCardFixAspectRatioImageView constructor(context: Context, attrs: AttributeSet) :
    AppCompatImageView(context, attrs) {

    init {
        init()
    }

    private fun init() {
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = MeasureSpec.getSize(widthMeasureSpec)
        val h = resources.getDimensionPixelOffset(ColorResources.giftCardMaxWidth)
        // With 400px offered and a 360px cap, the width is 360 and the height is 227.
        val maxWidth = Math.min(w, h)
        // Height follows the gift card's fixed height-to-width ratio
        val height = (maxWidth * 0.63142294f).toInt()
        this.setMeasuredDimension(maxWidth, height)
    }

    companion object
}
