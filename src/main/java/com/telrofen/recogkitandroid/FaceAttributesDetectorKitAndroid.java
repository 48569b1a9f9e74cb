package com.telrofen.recogkitandroid;

import java.io.File;

/**
 * Stand-in for the recognition kit's face attributes detector: a native library with its model, which can't be had
 * here. It checks that the model file its caller hands in exists, and detects nothing.
 */
public class FaceAttributesDetectorKitAndroid {

    public FaceAttributesDetectorKitAndroid(String modelPath) throws RecogKitInitException {
        if (modelPath == null || !new File(modelPath).isFile()) {
            throw new RecogKitInitException(modelPath);
        }
    }

    /** No engine runs here, so there are no threads to set. */
    public void setNumThreads(int numThreads, int mode) {
    }

    /** Detects the attributes of the face in the bitmap; no engine runs here, so none is found. */
    public FaceAttributes detect(android.graphics.Bitmap bitmap) {
        return new FaceAttributes();
    }
}
