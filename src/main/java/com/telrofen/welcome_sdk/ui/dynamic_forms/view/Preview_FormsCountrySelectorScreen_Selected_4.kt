/*
 * A shared two-argument function object exposed as INSTANCE. The generic invoke casts its
 * arguments to a String and a FormsCountrySelectorUiState.CountryUiState, calls the typed invoke
 * and returns Unit, and it throws only when state was odd on entry.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

// Counters run through every call; the branches they pick depend on their parity.
internal class Preview_FormsCountrySelectorScreen_Selected_4 : Lambda<Any?>(2), Function2<Any?, Any?, Any?>
{
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val i = state + 63
        seed = i % 128
        // This parity is taken before the typed invoke changes state; state 0 gives i 63, an odd
        // parity, so no exception follows.
        val parity = i % 2
        invoke(p1 as String, p2 as FormsCountrySelectorUiState.CountryUiState)
        val unit = Unit
        if (parity == 0) {
            throw ArithmeticException("/ by zero")
        }
        // 30 + 27 sets seed to 57.
        val i2 = state + 27
        seed = i2 % 128
        return unit
    }

    fun invoke(s: String, country: FormsCountrySelectorUiState.CountryUiState) {
        // This adds 30 to state in two steps, so an even state stays even: state 0 gives seed 11
        // and state 30.
        val i = state + 11
        seed = i % 128
        val i2 = seed + 19
        state = i2 % 128
    }

    companion object {
        private var state = 0
        private var seed = 1

        @JvmField
        val INSTANCE = Preview_FormsCountrySelectorScreen_Selected_4()

        init {
            // state is 0, so i is 39, seed becomes 39 and the even-value throw is skipped.
            val i = state + 39
            seed = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
        }
    }
}
