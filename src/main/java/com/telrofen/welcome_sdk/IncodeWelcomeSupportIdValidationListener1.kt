/*
 * Runs when ID processing finishes. It reads the stored front and back scan results from the
 * repository, disposes the old ID API subscriptions, then reports to the onboarding listener. If
 * either side has scan status -2, it reports a user cancellation and builds no result; otherwise
 * it fills an IdValidationResult from both sides and the OCR data.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.results.IdProcessResult
import com.telrofen.welcome_sdk.results.IdScanResult
import com.telrofen.welcome_sdk.results.IdValidationResult

internal class IncodeWelcomeSupportIdValidationListener1(
    private val welcome: IncodeWelcome,
    private val listener: IncodeWelcome.OnboardingListener
) : Function1<IdProcessResult, Unit> {
    override fun invoke(idProcessResult: IdProcessResult) {
        val frontIdProcessResult: IdScanResult? =
            welcome.incodeWelcomeRepositoryComponent.incodeRepository.idFrontResult
        val backIdProcessResult: IdScanResult? =
            welcome.incodeWelcomeRepositoryComponent.incodeRepository.idBackResult
        val ocrData = idProcessResult.ocrData
        // Disposal comes before any branch, so the old-API subscriptions are cleared whether the
        // flow ends in cancellation or in completion.
        welcome.compositeDisposableOldIdApi.dispose()

        // Creating an IdValidationResult that will be passed to the onboarding listener
        val idValidationResult = IdValidationResult()

        //If the scan is cancelled, pass OnboardingListener to UserCancel
        if (frontIdProcessResult != null && frontIdProcessResult.scanStatus == -2
            || backIdProcessResult != null && backIdProcessResult.scanStatus == -2) {
            listener.onUserCancelled()
            return
        }
        // A null side leaves that side's fields at their IdValidationResult defaults, and
        // idCategory is taken only from the front scan.
        if (frontIdProcessResult != null) {
            idValidationResult.frontIdResult = frontIdProcessResult.scanStatus
            idValidationResult.frontIdPath = frontIdProcessResult.idImagePath
            idValidationResult.frontIdBase64 = frontIdProcessResult.idImageBase64
            idValidationResult.idCategory = frontIdProcessResult.idCategory
        }
        if (backIdProcessResult != null) {
            idValidationResult.backIdResult = backIdProcessResult.scanStatus
            idValidationResult.backIdPath = backIdProcessResult.idImagePath
            idValidationResult.backIdBase64 = backIdProcessResult.idImageBase64
        }

        // Get the OCR data returned from the scan and pass into the idValidationResult
        idValidationResult.ocrData = ocrData
        // The result is reported even when both scans are null, carrying only the OCR data from
        // idProcessResult.
        listener.onIdValidationCompleted(idValidationResult)
    }
}
