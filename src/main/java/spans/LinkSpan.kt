package spans

/** A span that SpanHighlighter places over the first occurrence of [word] in a text. */
interface LinkSpan {
    val word: String
}
