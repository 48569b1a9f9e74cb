package com.telrofen.welcome_sdk.ui.ekyc

import android.text.InputFilter
import android.text.Spanned

/**
 * Only allows capital letters to be entered.
 */
class CapitalLetterOnlyInputFilter : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        for (i in start until end) {
            val c = source[i]
            // Only allow uppercase letters
            if (!Character.isLetter(c) || !Character.isUpperCase(c)) {
                return ""
            }
        }
        return null // Accept the input
    }
}
