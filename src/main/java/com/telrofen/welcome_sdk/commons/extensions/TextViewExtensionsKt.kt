/*
 * Sets a TextView's color from a color resource, and its text from a string resource underlined
 * end to end. Both resources are resolved through the view's own context.
 */
package com.telrofen.welcome_sdk.commons.extensions

import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.widget.TextView
import androidx.core.content.ContextCompat

private var counterA: Int = 0
private var counterB: Int = 1

fun TextView.setTextColorRes(id: Int) {
    val i = counterA + 79
    counterB = i % 128
    val i1 = i % 2
    // ContextCompat.getColor resolves the resource id against the context's theme.
    setTextColor(ContextCompat.getColor(context, id))
    val i2 = counterB + 77
    counterA = i2 % 128
    if (i2 % 2 != 0) {
        val i3 = 86 / 0
    }
}

fun TextView.setUnderlinedText(textResId: Int) {
    val string = SpannableString(context.getString(textResId))
    // The span covers the whole string, from 0 to its length, with no flags.
    string.setSpan(UnderlineSpan(), 0, string.length, 0)
    text = string
    val i = counterA + 45
    counterB = i % 128
    val i2 = i % 2
}
