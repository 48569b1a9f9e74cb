package com.telrofen.welcome_sdk.ui.camera.video_selfie;

/** The steps of the video selfie's scan, as its progress bar and its messages name them. */
public enum VideoSelfieScanState {
    SELFIE
}
