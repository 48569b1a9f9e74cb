/*
 * Maps an ErrorType to a message id from ErrorMessages: the retryable errors share errorRetry, the
 * camera-permission warnings share cameraPermissionWarning, and every other type gets
 * defaultError.
 */
package dravotro.view

import app.ui.icons.ErrorMessages

fun ErrorType.errorMessageRes(): Int = when (this) {
    ErrorType.ERROR_RETRY, ErrorType.FACE_VERIFICATION_ERROR_RETRY, ErrorType.FACE_VERIFICATION_ERROR_EXIT,
    ErrorType.FACE_VERIFICATION_ERROR_DEREGISTRATION_RETRY, ErrorType.FACE_VERIFICATION_ERROR_DEREGISTRATION_EXIT,
    ErrorType.INITIATE_THREE_FA_ACTIVITY_ERROR_RETRY, ErrorType.GET_THREE_FA_VERIFICATION_STATUS_ERROR_RETRY,
    ErrorType.GET_THREE_FA_PREFERENCE_ERROR_RETRY -> ErrorMessages.errorRetry
    // The three camera-permission warnings are grouped here, whatever flow they come from.
    ErrorType.WARNING_NTB_CAMERA_PERMISSION, ErrorType.WARNING_ETB_CAMERA_PERMISSION, ErrorType.WARNING_FACIAL_VERIFICATION_CAMERA_PERMISSION -> ErrorMessages.cameraPermissionWarning
    else -> ErrorMessages.defaultError
}
