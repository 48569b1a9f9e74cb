package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlinx.coroutines.flow.Flow

// Collects the handler's ID-detected events derived from the analysis flow.
internal suspend fun collectIdDetectedEvents(
    flow: Flow<DocumentAnalysisEvent>,
    handler: AutoCaptureTimeoutHandler
) =
    handler.idDetectedEvent(flow).collect(AutoCaptureExpirationCollector(handler))
