/*
 * Turns one stored selfie capture into an upload and a saved result. The upload step reads the
 * image file, encodes it as Base64 and sends it with the entity's scores and capture type. The
 * outcome is then written back under the entity's id. Missing files and recognised server errors
 * become a ResponseAddFace carrying the throwable, so only other failures make the Single fail.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan

import com.telrofen.welcome_sdk.commons.exceptions.MissingFileException
import com.telrofen.welcome_sdk.commons.extensions.isBadRequestError
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils
import com.telrofen.welcome_sdk.commons.utils.ErrorUtils
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.EntitySynchronizer
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.selfie_scan.SelfieScanModuleRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddFace
import io.reactivex.Completable
import io.reactivex.Single
import java.io.File

/**
 * Synchronizes a [SelfieScanEntity]: [syncFunction] uploads its selfie image (fetchFace) and
 * [saveFunction] stores the response through [SelfieScanModuleRepository] (saveFace).
 */
class SelfieScanSynchronizer(
    private val repository: IncodeWelcomeRepository,
    private val moduleRepository: SelfieScanModuleRepository,
    private val entity: SelfieScanEntity
) : EntitySynchronizer<Any> {

    // Read once at construction, so it may become outdated.
    override val isSynced: Boolean = entity.isSynced

    /**
     * Deferring re-reads the path and re-checks the file on each subscription, not when the Single
     * is built.
     */
    override fun syncFunction(): Single<ResponseAddFace> = Single.defer { fetchFace() }

    /**
     * The cast throws ClassCastException for any value other than the upload's own result.
     */
    override fun saveFunction(data: Any): Completable = saveFace(data as ResponseAddFace)

    private fun fetchFace(): Single<ResponseAddFace> {
        return when (val imagePath = entity.imagePath) {
            null,
            "" -> {
                Single.just(ResponseAddFace(MissingFileException()))
            }
            else -> {
                if (File(imagePath).exists()) {
                    // A failure reading or encoding the bitmap is wrapped as MissingFileException,
                    // which the handler below turns into a stored result.
                    Single.fromCallable { toBase64(imagePath) }
                        .onErrorResumeNext { throwable: Throwable -> Single.error(MissingFileException(throwable)) }
                        .flatMap { base64: String ->
                            repository.addFace(base64, entity.scores, entity.captureType).firstOrError()
                        }.onErrorResumeNext { throwable: Throwable ->
                            // Known failures are kept as a result instead of failing the sync
                            return@onErrorResumeNext when (throwable.isBadRequestError() ||
                                ErrorUtils.isKnownErrorCode(ErrorUtils.getErrorCode(throwable)) ||
                                throwable is MissingFileException) {
                                // A bad-request response, for example, ends the sync normally with
                                // that error saved.
                                true -> Single.just(ResponseAddFace(throwable))
                                // Unrecognised failures propagate and fail the sync.
                                false -> Single.error(throwable)
                            }
                        }
                } else {
                    // A path to a file that no longer exists is handled like an empty path.
                    Single.just(ResponseAddFace(MissingFileException()))
                }
            }
        }
    }

    private fun toBase64(file: String) =
        BitmapUtils.getBase64FromBitmap(BitmapUtils.getBitmapFromFile(File(file)))

    private fun saveFace(responseAddFace: ResponseAddFace): Completable {
        return Completable.defer {
            moduleRepository.setSelfieScanResult(responseAddFace, entity.id)
        }
    }
}
