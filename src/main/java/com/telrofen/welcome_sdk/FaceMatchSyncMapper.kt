package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.commons.components.DelayedOnboardingRepositoryComponent
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchSynchronizer

import io.reactivex.MaybeSource

import kotlin.jvm.functions.Function1

/**
 * Maps a face match entity to its synchronizer, which also needs the flow's selfie; note the
 * handler comes last here.
 */
internal class FaceMatchSyncMapper(
    private val component: DelayedOnboardingRepositoryComponent,
    private val flowModules: FlowModulesEntity,
    private val handler: SyncDelayedOnboardingHandler
) : Function1<FaceMatchEntity, MaybeSource<out FaceMatchSynchronizer>> {

    override fun invoke(faceMatchEntity: FaceMatchEntity): MaybeSource<out FaceMatchSynchronizer> {
        // Loads the selfie of this flow and builds the face match synchronizer from it
        val selfieMapper = FaceMatchSelfieMapper(
            handler,
            component,
            faceMatchEntity
        )
        // The selfie is looked up by the flow module's id, not from the face match entity.
        return component
            .selfieScanModuleRepository
            .getSelfieScanById(flowModules.moduleId)
            .flatMap { selfieMapper(it) }
    }
}
