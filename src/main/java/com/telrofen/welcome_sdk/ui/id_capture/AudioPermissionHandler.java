/*
 * Exposes the ID capture audio permission as a StateFlow of AudioPermissionState, plus a call that
 * requests the permission. The nested DefaultImpls supplies a static isGranted that takes the
 * handler as its argument and reads the flow's current value.
 */
package com.telrofen.welcome_sdk.ui.id_capture;

import com.telrofen.welcome_sdk.ui.id_capture.event.AudioPermissionState;

import kotlinx.coroutines.flow.StateFlow;

public interface AudioPermissionHandler {

    StateFlow<AudioPermissionState> getState();

    boolean isGranted();

    void requestPermission();


    final class DefaultImpls {
        private static int lastSequence;
        private static int sequence = 1;

        public static boolean isGranted(AudioPermissionHandler audioPermissionHandler) {
            int i = lastSequence + 103;
            sequence = i % 128;
            if (i % 2 == 0) {
                audioPermissionHandler.getState().getValue();
                AudioPermissionState deniedState = AudioPermissionState.DENIED;
                throw null;
            }
            // Reads the flow once and compares it with the GRANTED constant, so DENIED and any
            // other state count as not granted.
            if (audioPermissionHandler.getState().getValue() == AudioPermissionState.GRANTED) {
                int i2 = lastSequence + 89;
                sequence = i2 % 128;
                int i4 = i2 % 2;
                return true;
            }
            int i3 = lastSequence + 7;
            sequence = i3 % 128;
            int i5 = i3 % 2;
            return false;
        }
    }
}
