package com.telrofen.welcome_sdk.ui.id_capture.event

/** The microphone permission as the ID capture sees it: not answered yet, granted or denied. */
enum class AudioPermissionState {
    NOT_REQUESTED,
    GRANTED,
    DENIED,
}
