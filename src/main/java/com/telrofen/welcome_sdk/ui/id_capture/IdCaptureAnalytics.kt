package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.ScreenNameHolder
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.permission_onboarding.event.PermissionOnboardingEvent
import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent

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

    /** The capture screen's clicks: opening and closing the help are the help events of the side in view. */
    internal fun handleCaptureUiEvent(event: IdCaptureUiEvent) {
        val back = screenNameHolder.screenName.value == ScreenName.BACK_ID_CAMERA_CAPTURE
        when (event) {
            is IdCaptureUiEvent.HelpClicked -> send(if (back) Event.NEED_HELP_BACK_ID else Event.NEED_HELP_FRONT_ID)
            is IdCaptureUiEvent.HelpCloseClicked ->
                send(if (back) Event.CLOSE_NEED_HELP_BACK_ID else Event.CLOSE_NEED_HELP_FRONT_ID)
            else -> Unit
        }
    }

    /** The document in the frame names the screen: the holder follows it when it changes. */
    internal fun trackUIStateUpdateIfNeeded(previous: CaptureUiState, current: CaptureUiState) {
        val screenName = current.captureFrameSpec.documentType.toScreenName()
        if (screenNameHolder.screenName.value != screenName) screenNameHolder.updateScreenName(screenName)
    }

    /** A value the capture reports: sent when it names one of the SDK's events (the analyzer's rejections don't). */
    internal fun storeEventValue(value: String) {
        Event.values().firstOrNull { it.name == value }?.let(::send)
    }

    /** The SDK's [Event] names no classification, switch-detail or upload event: these report nothing. */
    internal fun documentClassified(isDocumentDetected: Boolean, idType: String) = Unit

    internal fun sendSwitchToManualEvent(documentType: DocumentType, idCategory: IdCategory, idType: IdScan.IdType) = Unit

    internal fun sendUploadComplete(documentType: DocumentType) = Unit

    private fun send(event: Event) = EventUtils.sendEvent(repository, event, Modules.ID, screenNameHolder.screenName.value)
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
