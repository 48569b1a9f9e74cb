/*
 * Builds two lookup tables that turn VoiceConsentFaceRecognitionState and ScanResult constants
 * into case numbers. Each table is indexed by the constant's ordinal and is filled once by the
 * static initializer when the class loads.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording;

import com.telrofen.welcome_sdk.ui.camera.video_selfie.ScanResult;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VoiceConsentFaceRecognitionState;

class VideoRecordingPresenterSwitchMap {

    /**
     * Maps NOT_STARTED, IN_PROGRESS, COMPLETED and FAILED to 1 through 4, in that order; the slot
     * for any other state reads 0.
     */
    static final int[] voiceConsentFaceRecognitionStateMap = new int[VoiceConsentFaceRecognitionState.values().length];

    private static int fragment = 1;
    private static int fragmentProcessor;
    static final int[] scanResultMap;

    static {
        // Sized from ScanResult.values().length at load time; SUCCESS, FAILURE and CANCELLED
        // become 1, 2 and 3.
        scanResultMap = new int[ScanResult.values().length];
        // Every assignment has its own NoSuchFieldError handler, so a constant missing at runtime
        // leaves only its own slot at 0 without stopping the rest.
        try {
            voiceConsentFaceRecognitionStateMap[VoiceConsentFaceRecognitionState.NOT_STARTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            voiceConsentFaceRecognitionStateMap[VoiceConsentFaceRecognitionState.IN_PROGRESS.ordinal()] = 2;
            int i = fragment + 1;
            fragmentProcessor = i % 128;
            int i2 = i % 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            voiceConsentFaceRecognitionStateMap[VoiceConsentFaceRecognitionState.COMPLETED.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            voiceConsentFaceRecognitionStateMap[VoiceConsentFaceRecognitionState.FAILED.ordinal()] = 4;
        } catch (NoSuchFieldError e4) {
        }
        try {
            scanResultMap[ScanResult.SUCCESS.ordinal()] = 1;
            int i3 = fragmentProcessor + 17;
            fragment = i3 % 128;
            int i4 = i3 % 2;
        } catch (NoSuchFieldError e5) {
        }
        try {
            scanResultMap[ScanResult.FAILURE.ordinal()] = 2;
        } catch (NoSuchFieldError e6) {
        }
        try {
            scanResultMap[ScanResult.CANCELLED.ordinal()] = 3;
        } catch (NoSuchFieldError e7) {
        }
    }
}
