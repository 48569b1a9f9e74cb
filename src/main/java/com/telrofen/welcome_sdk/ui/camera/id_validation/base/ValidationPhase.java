package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

/** The step of document capture a validation screen is in. */
public enum ValidationPhase {
    SCAN_ID_FRONT,
    SCAN_ID_BACK,
    SCAN_PASSPORT,
    SCAN_DOCUMENT
}
