/*
 * A shared one-argument function object exposed as INSTANCE. The generic invoke casts to String,
 * calls the typed invoke and returns Unit, and the counters pass parity back and forth so that
 * state stays even between calls.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

// Counters run through every call; the branches they pick depend on their parity.
internal class Preview_FormsCountrySelectorScreen_Selected_5 : Lambda<Any?>(1), Function1<Any?, Any?>
{
    override fun invoke(p1: Any?): Any? {
        // From state 12, seed becomes 69.
        val i = state + 57
        seed = i % 128
        invoke(p1 as String)
        val unit = Unit
        // 17 + 115 = 132 gives state 4, which is again even.
        val i2 = seed + 115
        state = i2 % 128
        return unit
    }

    fun invoke(s: String) {
        val i = state + 5
        seed = i % 128
        val i2 = seed + 29
        state = i2 % 128
        // An even state plus 5 gives an odd seed, and an odd seed plus 29 is even, so this throw
        // is skipped: from state 12, seed becomes 17 and state becomes 46.
        if (i2 % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    companion object {
        private var seed = 1

        @JvmField
        val INSTANCE = Preview_FormsCountrySelectorScreen_Selected_5()

        private var state = 0

        init {
            // seed is 1, so state becomes 12.
            val i = seed + 11
            state = i % 128
        }
    }
}
