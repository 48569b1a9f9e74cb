/*
 * Checks a validation result by its error field: a non-null error returns true, and a null error
 * runs the optional reject callback and returns false.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps

import android.graphics.Bitmap
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationState
import com.telrofen.welcome_sdk.ui.camera.video_selfie.Something

class PassportValidationHandler(
    private val onReject: Runnable?
) : (Something<Bitmap, ValidationState>) -> Boolean {
    override fun invoke(validationResult: Something<Bitmap, ValidationState>): Boolean {
        return if (validationResult.error != null) {
            true
        } else {
            // The callback fires on every call whose error is null, even when the caller ignores
            // the returned false.
            onReject?.run()
            false
        }
    }
}
