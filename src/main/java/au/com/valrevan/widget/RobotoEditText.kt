/*
 * An edit text that can hand pasted clipboard text to a listener instead of inserting it.
 */
package au.com.valrevan.widget

import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

open class RobotoEditText(context: Context, attrs: AttributeSet?) :
    AppCompatEditText(context, attrs) {

    var onPasteListener: StringAction? = null

    override fun onTextContextMenuItem(id: Int): Boolean {
        // With a listener and a non-empty clip, the first item's text goes to the listener and
        // true is returned, so the default paste never runs; otherwise the normal paste proceeds.
        if (id == android.R.id.paste) {
            onPasteListener?.let { listener ->
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.primaryClip?.let { clip ->
                    if (clip.itemCount > 0) {
                        clip.getItemAt(0).coerceToText(context)?.let {
                            listener.run(it.toString())
                        }
                        return true
                    }
                }
            }
        }
        return super.onTextContextMenuItem(id)
    }
}
