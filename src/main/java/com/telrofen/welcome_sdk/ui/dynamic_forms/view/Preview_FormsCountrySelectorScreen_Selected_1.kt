/*
 * A shared one-argument function object exposed as INSTANCE. The generic invoke casts to String,
 * calls the typed invoke and returns Unit; it takes parity from state before the call and throws
 * afterwards only if that parity was even.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

// Counters run through every call; the branches they pick depend on their parity.
internal class Preview_FormsCountrySelectorScreen_Selected_1 : Lambda<Any?>(1), Function1<Any?, Any?>
{
    override fun invoke(p1: Any?): Any? {
        val i = state + 117
        seed = i % 128
        // state starts at 0 and stays even, so i is odd and no exception follows; the first call
        // gives seed 117.
        val parity = i % 2
        invoke(p1 as String)
        if (parity == 0) {
            throw NullPointerException()
        }
        val unit = Unit
        // 26 + 23 sets seed to 49 for the next call.
        val i2 = state + 23
        seed = i2 % 128
        return unit
    }

    fun invoke(s: String) {
        // An odd seed plus 37 is even, which keeps state even: 117 + 37 = 154 gives state 26, then
        // seed 99.
        val i = seed + 37
        state = i % 128
        val i2 = state + 73
        seed = i2 % 128
    }

    companion object {
        private var state = 0
        private var seed = 1

        @JvmField
        val INSTANCE = Preview_FormsCountrySelectorScreen_Selected_1()

        init {
            // state is 0, so seed becomes 125.
            val i = state + 125
            seed = i % 128
        }
    }
}
