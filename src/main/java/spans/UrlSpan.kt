/*
 * Span that reports its URL link to a listener when clicked; the marked word may differ from it.
 */
package spans

import android.view.View

class UrlSpan(
    color: Int? = null,
    url: String,
    word: String,
    private val listener: UrlClickListener?,
    underline: Boolean = true
) : LinkSpan2(color, url, word, underline) {

    /**
     * Marks the URL itself as the word.
     */
    constructor(color: Int?, url: String, listener: UrlClickListener?) : this(color, url, url, listener, true)

    override fun onClick(tv: View) = listener?.onUrlClick(link) ?: Unit

    interface UrlClickListener {
        fun onUrlClick(url: String)
    }
}
