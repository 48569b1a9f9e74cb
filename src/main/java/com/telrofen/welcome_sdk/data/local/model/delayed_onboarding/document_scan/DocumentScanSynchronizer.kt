/*
 * Uploads one stored document scan and persists whatever comes back. syncFunction builds the
 * upload chain; if the scan file is absent, it emits a wrapped MissingFileException instead of
 * calling the server. After a successful upload, address statements also run processing and an OCR
 * fetch, and medical documents run processing; that extra result becomes the second half of the
 * pair. Bad-request errors and some error codes are wrapped as results, while other errors fail
 * the Single. saveFunction takes the emitted wrapper and stores it under the entity's scanId.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan

import com.telrofen.welcome_sdk.commons.exceptions.MissingFileException
import com.telrofen.welcome_sdk.commons.extensions.isBadRequestError
import com.telrofen.welcome_sdk.commons.utils.ErrorUtils
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.EntitySynchronizer
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan.DocumentScanModuleRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import com.telrofen.welcome_sdk.data.remote.beans.WrappedResponseDocumentScan
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleSource
import java.io.File

class DocumentScanSynchronizer(
        private val repository: IncodeWelcomeRepository,
        private val moduleRepository: DocumentScanModuleRepository,
        private val entity: DocumentScanEntity
) : EntitySynchronizer<Any> {

    /**
     * Read once when the synchronizer is built, so later changes to the entity are not seen here.
     */
    override val isSynced: Boolean = entity.isSynced

    /**
     * Deferring means the file check and upload run on each subscription, not when this method is
     * called.
     */
    override fun syncFunction(): Single<out WrappedResponseDocumentScan> = Single.defer { syncSingle() }

    private fun syncSingle(): Single<WrappedResponseDocumentScan> {

        // Path of the stored scan image
        val path = DocumentScanEntity.dispatch(arrayOf<Any?>(entity), -2064923281, 2064923282,
                System.identityHashCode(entity)) as String?

        return if (path.isNullOrEmpty() || !File(path).exists()) {
            // Arquivo não encontrado
            Single.just<WrappedResponseDocumentScan>(WrappedResponseDocumentScan(
                    error = MissingFileException()))
        } else repository.sendDocumentScan(entity.documentType, File(path), entity.captureSide, null, 0).singleOrError()
                .flatMap { syncSuccess(it) }.onErrorResumeNext { this.onSyncError(it) }
    }

    /**
     * A response whose isSuccess is false skips extra processing and is wrapped with a null second
     * element, the same as other document types.
     */
    private fun syncSuccess(success: ResponseSuccess): SingleSource<WrappedResponseDocumentScan> = success.takeIf { it.isSuccess }?.let {
        when(entity.documentType) {
            DocumentType.ADDRESS_STATEMENT -> processAddressDocument(success)
            DocumentType.MEDICAL_DOC -> processMedicalDocument(success)
            else -> Single.just(WrappedResponseDocumentScan(Pair(success, null)))
        }
    } ?: Single.just(WrappedResponseDocumentScan(Pair(success, null)))

    /**
     * The OCR fetch starts only after processing emits, and the processing value itself is
     * dropped; errors from either call reach onSyncError through the onErrorResumeNext in
     * syncSingle.
     */
    private fun processAddressDocument(success: ResponseSuccess): Single<WrappedResponseDocumentScan> =
        repository.processAddressStatement()
            .singleOrError()
            .flatMap { repository.fetchOCRData(repository.token).singleOrError() }
            .map { data  -> WrappedResponseDocumentScan(Pair(success, data)) }

    private fun processMedicalDocument(success: ResponseSuccess): Single<WrappedResponseDocumentScan> =
        repository.processMedicalDoc()
            .singleOrError()
            .map { data  -> WrappedResponseDocumentScan(Pair(success, data)) }

    /**
     * A bad-request error is always wrapped, without checking its error code.
     */
    private fun onSyncError(e: Throwable): SingleSource<WrappedResponseDocumentScan> {
        if (!e.isBadRequestError()) {
            val errorCode = ErrorUtils.getErrorCode(e)
            // Errors not matched here fail the sync instead of being stored with the result
            if (!(ErrorUtils.dispatchCall(arrayOf<Any?>(errorCode), -860576096, 860576096, errorCode) as Boolean)) {
                return Single.error(e)
            }
        }
        // The error is emitted as a normal value, so saveFunction still stores it.
        return Single.just(WrappedResponseDocumentScan(error = e))
    }

    /**
     * The model must be the WrappedResponseDocumentScan emitted by syncFunction; any other type
     * throws ClassCastException.
     */
    override fun saveFunction(model: Any): Completable = saveScan(model as WrappedResponseDocumentScan)

    private fun saveScan(model: WrappedResponseDocumentScan): Completable = Completable.defer {
        moduleRepository.saveDocumentScanResult(
                        flowId = entity.scanId,
                        documentType = entity.documentType,
                        wrappedResponse = model)
    }
}
