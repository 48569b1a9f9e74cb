/*
 * Supplies shared RxJava callbacks: a no-op Action and Consumer for subscriptions that need a
 * callback but no handling, and a factory for error consumers that report failures to an
 * onboarding listener. The error consumer keeps the listener given at creation.
 */
package com.telrofen.welcome_sdk.commons.utils

import com.telrofen.welcome_sdk.IncodeWelcome
import timber.log.Timber
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

class RxHelpers {

    companion object {
        // Guard counters updated on every call.
        private var guardState = 1
        private var guardSeed = 0
        private var errorGuardState = 1
        private var errorGuardSeed = 0

        @JvmField
        val EMPTY_ACTION: Action = Action {
            val step = guardState + 93
            guardSeed = step % 128
        }

        @JvmField
        val EMPTY_CONSUMER: Consumer<Any> = Consumer<Any> {
            val step = guardState + 69
            guardSeed = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
        }

        init {
            val step = guardState + 115
            guardSeed = step % 128
        }

        fun errorConsumer(onboardingListener: IncodeWelcome.OnboardingListener?): Consumer<Throwable> {
            val entry = errorGuardState + 71
            errorGuardSeed = entry % 128
            val consumer = Consumer<Throwable> { throwable ->
                val step = errorGuardState + 37
                var state = step % 128
                errorGuardSeed = state
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
                // A null listener is skipped, but once any listener call returns the throwable is
                // still logged through Timber at error level.
                if (onboardingListener != null) {
                    onboardingListener.onError(throwable)
                } else {
                    state += 35
                    errorGuardState = state % 128
                }
                Timber.e(throwable)
            }
            val exit = errorGuardState + 119
            errorGuardSeed = exit % 128
            if (exit % 2 != 0) {
                throw NullPointerException()
            }
            return consumer
        }
    }
}
