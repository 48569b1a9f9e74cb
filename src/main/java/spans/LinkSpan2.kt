/*
 * Base for clickable spans, pairing a link with the word it marks and styling the drawn text.
 */
package spans

import android.text.TextPaint
import android.text.style.ClickableSpan

abstract class LinkSpan2(
    color: Int?,
    val link: String,
    override val word: String,
    private val underline: Boolean
) : ClickableSpan(), LinkSpan {

    private val color: Int? = color

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = underline
        // A null color keeps the paint's current color.
        color?.let {
            ds.color = it
        }
    }
}
