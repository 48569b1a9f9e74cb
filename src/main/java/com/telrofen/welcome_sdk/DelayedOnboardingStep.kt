/*
 * Serves as the (Boolean) -> Unit callback for a user's confirmation. On acceptance, it hands the
 * session and flow configs to DelayedOnboardingHandler.dispatch and then runs handleModules inside
 * a Completable. That Completable's disposable is attached to the welcome's module composite
 * disposable. On refusal, it reports a cancellation to the welcome's onboarding listener. The
 * companion counters are shared by every instance and updated on each call.
 */
package com.telrofen.welcome_sdk

import android.content.Context
import com.telrofen.welcome_sdk.commons.extensions.attach
import com.telrofen.welcome_sdk.commons.utils.RxHelpers
import io.reactivex.Completable
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class DelayedOnboardingStep(
    private val sessionConfig: SessionConfig,
    private val flowConfig: FlowConfig?,
    private val welcome: IncodeWelcome,
    private val context: Context,
    private val listener: IncodeWelcome.OnboardingListener
) : Lambda<Unit>(1), Function1<Boolean, Unit> {
    companion object {
        private var counterA = 0
        private var counterB = 1

        /**
         * Runs inside the Completable's action, so anything thrown here after handleModules
         * reaches the error consumer built from welcome.onboardingListener instead of the
         * subscribing caller.
         */
        private fun startOnboarding(
            welcome: IncodeWelcome,
            context: Context,
            config: FlowConfig?,
            listener: IncodeWelcome.OnboardingListener
        ) {
            val i = counterB + 77
            counterA = i % 128
            if (i % 2 == 0) {
                welcome.handleModules(context, config, listener)
                val i2 = counterA + 53
                counterB = i2 % 128
                if (i2 % 2 == 0) {
                    throw NullPointerException()
                }
                return
            }
            welcome.handleModules(context, config, listener)
            throw NullPointerException()
        }
    }

    /**
     * Invoked with the user's confirmation.
     *
     * If the user confirmed, it starts the Onboarding; otherwise it sends the cancel callback.
     *
     * @param userAccepted a flag to indicate whether the user has accepted or canceled.
     */
    private fun handleConfirmation(userAccepted: Boolean) {
        val i = counterA + 33
        counterB = i % 128
        val i1 = i % 2
        if (userAccepted) {
            // Packs the handler, the session config and the flow config in that order; the
            // handler's identity hash is passed as the last dispatch argument.
            val os = arrayOfNulls<Any>(3)
            val handler = DelayedOnboardingHandler.instance
            os[0] = handler
            os[1] = sessionConfig
            os[2] = flowConfig
            DelayedOnboardingHandler.dispatch(os, -2008828317, 2008828323, System.identityHashCode(handler))
            val compositeDisposable = welcome.moduleCompositeDisposable
            // Copies the values into locals so the action captures them directly instead of this
            // instance.
            val targetWelcome = welcome
            val targetContext = context
            val targetConfig = flowConfig
            val targetListener = listener
            // Completion does nothing, and errors are forwarded to a consumer built from the
            // welcome's onboarding listener.
            val disposable = Completable.fromAction { startOnboarding(targetWelcome, targetContext, targetConfig, targetListener) }
                .subscribe(
                    RxHelpers.EMPTY_ACTION,
                    RxHelpers.errorConsumer(welcome.onboardingListener)
                )
            // Ties the subscription to moduleCompositeDisposable, so clearing that composite also
            // disposes this work.
            compositeDisposable.attach(disposable)
            val i2 = counterB + 103
            counterA = i2 % 128
            val i3 = i2 % 2
            return
        }
        val onboardingListener = welcome.onboardingListener
        // If no onboarding listener is set, the cancellation is dropped.
        onboardingListener?.onUserCancelled()
    }

    /**
     * Entry point as a Function1; it updates the shared counters and then delegates the flag to
     * handleConfirmation.
     */
    override fun invoke(userAccepted: Boolean) {
        val i = counterA + 115
        counterB = i % 128
        val i1 = i % 2
        handleConfirmation(userAccepted)
        if (i1 == 0) {
            throw NullPointerException()
        }
    }
}
