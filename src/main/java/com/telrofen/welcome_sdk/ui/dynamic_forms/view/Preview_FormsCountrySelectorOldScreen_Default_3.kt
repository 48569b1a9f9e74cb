/*
 * A shared two-argument function object exposed as INSTANCE. The generic invoke casts both
 * arguments to String, calls the typed invoke and returns Unit; neither invoke has a branch, and
 * both only rewrite seed and state modulo 128.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

// Counters run through every call; the branches they pick depend on their parity.
internal class Preview_FormsCountrySelectorOldScreen_Default_3 : Lambda<Any?>(2), Function2<Any?, Any?, Any?>
{
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val i = state + 3
        seed = i % 128
        invoke(p1 as String, p2 as String)
        val unit = Unit
        // This reads the seed the typed invoke left behind: 21 + 121 = 142 makes state 14.
        val i2 = seed + 121
        state = i2 % 128
        return unit
    }

    fun invoke(s: String, s1: String) {
        val i = state + 57
        seed = i % 128
        // This overwrites the seed set just above, so only state + 101 survives; from state 48,
        // seed becomes 149 % 128 = 21.
        val i2 = state + 101
        seed = i2 % 128
    }

    companion object {
        private var seed = 1

        @JvmField
        val INSTANCE = Preview_FormsCountrySelectorOldScreen_Default_3()

        private var state = 0

        init {
            // seed is still 1, so i is 48, state becomes 48 and the odd-value throw is skipped.
            val i = seed + 47
            state = i % 128
            if (i % 2 != 0) {
                throw NullPointerException()
            }
        }
    }
}
