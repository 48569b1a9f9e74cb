/*
 * Adds applyIf, which chains the applicator's modifier onto this one only when condition is true;
 * otherwise it returns this unchanged.
 */
package com.telrofen.welcome_sdk.commons.extensions

import androidx.compose.ui.Modifier

private var counterA: Int = 0
private var counterB: Int = 1

fun Modifier.applyIf(condition: Boolean, applicator: (Modifier) -> Modifier): Modifier {
    val i = counterA + 63
    counterB = i % 128
    val i1 = i % 2
    if (condition) {
        val i2 = counterB + 105
        counterA = i2 % 128
        if (i2 % 2 == 0) {
            // The applicator receives the empty Modifier companion rather than the receiver, so
            // its output is appended with then instead of replacing the chain.
            return then(applicator(Modifier))
        }
        val modifier = then(applicator(Modifier))
        val i3 = 19 / 0
        return modifier
    }
    val i2 = counterA + 97
    counterB = i2 % 128
    if (i2 % 2 == 0) {
        throw NullPointerException()
    }
    return this
}
