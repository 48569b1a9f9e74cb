/*
 * A shared two-argument function object exposed as INSTANCE. The generic invoke casts its
 * arguments to a String and a FormsCountrySelectorUiState.CountryUiState, calls the typed invoke
 * and returns Unit; every method only steps seed and state modulo 128, with no branch anywhere.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

// Counters run through every call; the branches they pick depend on their parity.
internal class Preview_FormsCountrySelectorOldScreen_Default_4 : Lambda<Any?>(2), Function2<Any?, Any?, Any?>
{
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val i = seed + 39
        state = i % 128
        invoke(p1 as String, p2 as FormsCountrySelectorUiState.CountryUiState)
        val unit = Unit
        // This runs after the typed invoke, so it sees the updated seed: 21 + 59 makes state 80.
        val i2 = seed + 59
        state = i2 % 128
        return unit
    }

    fun invoke(s: String, country: FormsCountrySelectorUiState.CountryUiState) {
        // From seed 117, i is 236 and state becomes 108; then 108 + 41 sets seed to 21.
        val i = seed + 119
        state = i % 128
        val i2 = state + 41
        seed = i2 % 128
    }

    companion object {
        private var state = 0
        private var seed = 1

        @JvmField
        val INSTANCE = Preview_FormsCountrySelectorOldScreen_Default_4()

        init {
            // state is 0 here, so seed becomes 117.
            val i = state + 117
            seed = i % 128
        }
    }
}
