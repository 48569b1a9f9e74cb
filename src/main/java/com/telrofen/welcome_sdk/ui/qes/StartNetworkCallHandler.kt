/*
 * A one-argument function object that accepts a ResponseSignDocument and reads nothing from it;
 * each call only advances its private counters.
 */
package com.telrofen.welcome_sdk.ui.qes

import com.telrofen.welcome_sdk.data.remote.beans.ResponseSignDocument
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object StartNetworkCallHandler : Lambda<Any?>(1),
    Function1<Any?, Any?> {

    /**
     * Untyped Function1 entry: the cast makes any other argument type throw ClassCastException,
     * and Unit is returned after the typed invoke.
     */
    override fun invoke(o: Any?): Any? {
        val i = counterB + 89
        counterA = i % 128
        val i1 = i % 2
        invoke(o as ResponseSignDocument)
        if (i1 != 0) {
            val a = Unit
            throw NullPointerException()
        }
        val a = Unit
        val i2 = counterB + 15
        counterA = i2 % 128
        if (i2 % 2 != 0) {
            throw NullPointerException()
        }
        return a
    }

    fun invoke(document: ResponseSignDocument) {
        val i = counterA + 49
        counterB = i % 128
        if (i % 2 == 0) {
            val i1 = 1 / 0
        }
        val i1 = counterA + 109
        counterB = i1 % 128
        if (i1 % 2 == 0) {
            throw NullPointerException()
        }
    }

    // Counters that only drive the opaque branch conditions.
    private var counterA: Int = 0
    private var counterB = 1

    /**
     * Runs once on first access, after both counters are initialised because initializers run in
     * textual order, so counterB becomes 27 % 128 = 27.
     */
    init {
        val i = counterA + 27
        counterB = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
    }
}
