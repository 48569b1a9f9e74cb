/*
 * A shared one-argument function object exposed as INSTANCE. Its generic invoke casts to String,
 * calls the typed invoke, and returns Unit; the two methods pass parity between seed and state so
 * each call leaves seed odd.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

// Counters run through every call; the branches they pick depend on their parity.
internal class Preview_FormsCountrySelectorOldScreen_Default_1 : Lambda<Any?>(1), Function1<Any?, Any?>
{
    override fun invoke(p1: Any?): Any? {
        val i = seed + 99
        state = i % 128
        invoke(p1 as String)
        val unit = Unit
        // An even state plus 91 is odd, which keeps seed odd for the next call: 100 + 91 = 191
        // gives seed 63.
        val i2 = state + 91
        seed = i2 % 128
        return unit
    }

    fun invoke(s: String) {
        val i = seed + 21
        state = i % 128
        // seed is odd on entry, so i is even and nothing is thrown; seed 79 gives state 100.
        if (i % 2 != 0) {
            throw NullPointerException()
        }
    }

    companion object {
        private var state = 0
        private var seed = 1

        @JvmField
        val INSTANCE = Preview_FormsCountrySelectorOldScreen_Default_1()

        /**
         * Starting from state 0, i is 79, so seed becomes 79 and the even-value throw is skipped.
         */
        init {
            val i = state + 79
            seed = i % 128
            if (i % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
        }
    }
}
