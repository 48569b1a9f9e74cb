/*
 * Maps a stored process ID entity to a ProcessIdSynchronizer source by delegating to the handler,
 * adding the component and the flow modules entity captured at construction.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.commons.components.DelayedOnboardingRepositoryComponent
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process_id.ProcessIdEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process_id.ProcessIdSynchronizer

import io.reactivex.MaybeSource

import kotlin.jvm.functions.Function1

internal class ProcessIdSyncMapper(
    private val handler: SyncDelayedOnboardingHandler,
    private val component: DelayedOnboardingRepositoryComponent,
    private val flowModules: FlowModulesEntity
) : Function1<ProcessIdEntity, MaybeSource<out ProcessIdSynchronizer>> {

    /**
     * Unlike the mappers that use Maybe.just, this returns whatever the handler builds, so the
     * handler sets whether and when it emits.
     */
    override fun invoke(processIdEntity: ProcessIdEntity): MaybeSource<out ProcessIdSynchronizer> =
        handler.createProcessIdSynchronizer(
            component,
            flowModules,
            processIdEntity
        )
}
