/*
 * Wraps each stored selfie scan entity in a one-item Maybe holding a SelfieScanSynchronizer, used
 * as an RxJava flatMap function. The synchronizer combines the handler's welcome repository with
 * the component's selfie scan module repository.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.commons.components.DelayedOnboardingRepositoryComponent
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan.SelfieScanEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan.SelfieScanSynchronizer

import io.reactivex.Maybe
import io.reactivex.MaybeSource

import kotlin.jvm.functions.Function1

internal class SelfieScanSyncMapper(
    private val handler: SyncDelayedOnboardingHandler,
    private val component: DelayedOnboardingRepositoryComponent
) : Function1<SelfieScanEntity, MaybeSource<out SelfieScanSynchronizer>> {

    override fun invoke(selfieScanEntity: SelfieScanEntity): MaybeSource<out SelfieScanSynchronizer> {
        val incodeWelcomeRepository = handler.incodeWelcomeRepository
        val selfieScanModuleRepository = component.selfieScanModuleRepository
        // Maybe.just emits exactly this one synchronizer and completes; the object is constructed
        // when invoke runs, before anyone subscribes.
        return Maybe.just(
            SelfieScanSynchronizer(
                incodeWelcomeRepository,
                selfieScanModuleRepository,
                selfieScanEntity
            )
        )
    }
}
