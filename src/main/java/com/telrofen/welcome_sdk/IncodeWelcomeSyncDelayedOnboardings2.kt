/*
 * Error callback for delayed-onboarding sync. It logs the throwable, then reports a
 * DelayedOnboardingSyncError that wraps a new Throwable, with the original as its cause, and 0 as
 * the second argument.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingSyncError
import com.telrofen.welcome_sdk.listeners.SyncDelayedOnboardingListener
import timber.log.Timber

internal class IncodeWelcomeSyncDelayedOnboardings2(private val listener: SyncDelayedOnboardingListener) :
    Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable)
        listener.onError(DelayedOnboardingSyncError(Throwable(throwable), 0))
    }
}
