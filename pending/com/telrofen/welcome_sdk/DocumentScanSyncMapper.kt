package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.commons.components.DelayedOnboardingRepositoryComponent
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanSynchronizer

import io.reactivex.l_2
import io.reactivex.p_2

import kotlin.jvm.functions.Function1

/**
 * Maps each stored document scan entity to a new synchronizer that pairs it with the welcome and
 * document scan repositories.
 */
internal class DocumentScanSyncMapper(
    private val handler: SyncDelayedOnboardingHandler,
    private val component: DelayedOnboardingRepositoryComponent
) : Function1<DocumentScanEntity, p_2<out DocumentScanSynchronizer>> {

    override fun invoke(documentScanEntity: DocumentScanEntity): p_2<out DocumentScanSynchronizer> {
        // Both repositories are read on each call, not captured at construction.
        val incodeWelcomeRepository = handler.incodeWelcomeRepository
        val documentScanModuleRepository = component.documentScanModuleRepository
        return l_2.m(
            DocumentScanSynchronizer(
                incodeWelcomeRepository,
                documentScanModuleRepository,
                documentScanEntity
            )
        )
    }
}
