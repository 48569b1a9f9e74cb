package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.ScreenNameHolder
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.permission_onboarding.event.PermissionOnboardingEvent

/**
 * The ID capture's analytics: its events go to the repository, for the screen that the holder names.
 */
class IdCaptureAnalytics(
    private val repository: IncodeWelcomeRepository,
    private val screenNameHolder: ScreenNameHolder,
) {

    /**
     * The permission onboarding's clicks and the system's answer. The SDK's [com.telrofen.welcome_sdk.data.Event]
     * names no permission event, so none of them is reported.
     */
    internal fun handlePermissionOnboardingEvent(event: PermissionOnboardingEvent) = Unit
}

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
