/*
 * Turns a stored combined consent entity into a one-item Maybe holding a
 * CombinedConsentSynchronizer, so it can be chained with an RxJava flatMap. The synchronizer pairs
 * the handler's welcome repository with the component's combined consent module repository, and
 * nothing is loaded or sent here.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.commons.components.DelayedOnboardingRepositoryComponent
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.combined_consent.CombinedConsentEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.combined_consent.CombinedConsentSynchronizer

import io.reactivex.Maybe
import io.reactivex.MaybeSource

import kotlin.jvm.functions.Function1

internal class CombinedConsentSyncMapper(
    private val handler: SyncDelayedOnboardingHandler,
    private val component: DelayedOnboardingRepositoryComponent
) : Function1<CombinedConsentEntity, MaybeSource<out CombinedConsentSynchronizer>> {

    override fun invoke(combinedConsentEntity: CombinedConsentEntity): MaybeSource<out CombinedConsentSynchronizer> {
        val incodeWelcomeRepository = handler.incodeWelcomeRepository
        val combinedConsentModuleRepository = component.combinedConsentModuleRepository
        // Maybe.just never completes empty, so each entity yields exactly one synchronizer, which
        // is built as soon as invoke runs.
        return Maybe.just(
            CombinedConsentSynchronizer(
                incodeWelcomeRepository,
                combinedConsentModuleRepository,
                combinedConsentEntity
            )
        )
    }
}
