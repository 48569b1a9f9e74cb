/*
 * A shared one-argument function object exposed as INSTANCE. Its generic invoke casts to String,
 * calls the typed invoke and returns Unit; the parity that can trigger a throw is taken before the
 * call and tested after it.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

// Counters run through every call; the branches they pick depend on their parity.
internal class Preview_FormsCountrySelectorOldScreen_Default_5 : Lambda<Any?>(1), Function1<Any?, Any?>
{
    override fun invoke(p1: Any?): Any? {
        val i = seed + 89
        state = i % 128
        // This throws only when seed is even. seed starts at 73 and stays odd, since an odd seed +
        // 89 gives an even state and an even state + 43 gives an odd seed, so parity is 0 here.
        val parity = i % 2
        invoke(p1 as String)
        val unit = Unit
        if (parity != 0) {
            throw ArithmeticException("/ by zero")
        }
        return unit
    }

    fun invoke(s: String) {
        val i = state + 63
        seed = i % 128
        // This replaces the seed written just above; from state 34, seed becomes 77.
        val i2 = state + 43
        seed = i2 % 128
    }

    companion object {
        private var state = 0
        private var seed = 1

        @JvmField
        val INSTANCE = Preview_FormsCountrySelectorOldScreen_Default_5()

        init {
            // seed becomes 0 + 73 = 73, an odd value.
            val i = state + 73
            seed = i % 128
        }
    }
}
