/*
 * A shared one-argument function object exposed as INSTANCE. The generic invoke casts to String,
 * calls the typed invoke and returns Unit, and the methods alternate writes between seed and state
 * so state stays even.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

// Counters run through every call; the branches they pick depend on their parity.
internal class Preview_FormsCountrySelectorOldScreen_Default_2 : Lambda<Any?>(1), Function1<Any?, Any?>
{
    override fun invoke(p1: Any?): Any? {
        val i = state + 125
        seed = i % 128
        invoke(p1 as String)
        val unit = Unit
        // With state 78, i2 is 153 and seed becomes 25.
        val i2 = state + 75
        seed = i2 % 128
        return unit
    }

    fun invoke(s: String) {
        val i = state + 41
        seed = i % 128
        val i2 = seed + 31
        state = i2 % 128
        // An even state plus 41 gives an odd seed, and an odd seed plus 31 is even, so state stays
        // even and this throw is skipped; from state 6, seed becomes 47 and state becomes 78.
        if (i2 % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    companion object {
        private var seed = 1

        @JvmField
        val INSTANCE = Preview_FormsCountrySelectorOldScreen_Default_2()

        /**
         * state is declared after INSTANCE, so its initializer runs after the instance is built
         * and before the init block.
         */
        private var state = 0

        init {
            // seed is 1 here, so i is 6, state becomes 6 and the odd-value throw is skipped.
            val i = seed + 5
            state = i % 128
            if (i % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
        }
    }
}
