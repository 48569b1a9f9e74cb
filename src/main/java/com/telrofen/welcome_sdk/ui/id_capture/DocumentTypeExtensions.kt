/*
 * Maps a captured document type to the validation phase used to scan it.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationPhase

fun DocumentType.toValidationPhase(): ValidationPhase {
    // Every type other than BACK_ID and PASSPORT falls through to SCAN_ID_FRONT.
    return when (this) {
        DocumentType.BACK_ID -> ValidationPhase.SCAN_ID_BACK
        DocumentType.PASSPORT -> ValidationPhase.SCAN_PASSPORT
        else -> ValidationPhase.SCAN_ID_FRONT
    }
}
