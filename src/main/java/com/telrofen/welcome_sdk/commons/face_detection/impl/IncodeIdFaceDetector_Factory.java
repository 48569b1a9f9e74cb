/*
 * Dagger factory that builds the ID face detector from a RecogManager. The container holds a
 * factory made by create(), and each get() goes through provideInstance(), which asks the provider
 * for a RecogManager and passes it to newInstance(). Nothing is cached here, so every get() yields
 * a new detector.
 */
package com.telrofen.welcome_sdk.commons.face_detection.impl;

import com.telrofen.welcome_sdk.commons.RecogManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class IncodeIdFaceDetector_Factory implements Factory {
    private static int stateA;
    private static int stateB = 1;
    /**
     * The RecogManager is looked up on every provideInstance() call, so its scope decides whether
     * detectors share one manager.
     */
    private final Provider<RecogManager> recogManagerProvider;

    public IncodeIdFaceDetector_Factory(Provider<RecogManager> provider) {
        this.recogManagerProvider = provider;
    }

    /**
     * Only wraps the provider; no RecogManager is requested until get() is called.
     */
    public static IncodeIdFaceDetector_Factory create(Provider<RecogManager> provider) {
        IncodeIdFaceDetector_Factory incodeIdFaceDetector_Factory = new IncodeIdFaceDetector_Factory(provider);
        int i3 = stateB;
        int i4 = i3 + 113;
        stateA = i4 % 128;
        int i5 = i4 % 2;
        return incodeIdFaceDetector_Factory;
    }

    /**
     * Static so the detector can be built directly with a RecogManager that is already at hand,
     * skipping the provider.
     */
    public static IncodeIdFaceDetector newInstance(RecogManager recogManager) {
        IncodeIdFaceDetector incodeIdFaceDetector = new IncodeIdFaceDetector(recogManager);
        int i3 = stateA;
        int i4 = i3 + 113;
        stateB = i4 % 128;
        int i5 = i4 % 2;
        return incodeIdFaceDetector;
    }

    @Override
    public final Object get() {
        int i3 = stateA;
        int i4 = i3 + 41;
        stateB = i4 % 128;
        int i5 = i4 % 2;
        IncodeIdFaceDetector provideInstance = provideInstance();
        int i6 = stateA;
        int i7 = i6 + 81;
        stateB = i7 % 128;
        int i8 = i7 % 2;
        return provideInstance;
    }

    public final IncodeIdFaceDetector provideInstance() {
        int i3 = stateA + 93;
        stateB = i3 % 128;
        int i4 = i3 % 2;
        IncodeIdFaceDetector newInstance = newInstance(this.recogManagerProvider.get());
        int i5 = stateB;
        int i6 = i5 + 115;
        stateA = i6 % 128;
        int i7 = i6 % 2;
        return newInstance;
    }
}
