/*
 * Turns one flow-modules entity into a Completable: the handler's synchronizerFor supplies
 * synchronizers, and each is synced through ModulesSyncFunction, completing once all of those
 * syncs complete.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import io.reactivex.CompletableSource

internal class FlowModulesSyncFunction(
    private val handler: SyncDelayedOnboardingHandler
): (FlowModulesEntity) -> CompletableSource {
    override fun invoke(flowModulesEntity: FlowModulesEntity): CompletableSource
            = SyncDelayedOnboardingHandler.synchronizerFor(handler, flowModulesEntity).flatMapCompletable(ModulesSyncFunction(handler)::invoke)
}
