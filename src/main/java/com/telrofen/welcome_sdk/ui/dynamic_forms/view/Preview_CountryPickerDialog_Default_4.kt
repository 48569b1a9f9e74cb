/*
 * A one-argument function object shared through INSTANCE. The generic invoke casts its argument to
 * String, runs the typed invoke, and returns Unit, while both methods step the shared seed and
 * state counters modulo 128.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

// Counters run through every call; the branches they pick depend on their parity.
internal class Preview_CountryPickerDialog_Default_4 : Lambda<Any?>(1), Function1<Any?, Any?>
{
    override fun invoke(p1: Any?): Any? {
        val i = seed + 15
        state = i % 128
        invoke(p1 as String)
        val unit = Unit
        val i2 = seed + 89
        state = i2 % 128
        // An odd seed plus 89 is even, so this throw is skipped; with seed 113, state becomes 202
        // % 128 = 74.
        if (i2 % 2 != 0) {
            throw NullPointerException()
        }
        return unit
    }

    fun invoke(s: String) {
        val i = seed + 43
        state = i % 128
        // seed stays odd from the init block on, so seed + 43 is even and this throw is not
        // reached; for seed 117, i is 160 and state becomes 32.
        if (i % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        val i1 = state + 81
        seed = i1 % 128
        // state is even here, so i1 is odd and seed stays odd: 32 + 81 gives seed 113.
        if (i1 % 2 == 0) {
            throw NullPointerException()
        }
    }

    companion object {
        private var state = 0
        private var seed = 1

        @JvmField
        val INSTANCE = Preview_CountryPickerDialog_Default_4()

        /**
         * This runs after state and seed get their initial values, so i is 0 + 117 = 117. seed
         * becomes 117, and the odd value skips the throw.
         */
        init {
            val i = state + 117
            seed = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
        }
    }
}
