package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import com.telrofen.welcome_sdk.databinding.OnboardSdkFragmentVideoRecordingBinding
import kotlinx.coroutines.delay

internal class RecordingPermissionIntroJob(
    private val binding: OnboardSdkFragmentVideoRecordingBinding,
    private val fragment: VideoRecordingFragment,
) {
    suspend fun run() {
        // Keep the intro on screen for a while before moving on
        delay(3000L)
        fragment.proceedAfterRecordingPermissionIntro(binding)
    }
}
