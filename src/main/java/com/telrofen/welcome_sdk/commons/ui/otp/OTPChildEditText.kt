/*
 * Keeps an edit text from showing anything of its own: each constructor runs configure, which
 * hides the cursor, makes the text transparent, removes the background and turns off selection.
 * Any later attempt to place the selection anywhere but a caret at the end of the text is pushed
 * back to the end.
 */
package com.telrofen.welcome_sdk.commons.ui.otp

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

internal class OTPChildEditText : AppCompatEditText {
    constructor(context: Context) : super(context) {
        configure(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        configure(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        configure(context)
    }

    /**
     * All three constructors call this, so the widget looks the same whether built in code or
     * inflated from XML with or without a style attribute.
     */
    private fun configure(context: Context) {
        isCursorVisible = false
        setTextColor(context.resources.getColor(android.R.color.transparent))
        setBackgroundDrawable(null)
        setInputType(4096)
        setSelectAllOnFocus(false)
        setTextIsSelectable(false)
    }

    public override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        // always set cursor position to end of text
        val text = text
        // A null text or a caret already at the end passes straight to super; any other range is
        // replaced, and the early return keeps super from being told about the rejected range.
        if (text != null && (selStart != text.length || selEnd != text.length)) {
            setSelection(text.length, text.length)
            return
        }
        super.onSelectionChanged(selStart, selEnd)
    }
}
