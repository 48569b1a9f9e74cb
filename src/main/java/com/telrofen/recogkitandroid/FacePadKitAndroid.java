package com.telrofen.recogkitandroid;

import java.io.File;

/**
 * Stand-in for the recognition kit's face liveness (presentation attack) detector: a native library with its model, which can't be had
 * here. It checks that the model file its caller hands in exists, and detects nothing.
 */
public class FacePadKitAndroid {

    public FacePadKitAndroid(String modelPath) throws RecogKitInitException {
        if (modelPath == null || !new File(modelPath).isFile()) {
            throw new RecogKitInitException(modelPath);
        }
    }

    /** No engine runs here, so there are no threads to set. */
    public void setNumThreads(int numThreads, int mode) {
    }

    /**
     * The spoof (presentation attack) score of the face crop within the frame, 0 for a live face;
     * no engine runs here, so every face is scored live.
     */
    public float detectSpoof(android.graphics.Bitmap frame, android.graphics.Bitmap faceCrop, int mode)
            throws RecogKitInvalidInputException, RecogKitProcessException {
        return 0f;
    }
}
