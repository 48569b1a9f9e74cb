/*
 * Runs the session sync for one flow/session pair. It calls the handler's dispatch with an array
 * holding the handler and the pair, two int constants and the current time narrowed to Int, then
 * casts the result to a Single of the flow config. A ClassCastException follows if dispatch
 * returns anything else. The Single is turned into a Maybe whose downstream runs on the io
 * scheduler.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowConfigEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations.FlowConfigAndDelayedOnboarding
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations.SessionConfigAndDelayedOnboarding
import io.reactivex.Single
import io.reactivex.MaybeSource
import io.reactivex.schedulers.Schedulers

internal class SessionSyncFunction(
    private val handler: SyncDelayedOnboardingHandler
): (Pair<FlowConfigAndDelayedOnboarding, SessionConfigAndDelayedOnboarding>) -> MaybeSource<out FlowConfigEntity> {
    override fun invoke(
        pair: Pair<FlowConfigAndDelayedOnboarding, SessionConfigAndDelayedOnboarding>
    ): MaybeSource<out FlowConfigEntity>
            = (SyncDelayedOnboardingHandler.dispatch(
                arrayOf<Any?>(handler, pair), -876498383, 876498385, System.currentTimeMillis().toInt()
            ) as Single<FlowConfigEntity>).toMaybe().observeOn(Schedulers.io())
}
