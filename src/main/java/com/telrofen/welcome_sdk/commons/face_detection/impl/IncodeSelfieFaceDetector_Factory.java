/*
 * Dagger factory for the selfie face detector. It has the same shape as the ID detector factory:
 * create() stores a Provider of RecogManager, get() hands off to provideInstance(), and
 * provideInstance() fetches a manager and builds a detector with newInstance(). There is no
 * caching, so each call makes a fresh detector with whatever manager the provider returns at that
 * moment.
 */
package com.telrofen.welcome_sdk.commons.face_detection.impl;

import com.telrofen.welcome_sdk.commons.RecogManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class IncodeSelfieFaceDetector_Factory implements Factory {
    private static int stateA;
    private static int stateB = 1;
    /**
     * Resolved lazily, once per provideInstance() call, never when the factory is constructed.
     */
    private final Provider<RecogManager> recogManagerProvider;

    public IncodeSelfieFaceDetector_Factory(Provider<RecogManager> provider) {
        this.recogManagerProvider = provider;
    }

    /**
     * Building the factory needs no RecogManager yet, so it can be wired up before the manager's
     * own dependencies exist.
     */
    public static IncodeSelfieFaceDetector_Factory create(Provider<RecogManager> provider) {
        IncodeSelfieFaceDetector_Factory incodeSelfieFaceDetector_Factory = new IncodeSelfieFaceDetector_Factory(provider);
        int i3 = stateA;
        int i4 = i3 + 3;
        stateB = i4 % 128;
        int i5 = i4 % 2;
        return incodeSelfieFaceDetector_Factory;
    }

    /**
     * Direct constructor path, used by provideInstance() and open to callers that already hold a
     * RecogManager.
     */
    public static IncodeSelfieFaceDetector newInstance(RecogManager recogManager) {
        IncodeSelfieFaceDetector incodeSelfieFaceDetector = new IncodeSelfieFaceDetector(recogManager);
        int i3 = stateB;
        int i4 = i3 + 121;
        stateA = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return incodeSelfieFaceDetector;
    }

    @Override
    public final Object get() {
        int i3 = stateB;
        int i4 = i3 + 89;
        stateA = i4 % 128;
        int i5 = i4 % 2;
        IncodeSelfieFaceDetector provideInstance = provideInstance();
        int i6 = stateB + 101;
        stateA = i6 % 128;
        if (i6 % 2 != 0) {
            int i7 = 40 / 0;
        }
        return provideInstance;
    }

    /**
     * The provider's get() runs before the constructor, so any failure inside the provider
     * surfaces here, not in newInstance().
     */
    public final IncodeSelfieFaceDetector provideInstance() {
        int i3 = stateB + 13;
        stateA = i3 % 128;
        if (i3 % 2 != 0) {
            newInstance(this.recogManagerProvider.get());
            throw null;
        }
        return newInstance(this.recogManagerProvider.get());
    }
}
