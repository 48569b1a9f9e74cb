/*
 * Provides a singleton error callback that passes each received Throwable to Timber.e, which logs
 * it at error level with its stack trace.
 */
package com.telrofen.welcome_sdk

import kotlin.jvm.internal.Lambda
import timber.log.Timber

internal class IncodeWelcomeHandleModules2 internal constructor() : Lambda<Unit>(1), Function1<Throwable, Unit> {
    companion object {

        /**
         * Counters shared by invoke and logThrowable; each update stores a sum modulo 128, keeping
         * values within 0..127.
         */
        private var slotA: Int = 0
        private var slotB: Int = 1

        @JvmField
        val INSTANCE: IncodeWelcomeHandleModules2

        init {
            INSTANCE = IncodeWelcomeHandleModules2()
            val i = slotA + 47
            slotB = i % 128
            val i2 = i % 2
        }

        private fun logThrowable(max: Throwable) {
            val w = slotA + 49
            slotB = w % 128
            if (w % 2 == 0) {
                Timber.e(max)
                throw NullPointerException()
            }
            Timber.e(max)
        }
    }

    /**
     * Function1 entry point; hands the throwable to logThrowable unchanged.
     */
    override fun invoke(max: Throwable) {
        val i = slotB + 103
        slotA = i % 128
        val x = i % 2
        logThrowable(max)
        val w = slotA + 89
        slotB = w % 128
        val y = w % 2
    }
}
