package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType

internal fun isChanged(current: Boolean, previous: Boolean, action: (Boolean) -> Unit) {
    if (current != previous) action(current)
}

internal fun isShown(current: Boolean, previous: Boolean, action: () -> Unit) {
    if (current && !previous) action()
}

internal fun isShown(
    current: SuggestionBoxModel?,
    previous: SuggestionBoxModel?,
    action: (SuggestionBoxModel) -> Unit,
) {
    if (current == null) return
    if (current != previous) action(current)
}

internal fun isShown(
    current: InfoModel?,
    previous: InfoModel?,
    action: (InfoModel) -> Unit,
) {
    if (current == null) return
    if (current != previous) action(current)
}

internal fun DocumentType.toScreenName(): ScreenName = when (this) {
    DocumentType.FRONT_ID -> ScreenName.FRONT_ID_CAMERA_CAPTURE
    DocumentType.PASSPORT -> ScreenName.PASSPORT_CAMERA_CAPTURE
    DocumentType.BACK_ID -> ScreenName.BACK_ID_CAMERA_CAPTURE
    else -> ScreenName.VALIDATION
}
