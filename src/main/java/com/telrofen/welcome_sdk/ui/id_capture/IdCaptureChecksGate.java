/*
 * Decides whether ID capture runs the barcode and text readability checks.
 * useBarcodeAndTextReadabilityAlgorithm returns true as soon as the local BARCODE_READABILITY
 * feature flag is on. Only when that flag is off does it fall back to the Statsig
 * IdCaptureTextAndBarcodeReadabilityFeature and return its availability. The private constructor
 * keeps the class as a static holder.
 */
package com.telrofen.welcome_sdk.ui.id_capture;

import com.telrofen.welcome_sdk.commons.FeatureFlags;
import com.telrofen.welcome_sdk.commons.statsig.StatsigFeature;

public final class IdCaptureChecksGate {
    private static int sequence = 1;
    private static int lastSequence;

    static {
        new IdCaptureChecksGate();
        int i = sequence + 27;
        lastSequence = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    public static final boolean useBarcodeAndTextReadabilityAlgorithm() {
        int i = sequence + 121;
        lastSequence = i % 128;
        if (i % 2 != 0) {
            boolean z = FeatureFlags.isEnabled(FeatureFlags.Feature.BARCODE_READABILITY);
            int i3 = 20 / 0;
            if (z) {
                return true;
            }
        } else if (FeatureFlags.isEnabled(FeatureFlags.Feature.BARCODE_READABILITY)) {
            return true;
        }
        // This is reached only when the local flag is off, so the remote check is skipped whenever
        // the flag already turns the algorithm on.
        if (!StatsigFeature.IdCaptureTextAndBarcodeReadabilityFeature.INSTANCE.isAvailable()) {
            int i5 = lastSequence + 47;
            sequence = i5 % 128;
            if (i5 % 2 == 0) {
                throw null;
            }
            return false;
        }
        return true;
    }

    private IdCaptureChecksGate() {
    }
}
