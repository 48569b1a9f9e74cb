/*
 * Builds a lookup table that turns each listed FaceProcessingUtils.FaceProcessingState constant
 * into a case number from 1 to 16, indexed by the constant's ordinal, so code elsewhere in this
 * package can branch on those numbers. The static initializer fills the table once, when the class
 * is first loaded, and later code only reads it by index. Slots for constants that are not listed
 * keep Java's default of 0.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps;

import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;

class FaceProcessingStateSwitchMap {

    /**
     * Sized from values().length so that every ordinal of the enum as loaded at runtime is a valid
     * index. For example, FACE_ROTATED_RIGHT's slot holds 4 and LIGHT_TOO_DARK's holds 16.
     */
    static final int[] faceProcessingStateMap = new int[FaceProcessingUtils.FaceProcessingState.values().length];

    private static int counter = 1;
    private static int offset;

    static {
        // Each assignment sits in its own try block that swallows NoSuchFieldError. If a constant
        // is absent from the enum at runtime, only that slot stays 0 and the remaining entries are
        // still filled in.
        try {
            // The numbers follow the order of these assignments rather than the enum's ordinals,
            // so reordering the enum's constants leaves each state's number unchanged.
            faceProcessingStateMap[FaceProcessingUtils.FaceProcessingState.FACE_TILTED_LEFT.ordinal()] = 1;
            int i = offset + 81;
            counter = i % 128;
            int i2 = i % 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            faceProcessingStateMap[FaceProcessingUtils.FaceProcessingState.FACE_TILTED_RIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            faceProcessingStateMap[FaceProcessingUtils.FaceProcessingState.FACE_ROTATED_LEFT.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            faceProcessingStateMap[FaceProcessingUtils.FaceProcessingState.FACE_ROTATED_RIGHT.ordinal()] = 4;
            int i3 = counter + 3;
            offset = i3 % 128;
            int i4 = i3 % 2;
        } catch (NoSuchFieldError e4) {
        }
        try {
            faceProcessingStateMap[FaceProcessingUtils.FaceProcessingState.INSUFFICIENT_FACE_SIZE.ordinal()] = 5;
        } catch (NoSuchFieldError e5) {
        }
        try {
            faceProcessingStateMap[FaceProcessingUtils.FaceProcessingState.FACE_TOO_CLOSE.ordinal()] = 6;
        } catch (NoSuchFieldError e6) {
        }
        try {
            faceProcessingStateMap[FaceProcessingUtils.FaceProcessingState.BLURRED_CROP.ordinal()] = 7;
        } catch (NoSuchFieldError e7) {
        }
        try {
            faceProcessingStateMap[FaceProcessingUtils.FaceProcessingState.FACE_NOT_IN_CONSTRAINT.ordinal()] = 8;
        } catch (NoSuchFieldError e8) {
        }
        try {
            faceProcessingStateMap[FaceProcessingUtils.FaceProcessingState.LENSES_DETECTED.ordinal()] = 9;
            int i5 = offset + 3;
            counter = i5 % 128;
            int i6 = i5 % 2;
        } catch (NoSuchFieldError e9) {
        }
        try {
            faceProcessingStateMap[FaceProcessingUtils.FaceProcessingState.FACE_MASK_DETECTED.ordinal()] = 10;
            int i7 = offset + 121;
            counter = i7 % 128;
            int i8 = i7 % 2;
        } catch (NoSuchFieldError e10) {
        }
        try {
            faceProcessingStateMap[FaceProcessingUtils.FaceProcessingState.EYES_CLOSED.ordinal()] = 11;
        } catch (NoSuchFieldError e11) {
        }
        try {
            faceProcessingStateMap[FaceProcessingUtils.FaceProcessingState.HEAD_COVERED.ordinal()] = 12;
        } catch (NoSuchFieldError e12) {
        }
        try {
            faceProcessingStateMap[FaceProcessingUtils.FaceProcessingState.MULTIPLE_FACES_DETECTED.ordinal()] = 13;
        } catch (NoSuchFieldError e13) {
        }
        try {
            faceProcessingStateMap[FaceProcessingUtils.FaceProcessingState.NO_FACE.ordinal()] = 14;
        } catch (NoSuchFieldError e14) {
        }
        try {
            faceProcessingStateMap[FaceProcessingUtils.FaceProcessingState.NOT_READY.ordinal()] = 15;
        } catch (NoSuchFieldError e15) {
        }
        try {
            faceProcessingStateMap[FaceProcessingUtils.FaceProcessingState.LIGHT_TOO_DARK.ordinal()] = 16;
        } catch (NoSuchFieldError e16) {
        }
    }
}
