package ui.text.input

import ui.text.AnnotatedString

fun interface VisualTransformation {
    fun filter(text: AnnotatedString): TransformedText

    companion object {

        /**
         * Leaves the text unchanged and pairs it with the identity() offset mapping.
         */
        val None: VisualTransformation = VisualTransformation { text -> wrap(text) }

        private fun wrap(text: AnnotatedString): TransformedText {
            return TransformedText(text, CollectionUtilsKt.identity())
        }
    }
}
