/*
 * Syncs a list of flow-modules entities one at a time in ascending order, each through
 * FlowModulesSyncFunction. concatMapCompletable starts the next entity only after the previous one
 * completes, and an error stops the rest.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import io.reactivex.CompletableSource
import io.reactivex.Observable

internal class ModulesConcatFunction(
    private val handler: SyncDelayedOnboardingHandler
): (List<FlowModulesEntity>) -> CompletableSource {
    override fun invoke(flowModulesEntityList: List<FlowModulesEntity>): CompletableSource =
        Observable.fromIterable(flowModulesEntityList.sortedBy { entity -> entity.order })
            .concatMapCompletable(FlowModulesSyncFunction(handler)::invoke)
}
