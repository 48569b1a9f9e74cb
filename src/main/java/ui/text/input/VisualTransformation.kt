/*
 * A single-method interface that turns text into TransformedText, so a lambda can implement it.
 * None returns the input unchanged with OffsetMapping.Identity, so every offset maps to itself.
 */
package ui.text.input

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping

fun interface VisualTransformation {
    fun filter(text: AnnotatedString): TransformedText

    companion object {

        val None: VisualTransformation = VisualTransformation { text -> wrap(text) }

        private fun wrap(text: AnnotatedString): TransformedText {
            return TransformedText(text, OffsetMapping.Identity)
        }
    }
}
