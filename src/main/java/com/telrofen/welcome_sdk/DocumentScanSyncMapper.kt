/*
 * Wraps each stored document scan entity in a single-item Maybe holding a
 * DocumentScanSynchronizer, for use as an RxJava flatMap function. The handler supplies the
 * welcome repository and the component supplies the document scan module repository.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.commons.components.DelayedOnboardingRepositoryComponent
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanSynchronizer

import io.reactivex.Maybe
import io.reactivex.MaybeSource

import kotlin.jvm.functions.Function1

internal class DocumentScanSyncMapper(
    private val handler: SyncDelayedOnboardingHandler,
    private val component: DelayedOnboardingRepositoryComponent
) : Function1<DocumentScanEntity, MaybeSource<out DocumentScanSynchronizer>> {

    override fun invoke(documentScanEntity: DocumentScanEntity): MaybeSource<out DocumentScanSynchronizer> {
        // Both repositories are read on every call, so each synchronizer gets the ones held at
        // that moment rather than at construction.
        val incodeWelcomeRepository = handler.incodeWelcomeRepository
        val documentScanModuleRepository = component.documentScanModuleRepository
        return Maybe.just(
            DocumentScanSynchronizer(
                incodeWelcomeRepository,
                documentScanModuleRepository,
                documentScanEntity
            )
        )
    }
}
