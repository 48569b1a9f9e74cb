/*
 * Wraps the fragment's audio-permission rationale as a no-argument function, so invoking it calls
 * showAudioPermissionRationale.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

internal class ShowAudioPermissionRationaleAction(private val fragment: VideoRecordingFragment) :
    Function0<Unit> {
    override fun invoke() {
        this.showAudioPermissionRationale()
    }

    private fun showAudioPermissionRationale() {
        fragment.showAudioPermissionRationale()
    }
}
