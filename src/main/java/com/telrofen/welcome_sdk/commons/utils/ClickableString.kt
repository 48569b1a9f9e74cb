package com.telrofen.welcome_sdk.commons.utils

import android.text.SpannableString

/**
 * Builds the spannable text of a tappable label from its arguments (the context and the text); the
 * label's view handles the tap.
 */
object ClickableString {

    @JvmStatic
    fun createSpannable(args: Array<Any>, first: Int, second: Int, seed: Int): Any =
        SpannableString(args[1] as CharSequence)
}
