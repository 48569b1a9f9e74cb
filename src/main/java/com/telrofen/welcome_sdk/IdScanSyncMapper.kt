/*
 * Wraps each stored ID scan entity in a one-item Maybe holding an IdScanSynchronizer, built from
 * the handler's welcome repository and the component's ID scan module repository, so it fits an
 * RxJava flatMap.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.commons.components.DelayedOnboardingRepositoryComponent
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanSynchronizer

import io.reactivex.Maybe
import io.reactivex.MaybeSource

import kotlin.jvm.functions.Function1

internal class IdScanSyncMapper(
    private val handler: SyncDelayedOnboardingHandler,
    private val component: DelayedOnboardingRepositoryComponent
) : Function1<IdScanEntity, MaybeSource<out IdScanSynchronizer>> {

    override fun invoke(idScanEntity: IdScanEntity): MaybeSource<out IdScanSynchronizer> {
        val incodeWelcomeRepository = handler.incodeWelcomeRepository
        val idScanModuleRepository = component.idScanModuleRepository
        // The synchronizer is created at once rather than on subscription, and the Maybe never
        // completes empty.
        return Maybe.just(
            IdScanSynchronizer(
                incodeWelcomeRepository,
                idScanModuleRepository,
                idScanEntity
            )
        )
    }
}
