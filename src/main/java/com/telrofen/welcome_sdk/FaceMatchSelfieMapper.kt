/*
 * Builds a face match synchronizer for one selfie scan entity, pairing it with the face match
 * entity fixed at construction. FaceMatchSyncMapper applies it through flatMap after looking up
 * the selfie, so it runs only when that lookup emits a selfie.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.commons.components.DelayedOnboardingRepositoryComponent
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchSynchronizer
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan.SelfieScanEntity

import io.reactivex.MaybeSource

import kotlin.jvm.functions.Function1

internal class FaceMatchSelfieMapper(
    private val handler: SyncDelayedOnboardingHandler,
    private val component: DelayedOnboardingRepositoryComponent,
    private val faceMatchEntity: FaceMatchEntity
) : Function1<SelfieScanEntity, MaybeSource<out FaceMatchSynchronizer>> {

    /**
     * The work is left entirely to the handler, so whether the result emits anything is up to it.
     */
    override fun invoke(selfieScanEntity: SelfieScanEntity): MaybeSource<out FaceMatchSynchronizer> =
        handler.createFaceMatchSynchronizer(
            component,
            selfieScanEntity,
            faceMatchEntity
        )
}
