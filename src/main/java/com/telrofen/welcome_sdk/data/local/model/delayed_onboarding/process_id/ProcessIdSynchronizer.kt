/*
 * Synchronizes one stored ID processing entity: syncFunction runs ID processing through the
 * repository and yields an IdProcessResult, and saveFunction stores that result under the entity's
 * entityId. Some errors become an ERROR result, so they are saved instead of failing the sync.
 * Both steps wait for subscription.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process_id

import com.telrofen.welcome_sdk.commons.extensions.isBadRequestError
import com.telrofen.welcome_sdk.commons.utils.ErrorUtils
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.EntitySynchronizer
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.process_id.ProcessIdModuleRepository
import com.telrofen.welcome_sdk.results.IdProcessResult
import com.telrofen.welcome_sdk.results.ResultCode
import io.reactivex.Completable
import io.reactivex.Single

class ProcessIdSynchronizer(
    private val repository: IncodeWelcomeRepository,
    private val moduleRepository: ProcessIdModuleRepository,
    private val entity: ProcessIdEntity
) : EntitySynchronizer<Any> {

    /**
     * Snapshot taken at construction; later changes to entity.isActive are not seen.
     */
    override val isSynced: Boolean = entity.isActive

    override fun syncFunction(): Single<out IdProcessResult> = Single.defer { createResult() }

    /**
     * Only the first component of the first emission is used; an empty stream fails with
     * NoSuchElementException, which then goes through the same error check.
     */
    private fun createResult(): Single<IdProcessResult> =
        repository
            .processId(false)
            .map { it.first }
            .firstOrError()
            .onErrorResumeNext { error: Throwable ->
                // Bad requests and error codes accepted by ErrorUtils become an ERROR result instead of failing the sync
                if (error.isBadRequestError() || ErrorUtils.isKnownErrorCode(ErrorUtils.getErrorCode(error)))
                    // The throwable is attached to the ERROR result so that the saved result still
                    // carries the cause.
                    Single.just(IdProcessResult(ResultCode.ERROR, null).apply {
                        this.error = error
                    })
                else Single.error(error)
            }

    override fun saveFunction(processedValues: Any) =
        this.saveResult(processedValues as IdProcessResult)

    private fun saveResult(result: IdProcessResult): Completable =
        Completable.defer { moduleRepository.saveResult(result, entity.entityId) }
}
