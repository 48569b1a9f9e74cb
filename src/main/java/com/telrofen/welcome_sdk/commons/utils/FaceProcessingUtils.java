package com.telrofen.welcome_sdk.commons.utils;

import android.graphics.Bitmap;
import android.graphics.PointF;

import com.telrofen.recogkitandroid.Face;

import java.util.List;

/** The selfie's face processing: the states a processed frame can end in. */
public final class FaceProcessingUtils {

    private FaceProcessingUtils() {
    }

    /** The eye positions of a detected face, in the pixels of its frame. */
    public static final class FaceLandmarksState {
        public final PointF leftEye;
        public final PointF rightEye;

        public FaceLandmarksState(PointF leftEye, PointF rightEye) {
            this.leftEye = leftEye;
            this.rightEye = rightEye;
        }

        /** Whether both eyes were found, as recognition and the crop need them. */
        public boolean recognitionLandmarksDetected() {
            return leftEye != null && rightEye != null;
        }
    }

    /** One frame's face detection: the frame, the faces found, the main face and its landmarks, and the state it ended in. */
    public static final class DetectionData {
        public final Bitmap bitmap;
        public List<Face> detectedFaces;
        public Face face;
        public FaceLandmarksState faceLandmarksState;
        public FaceProcessingState detectionResultState;

        public DetectionData(Bitmap bitmap) {
            this.bitmap = bitmap;
        }
    }

    /** What the face detector found in a frame, or why the frame was rejected. */
    public enum FaceProcessingState {
        EMPTY,
        NOT_READY,
        GET_READY,
        FACE_PROCESSING_STARTED,
        NO_FACE,
        MULTIPLE_FACES_DETECTED,
        NO_LANDMARKS,
        FACE_DETECTED,
        FACE_NOT_IN_CONSTRAINT,
        INSUFFICIENT_FACE_SIZE,
        FACE_TOO_CLOSE,
        FACE_TILTED_LEFT,
        FACE_TILTED_RIGHT,
        FACE_ROTATED_LEFT,
        FACE_ROTATED_RIGHT,
        EYES_CLOSED,
        LENSES_DETECTED,
        FACE_MASK_DETECTED,
        HEAD_COVERED,
        BLURRED_CROP,
        LIGHT_TOO_DARK,
        LOW_IMAGE_QUALITY
    }

    /** The scores the face upload sends with the selfie: the face's angles and box size; none without a face. */
    public static java.util.Map<String, Float> getFaceScores(DetectionData data) {
        java.util.Map<String, Float> scores = new java.util.HashMap<>();
        if (data.face != null) {
            scores.put("yaw", data.face.yaw);
            scores.put("roll", data.face.roll);
            scores.put("pitch", data.face.pitch);
            if (data.face.rect != null) {
                scores.put("width", data.face.rect.width);
                scores.put("height", data.face.rect.height);
            }
        }
        return scores;
    }
}
