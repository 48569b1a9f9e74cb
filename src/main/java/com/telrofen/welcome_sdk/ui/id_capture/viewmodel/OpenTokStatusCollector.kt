/*
 * Suspends until the OpenTok session init flow emits, then returns that first result.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import kotlinx.coroutines.flow.first

class OpenTokStatusCollector(private val model: IdCaptureViewModel) {
    suspend fun openTokStatus() = model.openTokBinder.sessionInitResultFlow.first()
}
