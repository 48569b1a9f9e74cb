package font

import android.graphics.Typeface
import androidx.annotation.RequiresApi
import androidx.compose.ui.text.font.FontSynthesis

// Written: the helpers that synthesizeTypeface calls beside it. The library keeps its own forms of
// them internal.

/**
 * Whether a missing weight may be faked: All or Weight.
 */
val FontSynthesis.shouldSynthesizeBold: Boolean
    get() = this == FontSynthesis.All || this == FontSynthesis.Weight

/**
 * Whether a missing italic may be faked: All or Style.
 */
val FontSynthesis.shouldSynthesizeStyle: Boolean
    get() = this == FontSynthesis.All || this == FontSynthesis.Style

/**
 * The Typeface style flag for a bold and italic choice.
 */
fun typefaceStyle(isBold: Boolean, isItalic: Boolean): Int = when {
    isBold && isItalic -> Typeface.BOLD_ITALIC
    isBold -> Typeface.BOLD
    isItalic -> Typeface.ITALIC
    else -> Typeface.NORMAL
}

/**
 * Builds a Typeface of any weight and slant from another, which Typeface does from API 28.
 */
object VariableTypefaceCompat {
    val impl: Api28 = Api28

    @RequiresApi(28)
    object Api28 {
        fun create(typeface: Typeface, weight: Int, italic: Boolean): Typeface =
            Typeface.create(typeface, weight, italic)
    }
}
