/*
 * Signs one stored combined-consent entity with the remote service and reports the outcome as a
 * CombinedConsentResult. syncFunction builds a SendCombinedConsentRequest from the entity, calls
 * signCombinedConsent, and passes the response to the shared SyncFunctionHandler. saveFunction
 * then stores the result under the entity's id.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.combined_consent

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.EntitySynchronizer
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.combined_consent.CombinedConsentModuleRepository
import com.telrofen.welcome_sdk.data.remote.beans.SendCombinedConsentRequest
import com.telrofen.welcome_sdk.results.CombinedConsentResult
import com.telrofen.welcome_sdk.results.ResultCode

import io.reactivex.Completable
import io.reactivex.Single

class CombinedConsentSynchronizer(
    private val welcomeRepository: IncodeWelcomeRepository,
    private val moduleRepository: CombinedConsentModuleRepository,
    private val entity: CombinedConsentEntity
) : EntitySynchronizer<CombinedConsentResult> {
    /**
     * Read once when the synchronizer is built, so later changes to entity.isSended are not seen
     * here.
     */
    override val isSynced = entity.isSended

    override fun syncFunction(): Single<out CombinedConsentResult> {
        // The first request value is read through the entity's static accessor dispatcher.
        val request = SendCombinedConsentRequest(
            CombinedConsentEntity.dispatch(
                arrayOf<Any?>(entity), 1699711524, -1699711523, System.identityHashCode(entity)
            ) as String,
            entity.consentMap
        )
        // onErrorReturn comes after flatMap, so failures from both the network call and the
        // handler become an ERROR result carrying the throwable instead of an error signal.
        return welcomeRepository.signCombinedConsent(request)
            .flatMap { SyncFunctionHandler.instance.invoke(it) }
            .onErrorReturn(::toErrorResult)
    }

    override fun saveFunction(result: CombinedConsentResult): Completable {
        // defer delays the repository call until subscription, so building the Completable saves
        // nothing by itself.
        return Completable.defer { moduleRepository.setCombinedConsentResult(result, entity.id) }
    }

    private fun toErrorResult(e: Throwable): CombinedConsentResult {
        return CombinedConsentResult(ResultCode.ERROR, e)
    }
}
