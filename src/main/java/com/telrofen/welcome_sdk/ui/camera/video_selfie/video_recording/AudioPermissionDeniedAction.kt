/*
 * Turns a microphone-permission denial into a no-argument function that reports a new
 * MicrophonePermissionDeniedException through the fragment's onError.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import com.telrofen.welcome_sdk.commons.exceptions.video_selfie.MicrophonePermissionDeniedException

internal class AudioPermissionDeniedAction(private val fragment: VideoRecordingFragment) :
    Function0<Unit> {
    override fun invoke() {
        fragment.onError(MicrophonePermissionDeniedException())
    }
}
