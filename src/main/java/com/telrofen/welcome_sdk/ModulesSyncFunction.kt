/*
 * Adapts the handler's static syncEntity to a function over a single EntitySynchronizer, so it can
 * be passed directly to flatMapCompletable.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.EntitySynchronizer
import io.reactivex.CompletableSource

internal class ModulesSyncFunction(
    private val handler: SyncDelayedOnboardingHandler
): (EntitySynchronizer<*>) -> CompletableSource {
    override fun invoke(synchronizer: EntitySynchronizer<*>): CompletableSource
            = SyncDelayedOnboardingHandler.syncEntity(synchronizer)
}
