/*
 * Validation helpers that read an EditText's current text.
 */
package com.telrofen.welcome_sdk.commons.extensions

import android.util.Patterns
import android.widget.EditText

fun EditText.isValidEmail(): Boolean {
    // The length check runs first, so empty text never reaches the pattern matcher.
    return text.length > 0 && Patterns.EMAIL_ADDRESS.matcher(text).matches()
}

fun EditText.isNotEmpty(): Boolean {
    return text.isNotEmpty()
}
