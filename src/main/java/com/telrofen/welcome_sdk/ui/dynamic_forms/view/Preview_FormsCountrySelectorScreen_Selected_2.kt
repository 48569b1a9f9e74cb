/*
 * A shared one-argument function object exposed as INSTANCE. The generic invoke casts to String,
 * calls the typed invoke and returns Unit; its three parity checks all depend on state staying
 * even and seed staying odd between calls.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

// Counters run through every call; the branches they pick depend on their parity.
internal class Preview_FormsCountrySelectorScreen_Selected_2 : Lambda<Any?>(1), Function1<Any?, Any?>
{
    override fun invoke(p1: Any?): Any? {
        val i = state + 33
        seed = i % 128
        // An even state plus 33 is odd, so the check after the call passes; from state 126, seed
        // becomes 159 % 128 = 31.
        val parity = i % 2
        invoke(p1 as String)
        val unit = Unit
        if (parity == 0) {
            throw ArithmeticException("/ by zero")
        }
        // This uses the seed set before the typed invoke, which writes only state. 31 + 109 = 140
        // gives state 12, which is even, so the last throw is skipped.
        val i2 = seed + 109
        state = i2 % 128
        if (i2 % 2 != 0) {
            throw NullPointerException()
        }
        return unit
    }

    fun invoke(s: String) {
        val i = seed + 83
        state = i % 128
        // This replaces the state written just above. An odd seed plus 15 is even, so nothing is
        // thrown: 31 + 15 makes state 46.
        val i2 = seed + 15
        state = i2 % 128
        if (i2 % 2 != 0) {
            throw NullPointerException()
        }
    }

    companion object {
        private var seed = 1

        @JvmField
        val INSTANCE = Preview_FormsCountrySelectorScreen_Selected_2()

        private var state = 0

        init {
            // seed is 1 here, so i is 126, state becomes 126 and the odd-value throw is skipped.
            val i = seed + 125
            state = i % 128
            if (i % 2 != 0) {
                throw NullPointerException()
            }
        }
    }
}
