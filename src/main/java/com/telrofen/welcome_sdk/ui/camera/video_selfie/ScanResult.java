package com.telrofen.welcome_sdk.ui.camera.video_selfie;

/** How one step of the video selfie's scan ended. */
public enum ScanResult {
    SUCCESS,
    PARTIAL,
    RETRY,
    FAILED,
    FAILURE,
    ERROR,
    DONE_WITH_ERROR,
    CANCELLED
}
