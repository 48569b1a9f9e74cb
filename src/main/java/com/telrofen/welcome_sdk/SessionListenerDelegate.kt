/*
 * Fans session events out to two listeners: a created session goes to the creation listener and
 * then to the wrapper, while errors and cancellation reach only the wrapper. The step counters
 * live in the companion object, so every instance shares them.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.listeners.OnboardingSessionListener

class SessionListenerDelegate internal constructor(
    private val sessionCreationListener: OnboardingSessionListener,
    private val onboardingListener: OnboardingListenerWrapper) : OnboardingSessionListener {

    override fun onOnboardingSessionCreated(onboardingSessionId: String?, forceWorkflow: String?, operatorId: String) {
        val i = flowSeed + 47
        flowState = i % 128
        sessionCreationListener.onOnboardingSessionCreated(onboardingSessionId, forceWorkflow, operatorId)
        onboardingListener.onOnboardingSessionCreated(onboardingSessionId, forceWorkflow, operatorId)
        val i2 = flowState + 57
        flowSeed = i2 % 128
    }

    override fun onError(error: Throwable) {
        val i = flowSeed + 31
        flowState = i % 128
        // On the odd branch the error is still forwarded before the exception is thrown.
        if (i % 2 != 0) {
            onboardingListener.onError(error)
            throw NullPointerException()
        }
        onboardingListener.onError(error)
    }

    override fun onUserCancelled() {
        // From the initial flowSeed of 1, i is 36 and i2 is 47, which is odd, so no exception
        // follows.
        val i = flowSeed + 35
        flowState = i % 128
        onboardingListener.onUserCancelled()
        val i2 = flowState + 11
        flowSeed = i2 % 128
        if (i2 % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    // Control-flow guard counters
    private companion object {
        var flowState = 0
        var flowSeed = 1
    }
}
