package com.telrofen.welcome_sdk.commons.utils

import com.telrofen.welcome_sdk.IncodeWelcome
import timber.log.Timber
import yq.a_2
import yq.g_2

class RxHelpers {

    companion object {
        // Guard counters updated on every call.
        private var guardState = 1
        private var guardSeed = 0
        private var errorGuardState = 1
        private var errorGuardSeed = 0

        @JvmField
        val EMPTY_ACTION: a_2 = a_2 {
            val step = guardState + 93
            guardSeed = step % 128
        }

        @JvmField
        val EMPTY_CONSUMER: g_2<Any> = g_2<Any> {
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

        fun errorConsumer(onboardingListener: IncodeWelcome.OnboardingListener?): g_2<Throwable> {
            val entry = errorGuardState + 71
            errorGuardSeed = entry % 128
            val consumer = g_2<Throwable> { throwable ->
                val step = errorGuardState + 37
                var state = step % 128
                errorGuardSeed = state
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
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
