package com.telrofen.recogkitandroid;

import android.graphics.Point;

import java.io.File;

/**
 * Stand-in for the recognition kit's ID capture engine: a native library with its segmentation
 * model, which can't be had here. It keeps the model file and the settings its callers hand in and
 * recognises nothing; the document analyzer that would run it measures only what needs no model.
 */
public class IdCaptureKitAndroid {

    private final String modelPath;

    public IdCaptureKitAndroid(String modelPath, float classificationThreshold, float sideThreshold,
            float blurThreshold, float glareThreshold) throws RecogKitInitException {
        if (modelPath == null || !new File(modelPath).isFile()) {
            throw new RecogKitInitException(modelPath);
        }
        this.modelPath = modelPath;
    }

    /** The model in use: its file's name. */
    public String getVersion() {
        return new File(modelPath).getName();
    }

    /** No engine runs here, so there are no threads to set. */
    public void setNumThreads(int numThreads, int mode) {
    }

    /** A document found in a frame: its corners. */
    public static class Result {
        public Point[] quad;
    }

    /** A barcode found in a frame: its corners. */
    public static class BarcodeQuad {
        public Point[] quad;
    }
}
