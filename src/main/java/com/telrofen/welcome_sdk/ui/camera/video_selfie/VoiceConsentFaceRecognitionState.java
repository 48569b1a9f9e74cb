package com.telrofen.welcome_sdk.ui.camera.video_selfie;

/** Where the face check that runs while the user reads the voice consent has got to. */
public enum VoiceConsentFaceRecognitionState {
    NOT_STARTED,
    IN_PROGRESS,
    COMPLETED,
    FAILED
}
