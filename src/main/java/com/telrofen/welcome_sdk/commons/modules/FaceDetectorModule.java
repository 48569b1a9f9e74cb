/*
 * Builds an IncodeIdFaceDetector or an IncodeSelfieFaceDetector around the RecogManager the caller
 * passes in, making a new detector on each call; both methods write the same static counters.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeIdFaceDetector;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;

public class FaceDetectorModule {
    // Call counters; their parity selects the failing branches below.
    private static int primaryCounter = 1;
    private static int secondaryCounter;

    /**
     * Carries no scope annotation, unlike the methods in GeolocationModule, so nothing here caches
     * the detector between calls.
     */
    IncodeIdFaceDetector provideIdFaceDetector(RecogManager recogManager) {
        IncodeIdFaceDetector detector = new IncodeIdFaceDetector(recogManager);
        int i = primaryCounter + 83;
        secondaryCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return detector;
    }

    IncodeSelfieFaceDetector provideSelfieFaceDetector(RecogManager recogManager) {
        IncodeSelfieFaceDetector detector = new IncodeSelfieFaceDetector(recogManager);
        int i = primaryCounter + 57;
        secondaryCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return detector;
    }

}
