/*
 * Builds a lookup table that turns a FaceProcessingUtils.FaceProcessingState into a small case
 * number, indexed by the constant's ordinal. The array is sized from values(), so every ordinal of
 * the enum as loaded at run time is a valid index. Each constant gets its own try/catch for
 * NoSuchFieldError, so a constant absent from the loaded enum is skipped and class initialization
 * still completes. That constant's slot stays 0, like the slot of any state not listed.
 */
package com.telrofen.welcome_sdk.ui.camera.selfie;

import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;

class SelfieActivityState {
    // maps each FaceProcessingState ordinal to its case number
    static final int[] FACE_PROCESSING_STATE_CASES;
    private static int state = 1;
    private static int lastState;

    static {
        // Sizing and filling happen in one static block, so the table is complete before any code
        // can read the field.
        FACE_PROCESSING_STATE_CASES = new int[FaceProcessingUtils.FaceProcessingState.values().length];
        try {
            // FACE_DETECTED maps to 1 here but to 3 in SelfiePresenterState, so case numbers from
            // the two classes cannot be mixed.
            FACE_PROCESSING_STATE_CASES[FaceProcessingUtils.FaceProcessingState.FACE_DETECTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            FACE_PROCESSING_STATE_CASES[FaceProcessingUtils.FaceProcessingState.FACE_TILTED_LEFT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            FACE_PROCESSING_STATE_CASES[FaceProcessingUtils.FaceProcessingState.FACE_TILTED_RIGHT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            // Left and right rotation get separate numbers, as the tilt states above do, so a
            // reader can tell the two directions apart.
            FACE_PROCESSING_STATE_CASES[FaceProcessingUtils.FaceProcessingState.FACE_ROTATED_LEFT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            FACE_PROCESSING_STATE_CASES[FaceProcessingUtils.FaceProcessingState.FACE_ROTATED_RIGHT.ordinal()] = 5;
            int counter = lastState + 89;
            state = counter % 128;
            int parity = counter % 2;
        } catch (NoSuchFieldError e) {}
        try {
            FACE_PROCESSING_STATE_CASES[FaceProcessingUtils.FaceProcessingState.INSUFFICIENT_FACE_SIZE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            FACE_PROCESSING_STATE_CASES[FaceProcessingUtils.FaceProcessingState.FACE_TOO_CLOSE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            FACE_PROCESSING_STATE_CASES[FaceProcessingUtils.FaceProcessingState.BLURRED_CROP.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            FACE_PROCESSING_STATE_CASES[FaceProcessingUtils.FaceProcessingState.FACE_NOT_IN_CONSTRAINT.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            FACE_PROCESSING_STATE_CASES[FaceProcessingUtils.FaceProcessingState.LENSES_DETECTED.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            FACE_PROCESSING_STATE_CASES[FaceProcessingUtils.FaceProcessingState.FACE_MASK_DETECTED.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            FACE_PROCESSING_STATE_CASES[FaceProcessingUtils.FaceProcessingState.EYES_CLOSED.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            FACE_PROCESSING_STATE_CASES[FaceProcessingUtils.FaceProcessingState.HEAD_COVERED.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            FACE_PROCESSING_STATE_CASES[FaceProcessingUtils.FaceProcessingState.MULTIPLE_FACES_DETECTED.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            FACE_PROCESSING_STATE_CASES[FaceProcessingUtils.FaceProcessingState.NO_FACE.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            FACE_PROCESSING_STATE_CASES[FaceProcessingUtils.FaceProcessingState.NO_LANDMARKS.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            // FACE_PROCESSING_STARTED, NOT_READY and GET_READY get 17 to 19 like any other state;
            // the table draws no line between progress states and rejection reasons.
            FACE_PROCESSING_STATE_CASES[FaceProcessingUtils.FaceProcessingState.FACE_PROCESSING_STARTED.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            FACE_PROCESSING_STATE_CASES[FaceProcessingUtils.FaceProcessingState.NOT_READY.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            FACE_PROCESSING_STATE_CASES[FaceProcessingUtils.FaceProcessingState.GET_READY.ordinal()] = 19;
            int counter = state + 7;
            lastState = counter % 128;
            int parity = counter % 2;
        } catch (NoSuchFieldError e) {}
        try {
            FACE_PROCESSING_STATE_CASES[FaceProcessingUtils.FaceProcessingState.LOW_IMAGE_QUALITY.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            // LIGHT_TOO_DARK takes the highest number, 21, so the assigned values cover 1 to 21
            // with no gaps.
            FACE_PROCESSING_STATE_CASES[FaceProcessingUtils.FaceProcessingState.LIGHT_TOO_DARK.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
    }
}
