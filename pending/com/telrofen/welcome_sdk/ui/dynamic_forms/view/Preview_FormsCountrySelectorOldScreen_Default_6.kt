/*
 * Wraps a composable preview call in a two-argument function object. The generic invoke casts its
 * arguments to a Composer and an Int, calls the typed invoke, and returns Unit. The typed invoke
 * passes the composer and a flag value built from the captured changed value to
 * Preview_FormsCountrySelectorOldScreen_Default.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.runtime.Composer

import compose.ChangedFlags

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

// Counters run through every call; the branches they pick depend on their parity.
internal class Preview_FormsCountrySelectorOldScreen_Default_6(private val changed: Int) : Lambda<Any?>(2), Function2<Any?, Any?, Any?>
{
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // seed is never reassigned in this class, so i is always 1 + 73 = 74, parity is 0 and the
        // exception below is not thrown.
        val i = seed + 73
        state = i % 128
        val parity = i % 2
        invoke(p1 as Composer, (p2 as Number).toInt())
        val unit = Unit
        if (parity != 0) {
            throw ArithmeticException("/ by zero")
        }
        val i2 = seed + 17
        state = i2 % 128
        return unit
    }

    fun invoke(composer: Composer, flags: Int) {
        val i1 = seed + 67
        state = i1 % 128
        // With seed fixed at 1, i1 is 68, which is even, so ChangedFlags.update always receives
        // changed with bit 0 set.
        Preview_FormsCountrySelectorOldScreen_Default(composer,
                ChangedFlags.update(if (i1 % 2 != 0) changed else changed or 1))
    }

    companion object {
        private var seed = 1
        private var state = 0
    }
}
