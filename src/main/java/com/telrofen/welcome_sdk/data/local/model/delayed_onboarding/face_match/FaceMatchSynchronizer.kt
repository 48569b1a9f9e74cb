/*
 * Synchronizes one stored face match entity: syncFunction has the repository process the face for
 * the entity's match type and wraps the response, and saveFunction stores that wrapped response
 * under the entity's id. Both are deferred, so no request or write runs until the returned Single
 * or Completable is subscribed.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match

import com.telrofen.welcome_sdk.commons.extensions.isBadRequestError
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.EntitySynchronizer
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.face_match.FaceMatchModuleRepository
import com.telrofen.welcome_sdk.data.remote.beans.WrappedResponseProcessFace
import io.reactivex.Completable
import io.reactivex.Single

class FaceMatchSynchronizer(
    private val repository: IncodeWelcomeRepository,
    private val moduleRepository: FaceMatchModuleRepository,
    private val entity: FaceMatchEntity
) : EntitySynchronizer<Any> {

    /**
     * Copied once at construction from entity.processed, so later changes to the entity are not
     * reflected here.
     */
    override val isSynced: Boolean = entity.processed

    override fun syncFunction(): Single<out WrappedResponseProcessFace> = Single.defer { createFace() }

    private fun createFace(): Single<WrappedResponseProcessFace> {
        return repository.processFace(entity.matchType, false)
            .map { WrappedResponseProcessFace(it) }
            .onErrorResumeNext { t: Throwable ->
                // A bad request is kept as a result carrying the error instead of failing the sync
                if (t.isBadRequestError())
                    Single.just(WrappedResponseProcessFace(error = t))
                else Single.error(t)
            }
    }

    /**
     * Expects the value emitted by syncFunction; any other type throws ClassCastException here,
     * when this is called rather than on subscription.
     */
    override fun saveFunction(processedValues: Any) = saveFace(processedValues as WrappedResponseProcessFace)

    private fun saveFace(face: WrappedResponseProcessFace): Completable =
        Completable.defer { moduleRepository.saveFaceMatchResults(face, entity.id) }
}
