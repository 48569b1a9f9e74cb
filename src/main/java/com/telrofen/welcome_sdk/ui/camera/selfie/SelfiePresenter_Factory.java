/*
 * Builds SelfiePresenter instances for dependency injection from four providers: the repository,
 * the selfie face detector, the recog manager and the selfie view. create stores the providers,
 * get hands off to createPresenter, and createPresenter pulls one value from each provider and
 * passes them to newInstance. newInstance calls the presenter constructor, so callers that already
 * hold the dependencies can use it directly. Every static method and instance call also advances
 * two shared static counters, stateA and stateB.
 */
package com.telrofen.welcome_sdk.ui.camera.selfie;

import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SelfiePresenter_Factory implements Factory {
    /**
     * Shared by every instance and every static call; each update sets one counter from the other
     * plus a constant, modulo 128, so both stay within 0..127.
     */
    private static int stateA = 1;
    private static int stateB;
    private final Provider<IncodeSelfieFaceDetector> faceDetectorProvider;
    private final Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider;
    private final Provider<RecogManager> recogManagerProvider;
    private final Provider<SelfieContract.View> viewProvider;

    /**
     * Only stores the providers; no dependency is resolved until createPresenter runs.
     */
    public SelfiePresenter_Factory(Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider, Provider<IncodeSelfieFaceDetector> faceDetectorProvider, Provider<RecogManager> recogManagerProvider, Provider<SelfieContract.View> viewProvider) {
        this.incodeWelcomeRepositoryProvider = incodeWelcomeRepositoryProvider;
        this.faceDetectorProvider = faceDetectorProvider;
        this.recogManagerProvider = recogManagerProvider;
        this.viewProvider = viewProvider;
    }

    public static SelfiePresenter_Factory create(Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider, Provider<IncodeSelfieFaceDetector> faceDetectorProvider, Provider<RecogManager> recogManagerProvider, Provider<SelfieContract.View> viewProvider) {
        SelfiePresenter_Factory selfiePresenter_Factory = new SelfiePresenter_Factory(incodeWelcomeRepositoryProvider, faceDetectorProvider, recogManagerProvider, viewProvider);
        int i = (stateA + 75) % 128;
        stateB = i;
        int i2 = i % 2;
        return selfiePresenter_Factory;
    }

    /**
     * The parameter order (repository, face detector, recog manager, view) is the order the
     * SelfiePresenter constructor takes, so any reordering must change both places.
     */
    public static SelfiePresenter newInstance(IncodeWelcomeRepository incodeWelcomeRepository, IncodeSelfieFaceDetector incodeSelfieFaceDetector, RecogManager recogManager, SelfieContract.View view) {
        SelfiePresenter selfiePresenter = new SelfiePresenter(incodeWelcomeRepository, incodeSelfieFaceDetector, recogManager, view);
        int i = (stateB + 91) % 128;
        stateA = i;
        int i2 = i % 2;
        return selfiePresenter;
    }

    @Override
    public final Object get() {
        int i = (stateB + 71) % 128;
        stateA = i;
        int i2 = i % 2;
        SelfiePresenter createPresenter = createPresenter();
        int i3 = (stateA + 107) % 128;
        stateB = i3;
        if (i3 % 2 == 0) {
            return createPresenter;
        }
        throw null;
    }

    public final SelfiePresenter createPresenter() {
        int i = (stateB + 59) % 128;
        stateA = i;
        int i2 = i % 2;
        // Each provider is queried once per call, and newInstance always constructs a fresh
        // presenter, so every call returns a new SelfiePresenter; whether the dependencies
        // themselves are shared depends on the providers' own scoping.
        SelfiePresenter newInstance = newInstance(this.incodeWelcomeRepositoryProvider.get(), this.faceDetectorProvider.get(), this.recogManagerProvider.get(), this.viewProvider.get());
        int i3 = (stateB + 117) % 128;
        stateA = i3;
        int i4 = i3 % 2;
        return newInstance;
    }
}
