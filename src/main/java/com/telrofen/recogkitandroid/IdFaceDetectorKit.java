package com.telrofen.recogkitandroid;

import android.graphics.Bitmap;

import java.io.File;
import java.util.ArrayList;

/**
 * Stand-in for the recognition kit's face detector for the face on an ID: a native library with its model, which can't be had
 * here (the first commit's wrapper, in pending/, loads that library through hidden decryption helpers).
 * It checks that the model file its caller hands in exists, and finds no face.
 */
public class IdFaceDetectorKit {

    public IdFaceDetectorKit(String modelPath) throws RecogKitInitException {
        if (modelPath == null || !new File(modelPath).isFile()) {
            throw new RecogKitInitException(modelPath);
        }
    }

    /** No engine runs here: no face is found. */
    public ArrayList<Face> detect(Bitmap bitmap, float threshold)
            throws RecogKitInvalidInputException, RecogKitProcessException {
        return new ArrayList<>();
    }

    /** No engine runs here, so there are no threads to set. */
    public void setNumThreads(int numThreads, int mode) {
    }
}
