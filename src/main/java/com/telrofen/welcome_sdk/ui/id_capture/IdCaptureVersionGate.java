/*
 * Decides whether version 2 of the ID capture flow is used. useV2 returns false at once if
 * LEGACY_ID_CAPTURE is on. Otherwise V2 must be turned on by either the ID_CAPTURE_V2 flag or the
 * Statsig NewIdCaptureFeature. Even then it returns true only if IncodeCameraProvider reports that
 * its camera dependency exists.
 */
package com.telrofen.welcome_sdk.ui.id_capture;

import com.telrofen.welcome_sdk.commons.FeatureFlags;
import com.telrofen.welcome_sdk.commons.statsig.StatsigFeature;
import com.telrofen.welcome_sdk.ui.camera.IncodeCameraProvider;

public final class IdCaptureVersionGate {
    private static int sequence = 1;
    private static int lastSequence;

    static {
        new IdCaptureVersionGate();
        int i = sequence + 41;
        lastSequence = i % 128;
        if (i % 2 != 0) {
            int i2 = 7 / 0;
        }
    }

    public static final boolean useV2() {
        // The legacy flag overrides every other setting, which is why it is checked first.
        if (FeatureFlags.isEnabled(FeatureFlags.Feature.LEGACY_ID_CAPTURE)) {
            int i2 = lastSequence + 77;
            sequence = i2 % 128;
            int i3 = i2 % 2;
            return false;
        }
        // The Statsig lookup runs only when the local V2 flag is off; either source is enough to
        // pass this step.
        if (!FeatureFlags.isEnabled(FeatureFlags.Feature.ID_CAPTURE_V2)) {
            int i5 = lastSequence + 117;
            sequence = i5 % 128;
            int i6 = i5 % 2;
            if (!StatsigFeature.NewIdCaptureFeature.INSTANCE.isAvailable()) {
                return false;
            }
        }
        // Without the camera dependency V2 is never chosen, whatever the flags say.
        if (IncodeCameraProvider.doesCameraDependencyExist()) {
            int i8 = lastSequence + 27;
            sequence = i8 % 128;
            int i9 = i8 % 2;
            return true;
        }
        return false;
    }

    private IdCaptureVersionGate() {
    }
}
