package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import mt.FlowKt

class OpenTokStatusCollector(private val model: IdCaptureViewModel) {
    suspend fun openTokStatus() = FlowKt.r(model.openTokBinder.sessionInitResultFlow)
}
