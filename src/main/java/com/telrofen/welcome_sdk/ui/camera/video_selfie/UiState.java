package com.telrofen.welcome_sdk.ui.camera.video_selfie;

/** What the video selfie's face frame shows while a scan step runs: its colour and icon follow this state. */
public enum UiState {
    SCANNING,
    PROCESSING,
    SUCCESS,
    WARNING,
    ERROR,
    ERROR_CONTINUE
}
