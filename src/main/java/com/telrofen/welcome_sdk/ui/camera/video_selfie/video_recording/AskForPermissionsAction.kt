/*
 * Wraps the fragment's permission request as a no-argument function, so invoking it calls
 * askForPermissions.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

internal class AskForPermissionsAction(private val fragment: VideoRecordingFragment) :
    Function0<Unit> {
    override fun invoke() {
        this.askForPermissions()
    }

    private fun askForPermissions() {
        fragment.askForPermissions()
    }
}
