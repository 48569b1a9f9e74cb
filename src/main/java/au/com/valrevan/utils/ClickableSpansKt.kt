/*
 * Builds text in which one phrase is clickable, coloured and optionally underlined, and forwards
 * clicks to a View.OnClickListener; createClickableText wraps the text and delegates to
 * applyClickableSpan.
 */
package au.com.valrevan.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorInt

fun createClickableText(
    text: String,
    phrase: String,
    @ColorInt color: Int,
    setUnderline: Boolean = false,
    listener: View.OnClickListener
): SpannableString {
    val span = SpannableString(text)
    applyClickableSpan(span, phrase, color, setUnderline, listener)
    return span
}

/**
 * Makes the first occurrence of [phrase] in [spannableString] clickable
 */
fun applyClickableSpan(
    spannableString: SpannableString,
    phrase: String,
    @ColorInt color: Int,
    setUnderline: Boolean,
    listener: View.OnClickListener
): SpannableString {
    val clickableSpan = object : ClickableSpan() {
        override fun onClick(view: View) {
            listener.onClick(view)
        }
        // This runs on each draw, so the span's colour and underline replace the paint settings
        // for that range.
        override fun updateDrawState(ds: TextPaint) {
            ds.color = color
            ds.isUnderlineText = setUnderline
        }
    }

    return spannableString.also {
        // The phrase must occur in the text, because a miss gives -1 and setSpan rejects that
        // range; for example, 'Read our terms' with 'terms' spans 9 to 14.
        val startAtIndex = it.indexOf(phrase)
        val endAtIndex = startAtIndex + phrase.length
        // The span is set on the passed object itself, which is also the one returned.
        it.setSpan(clickableSpan, startAtIndex, endAtIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
