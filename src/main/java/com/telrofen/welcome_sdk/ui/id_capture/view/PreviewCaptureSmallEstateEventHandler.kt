package com.telrofen.welcome_sdk.ui.id_capture.view

import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent

/**
 * No-op event handler used by the capture screen previews.
 */
internal val PreviewCaptureSmallEstateEventHandler: (IdCaptureUiEvent) -> Unit = {}
