package com.telrofen.welcome_sdk.commons

import com.telrofen.welcome_sdk.modules.RecordModule

/** What happened to a step's screen recording: it started, and (last) its video was uploaded. */
sealed class VideoRecordingEvent(val module: RecordModule) {
    class VideoRecordingStarted(module: RecordModule) : VideoRecordingEvent(module)

    class VideoRecordingUploaded(module: RecordModule) : VideoRecordingEvent(module)
}
