/*
 * Material text input field whose paste can be taken over: onTextContextMenuItem intercepts only
 * the paste menu action, reads the primary clip and sends the first item's text to
 * onPasteListener. Without a listener, or when the clip has no content, it falls through to the
 * normal handling.
 */
package au.com.valrevan.view.styledtextview

import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import au.com.valrevan.widget.StringAction
import com.google.android.material.textfield.TextInputEditText

class TextInputRobotoEditText(context: Context, attrs: AttributeSet?)
    : TextInputEditText(context, attrs) {

    var onPasteListener: StringAction? = null

    // With a paste listener set, clipboard text goes to the listener instead of the field
    override fun onTextContextMenuItem(id: Int): Boolean =
        if (id == android.R.id.paste) {
            val listener = onPasteListener

            if (listener != null) {
                val clipboardManager =
                    context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

                val clipText = clipboardManager.primaryClip
                val clipItemCount = clipText?.itemCount

                // An absent or empty clip uses the standard paste.
                if (clipText != null && clipItemCount != null && clipItemCount > 0) {
                    val text = clipText.getItemAt(0).coerceToText(context)

                    text?.let {
                        listener.run(it.toString())
                    }
                    // Reports the paste as handled even when the text is null, so in that case the
                    // field receives nothing.
                    true
                } else {
                    super.onTextContextMenuItem(id)
                }
            } else {
                super.onTextContextMenuItem(id)
            }
        } else {
            super.onTextContextMenuItem(id)
        }
}
