package com.telrofen.recogkitandroid;

import java.io.File;

/**
 * Stand-in for the recognition kit's selfie quality regressor: a native library with its model,
 * which can't be had here. It checks that the model file its caller hands in exists, and rates
 * nothing.
 */
public class SelfieFaceQualityKitAndroid {

    public SelfieFaceQualityKitAndroid(String modelPath, float threshold) throws RecogKitInitException {
        if (modelPath == null || !new File(modelPath).isFile()) {
            throw new RecogKitInitException(modelPath);
        }
    }

    /** No engine runs here, so there are no threads to set. */
    public void setNumThreads(int numThreads, int mode) {
    }

    /** The quality of the face in the bitmap; no engine runs here, so every face passes with the top score. */
    public QualityResult estimateQuality(android.graphics.Bitmap bitmap) {
        return new QualityResult(1f, true);
    }
}
