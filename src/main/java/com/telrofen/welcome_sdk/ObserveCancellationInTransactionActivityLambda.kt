/*
 * Adapts a one-argument Kotlin function to the onboarding listener: any
 * TransitionActivityCancelled value passed in, null included, leads to listener.onUserCancelled().
 * The companion counters are updated mod 128 around that call.
 */
package com.telrofen.welcome_sdk

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class ObserveCancellationInTransactionActivityLambda(
    private val listener: IncodeWelcome.OnboardingListener): Lambda<Unit>(1), Function1<TransitionActivity.TransitionActivityCancelled?, Unit> {

    companion object {
        private var tock = 0
        private var tick = 1
    }

    private fun notifyCancelled() {
        val step = tick + 93
        tock = step % 128
        if (step % 2 != 0) {
            listener.onUserCancelled()
            throw NullPointerException()
        }
        listener.onUserCancelled()
        val next = tick + 117
        tock = next % 128
    }

    /**
     * The event argument is never read; the call itself is the only signal used.
     */
    override fun invoke(p1: TransitionActivity.TransitionActivityCancelled?) {
        val step = tick + 69
        tock = step % 128
        notifyCancelled()
        val next = tock + 49
        tick = next % 128
    }
}
