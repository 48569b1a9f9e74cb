package spans

import android.text.SpannableString

object SpanHighlighter {
    /**
     * Spans the string with words to spans.
     * @param [string] The string to span.
     * @param [items] The words to add as a span.
     * @return [SpannableString] with all defined [items] spanned within the [string].
     * @throws [IllegalArgumentException] if [items] is empty.
     */
    @JvmStatic
    fun highlight(string: String, items: List<LinkSpan>): SpannableString {
        // An empty vararg call through highlightAll also ends up here and throws.
        if (items.isEmpty()) {
            throw IllegalArgumentException("items can not be null or empty")
        }

        val spannedText = SpannableString(string)
        for (item in items) {
            // Only the first occurrence of each word is spanned, because indexOf returns the
            // earliest match. Words that are absent are skipped silently.
            if (string.contains(item.word)) {
                val length = item.word.length
                val startIndex = string.indexOf(item.word)
                val endIndex = startIndex + length

                // Spans from different items may overlap, since each item is placed independently.
                spannedText.setSpan(item, startIndex, endIndex, 0)
            }
        }

        return spannedText
    }

    /**
     * Spans the string with words to spans.
     * @param [string] The string to span.
     * @param [items] The words to add as a span.
     * @return [SpannableString] with all defined [items] spanned within the [string].
     * @throws [IllegalArgumentException] if [items] is empty.
     */
    @JvmStatic
    fun highlightAll(string: String, vararg items: LinkSpan) = highlight(string, items.asList())
}
