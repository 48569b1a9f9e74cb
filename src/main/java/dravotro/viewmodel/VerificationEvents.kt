package dravotro.viewmodel

import app.screens.AppScreen
import dravotro.view.ErrorType

/**
 * Maps the error type to a screen event label and its attributes; null when the error is not tracked.
 */
fun ErrorType.toEventPair(macId: String): Pair<String, Map<String, Any>?>? {
    // Retry and exit API errors share one label and both carry mac_id.
    return when (this) {
        ErrorType.ERROR_RETRY -> AppScreen.BIOMETRICS_MGMT_API_ERROR_SCREEN.label to mapOf("mac_id" to macId)
        ErrorType.ERROR_EXIT -> AppScreen.BIOMETRICS_MGMT_API_ERROR_SCREEN.label to mapOf("mac_id" to macId)
        ErrorType.FACE_VERIFICATION_ERROR_EXIT -> AppScreen.FACIAL_VERIFICATION_FAILURE.label to null
        ErrorType.FACE_VERIFICATION_ERROR_RETRY -> AppScreen.FACIAL_VERIFICATION_RETRY.label to null
        ErrorType.FACE_VERIFICATION_ERROR_DEREGISTRATION_EXIT -> AppScreen.BIOMETRICS_MGMT_DEREGISTRATION_DENIED.label to mapOf(
            "mac_id" to macId
        )

        // Reuses the face retry label and sends no attributes; unlisted types return null.
        ErrorType.FACE_VERIFICATION_ERROR_DEREGISTRATION_RETRY -> AppScreen.FACIAL_VERIFICATION_RETRY.label to null
        else -> null
    }
}
