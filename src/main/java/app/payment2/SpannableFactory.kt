package app.payment2

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import androidx.core.content.ContextCompat
import app.res.DimenIds
import app.res.DrawableIds

object SpannableFactory {

    /**
     * Builds a [Spannable] with a specified [text] value.
     * When called without a value, a single-character [Spannable] holding the placeholder
     * drawable as an image span is returned, or an empty one if the drawable can't be loaded.
     */
    fun buildSpannable(context: Context, text: String?): Spannable {
        var app = text?.let { SpannableStringBuilder(it) }
        if (app == null) {
            val drawable = ContextCompat.getDrawable(context, DrawableIds.placeholder)?.also {
                val size = context.resources.getDimensionPixelOffset(DimenIds.placeholderSize)
                // ImageSpan draws the drawable at its bounds, so without this it would draw at
                // zero size.
                it.setBounds(0, 0, size, size)
            }
            app = drawable?.let {
                SpannableStringBuilder(" ").apply {
                    // The span covers the single space at 0..1, which stands in for the image.
                    setSpan(ImageSpan(it), 0, 1,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                }
            } ?: SpannableStringBuilder("")
        }
        return app
    }
}
