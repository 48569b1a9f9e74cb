package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import io.reactivex.CompletableSource
import io.reactivex.r_2

internal class ModulesConcatFunction(
    private val handler: SyncDelayedOnboardingHandler
): (List<FlowModulesEntity>) -> CompletableSource {
    override fun invoke(flowModulesEntityList: List<FlowModulesEntity>): CompletableSource =
        r_2.fromIterable(flowModulesEntityList.sortedBy { entity -> entity.order() })
            .concatMapCompletable(FlowModulesSyncFunction(handler))
}
