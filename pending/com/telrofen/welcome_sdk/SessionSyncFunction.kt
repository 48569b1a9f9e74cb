package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowConfigEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations.FlowConfigAndDelayedOnboarding
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations.SessionConfigAndDelayedOnboarding
import io.reactivex.a0_2
import io.reactivex.p_2
import pairs.Pair2
import schedulers.SchedulerProvider

internal class SessionSyncFunction(
    private val handler: SyncDelayedOnboardingHandler
): (Pair2<FlowConfigAndDelayedOnboarding, SessionConfigAndDelayedOnboarding>) -> p_2<out FlowConfigEntity> {
    override fun invoke(
        pair: Pair2<FlowConfigAndDelayedOnboarding, SessionConfigAndDelayedOnboarding>
    ): p_2<out FlowConfigEntity>
            = (SyncDelayedOnboardingHandler.dispatch(
                arrayOf<Any?>(handler, pair), -876498383, 876498385, System.currentTimeMillis().toInt()
            ) as a0_2<FlowConfigEntity>).Y().n(SchedulerProvider.background())
}
