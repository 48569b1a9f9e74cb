package com.telrofen.welcome_sdk.ui.camera;

/** How a capture screen lays out its camera preview: over the whole screen, or at a fixed width. */
public enum CameraPreviewType {
    FULLSCREEN,
    FIXED_WIDTH
}
