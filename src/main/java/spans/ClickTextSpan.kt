/*
 * Clickable span whose link and word are the same text, which a click passes to the listener.
 */
package spans

import android.view.View

class ClickTextSpan(
    color: Int? = null,
    word: String,
    private val onClickTextSpan: ClickTextListener,
    underline: Boolean = true
) : LinkSpan2(color, word, word, underline) {

    override fun onClick(tv: View) = onClickTextSpan.onClickText(link)

    interface ClickTextListener {
        fun onClickText(text: String)
    }
}
