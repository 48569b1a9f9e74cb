/*
 * A shared two-argument function object exposed as INSTANCE. The generic invoke casts both
 * arguments to String, calls the typed invoke and returns Unit. seed is never reassigned, so it
 * stays 1 and every check reads the same values.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

// Counters run through every call; the branches they pick depend on their parity.
internal class Preview_FormsCountrySelectorScreen_Selected_3 : Lambda<Any?>(2), Function2<Any?, Any?, Any?>
{
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val i = seed + 63
        state = i % 128
        // i is always 64, so parity is 0 and the exception after the call is not thrown.
        val parity = i % 2
        invoke(p1 as String, p2 as String)
        if (parity != 0) {
            throw NullPointerException()
        }
        return Unit
    }

    fun invoke(s: String, s1: String) {
        // i is always 2, which is even, so state is set to 2 and nothing is thrown.
        val i = seed + 1
        state = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
    }

    companion object {
        private var seed = 1

        @JvmField
        val INSTANCE = Preview_FormsCountrySelectorScreen_Selected_3()

        private var state = 0

        init {
            // i is 1 + 67 = 68, so state becomes 68 and the throw is skipped.
            val i = seed + 67
            state = i % 128
            if (i % 2 != 0) {
                throw NullPointerException()
            }
        }
    }
}
