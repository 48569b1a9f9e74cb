package com.telrofen.welcome_sdk.commons

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Stand-in for the SDK's screen-recording start (outside recording engine, driven by the session's
 * recording settings that no file here sets): recording is never enabled, so [getRecordingState]
 * answers [ScreenRecordingInitState.DISABLED] at once. It lets the ID capture's code run.
 */
class ScreenRecordingInitializer {

    enum class ScreenRecordingInitState {
        INITIALIZING,
        PERMISSION_DENIED,
        DISABLED,
    }

    fun isRecordingEnabled(): Boolean = false

    fun getRecordingState(isAudioEnabled: Boolean): Flow<ScreenRecordingInitState> =
        flowOf(ScreenRecordingInitState.DISABLED)
}
