package font

import android.graphics.Typeface
import android.os.Build
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight

/**
 * Creates a [Typeface] with fake bold or italic styles when [synthesis] allows it and [font]
 * doesn't provide the requested [weight] or [style].
 */
fun synthesizeTypeface(
    synthesis: FontSynthesis,
    actual: Any,
    font: Font,
    weight: FontWeight,
    style: FontStyle,
): Any? {
    // Any other font object is passed through unchanged, never synthesized.
    if (actual !is Typeface) {
        // Only a Typeface can be synthesized
        return actual
    }

    // Bold is faked only upward, when at least SemiBold is requested from a font lighter than
    // SemiBold. A lighter request from a heavy font is left as is.
    val needsSyntheticBold =
        synthesis.shouldSynthesizeBold &&
            font.weight != weight &&
            weight >= FontWeight.SemiBold &&
            font.weight < FontWeight.SemiBold
    val needsSyntheticItalic =
        synthesis.shouldSynthesizeStyle && (style != font.style)

    if (!needsSyntheticBold && !needsSyntheticItalic) {
        return actual
    }

    return when {
        // The style flags cannot express weights, so synthetic bold is a plain bold flag.
        Build.VERSION.SDK_INT < 28 -> {
            // Below API 28 only the bold and italic style flags can be chosen.
            val isItalic = needsSyntheticItalic && style == FontStyle.Italic
            val targetStyle = typefaceStyle(needsSyntheticBold, isItalic)
            Typeface.create(actual, targetStyle)
        }
        else -> {
            // Keeps the font's own weight and slant unless that aspect is being synthesized.
            val targetWeight = if (needsSyntheticBold) {
                weight.weight
            } else {
                font.weight.weight
            }

            val targetStyle = if (needsSyntheticItalic) {
                style == FontStyle.Italic
            } else {
                font.style == FontStyle.Italic
            }

            VariableTypefaceCompat.impl.create(actual, targetWeight, targetStyle)
        }
    }
}
