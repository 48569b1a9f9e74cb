/*
 * Holds four lookup tables that map enum ordinals to case numbers: liveness detection mode, face
 * auth mode, face processing state and selfie scan mode. Each entry is set in its own try/catch
 * for NoSuchFieldError, so a constant missing at run time leaves its slot 0 instead of failing
 * class initialization.
 */
package com.telrofen.welcome_sdk.ui.camera.selfie;

import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.modules.SelfieScan;

class SelfiePresenterState {
    private static int state = 1;
    // each array maps an enum ordinal to its case number
    static final int[] LIVENESS_DETECTION_MODE_CASES = new int[SelfieScan.LivenessDetectionMode.values().length];
    static final int[] FACE_AUTH_MODE_CASES;
    private static int lastState;
    static final int[] FACE_PROCESSING_STATE_CASES;
    static final int[] MODE_CASES;

    static {
        try {
            LIVENESS_DETECTION_MODE_CASES[SelfieScan.LivenessDetectionMode.SERVER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            LIVENESS_DETECTION_MODE_CASES[SelfieScan.LivenessDetectionMode.LOCAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        FACE_AUTH_MODE_CASES = new int[SelfieScan.FaceAuthMode.values().length];
        try {
            // Numbers are local to each table: LOCAL is 1 here but 2 in the liveness table.
            FACE_AUTH_MODE_CASES[SelfieScan.FaceAuthMode.LOCAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            FACE_AUTH_MODE_CASES[SelfieScan.FaceAuthMode.SERVER.ordinal()] = 2;
            int counter = state + 43;
            lastState = counter % 128;
            int parity = counter % 2;
        } catch (NoSuchFieldError e) {}
        // Only three face processing states are mapped, to 1 through 3, and every other state
        // stays 0. FACE_DETECTED is 3 here but 1 in SelfieActivityState.
        FACE_PROCESSING_STATE_CASES = new int[FaceProcessingUtils.FaceProcessingState.values().length];
        try {
            FACE_PROCESSING_STATE_CASES[FaceProcessingUtils.FaceProcessingState.INSUFFICIENT_FACE_SIZE.ordinal()] = 1;
            int counter = state + 23;
            lastState = counter % 128;
            int parity = counter % 2;
        } catch (NoSuchFieldError e) {}
        try {
            FACE_PROCESSING_STATE_CASES[FaceProcessingUtils.FaceProcessingState.FACE_TOO_CLOSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            FACE_PROCESSING_STATE_CASES[FaceProcessingUtils.FaceProcessingState.FACE_DETECTED.ordinal()] = 3;
            int counter = state + 87;
            lastState = counter % 128;
            int parity = counter % 2;
        } catch (NoSuchFieldError e) {}
        MODE_CASES = new int[SelfieScan.Mode.values().length];
        try {
            MODE_CASES[SelfieScan.Mode.LOGIN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            MODE_CASES[SelfieScan.Mode.MASK_CHECK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            MODE_CASES[SelfieScan.Mode.ENROLL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
