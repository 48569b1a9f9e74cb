package spans

import android.content.Context
import android.text.style.TextAppearanceSpan

/**
 * Styles text but is not clickable. Because it is not a LinkSpan2, it has no color or underline
 * handling.
 */
class WordStyleSpan
/**
 * Initializes a new instance of the WordStyleSpan class with the text appearance resource id
 * specified by `appearance`, from the specified `context`.
 * @param context Context the appearance is resolved from.
 * @param appearance Text appearance resource id.
 * @param words The word this span applies to.
 */
    (context: Context, appearance: Int, words: String) :
    TextAppearanceSpan(context, appearance), LinkSpan {

    // SpanHighlighter uses this to find where the appearance applies.
    override val word: String = words
}
