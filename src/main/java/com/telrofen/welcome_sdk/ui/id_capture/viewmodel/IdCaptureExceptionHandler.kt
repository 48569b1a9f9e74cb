/*
 * Coroutine exception handler for the ID capture screen: it logs every uncaught exception with
 * Timber, then either closes the screen or shows the exception as an error through the view model.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.commons.exceptions.DeviceEnvironmentException
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureUploadError
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import timber.log.Timber

class IdCaptureExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val model: IdCaptureViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.e(exception)
        // Terminal errors close the screen; any other error is shown to the user
        if (exception is IdCaptureUploadError.RetryCountLimit || exception is DeviceEnvironmentException) {
            // Only DeviceEnvironmentException is reported to the repository as terminal; a
            // RetryCountLimit error closes the screen without that report.
            if (exception is DeviceEnvironmentException) {
                model.idCaptureRepository.reportTerminalError(exception);
            }
            model.activityActionsHandler.closeScreenAction.invoke()
        } else {
            model.showError(exception)
        }
    }
}
