package com.telrofen.welcome_sdk.commons.utils;

import com.telrofen.recogkitandroid.Face;

/** Helpers over the faces the recognition kit's detector reports. */
public final class FaceUtils {

    private FaceUtils() {
    }

    /** The landmarks of a detected face that the crop and the recognition use: its eyes. */
    public static FaceProcessingUtils.FaceLandmarksState getLandmarkState(Face face) {
        return new FaceProcessingUtils.FaceLandmarksState(face.leftEye, face.rightEye);
    }
}
