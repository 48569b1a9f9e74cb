package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal suspend fun CoroutineScope.collectExpirationEvents(
    timeoutHandler: AutoCaptureTimeoutHandler,
    eventsFlow: Flow<DocumentAnalysisEvent>,
    onExpiration: () -> Unit
) {
    with(timeoutHandler) {
        eventsFlow.idDetectedEvent().collect(ExpirationEventCollector(timeoutHandler, this@collectExpirationEvents, onExpiration))
    }
}
